// Stand-in for the game, written for this mod.
package net.minecraft.world.effect;

public record MobEffect(String name) {}
