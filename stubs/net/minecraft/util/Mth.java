// Stand-in for the game, for this mod.
package net.minecraft.util;

public final class Mth {
    private Mth() {}
    public static float sin(float radians) { return (float) Math.sin(radians); }
}
