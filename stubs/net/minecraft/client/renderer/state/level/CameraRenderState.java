// Stand-in for the game, for this mod.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {}
