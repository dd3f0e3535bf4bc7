// Stand-in for the game, written for this mod.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {}
