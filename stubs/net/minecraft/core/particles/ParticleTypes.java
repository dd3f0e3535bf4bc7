// Stand-in for the game, for this mod.
package net.minecraft.core.particles;

/**
 * Unregistered named records, unlike the game's registered particle types.
 */
public final class ParticleTypes {
    public static final SimpleParticleType CLOUD = new SimpleParticleType("cloud");
    public static final SimpleParticleType BUBBLE_POP = new SimpleParticleType("bubble_pop");
    public static final SimpleParticleType BUBBLE_COLUMN_UP = new SimpleParticleType("bubble_column_up");
    public static final SimpleParticleType SPLASH = new SimpleParticleType("splash");
    public static final SimpleParticleType FISHING = new SimpleParticleType("fishing");
    private ParticleTypes() {}
}
