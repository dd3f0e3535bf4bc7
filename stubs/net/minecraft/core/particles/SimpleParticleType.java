// Stand-in for the game, written for this mod.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {}
