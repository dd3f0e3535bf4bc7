// Stand-in for the game, for this mod.
package net.minecraft.world.effect;

public record MobEffect(String name) {}
