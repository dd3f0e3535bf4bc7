// Stand-in for the game, written for this mod.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {}
