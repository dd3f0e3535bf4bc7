// Stand-in for the game, for this mod.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends EntityRenderState {}
