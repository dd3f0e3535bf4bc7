// Stand-in for the game, for this mod.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {}
