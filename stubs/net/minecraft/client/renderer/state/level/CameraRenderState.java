// Stand-in for the game, written for this mod.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {}
