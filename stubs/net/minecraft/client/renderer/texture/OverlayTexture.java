// Stand-in for the game, for this mod.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
    private OverlayTexture() {}
}
