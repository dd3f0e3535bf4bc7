// Stand-in for the game, for this mod.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {}
