// Stand-in for the game, written for this mod.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends EntityRenderState {}
