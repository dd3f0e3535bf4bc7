// Stand-in for the game, for this mod.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {}
