// Stand-in for the game, for this mod.
package net.minecraft.world.entity;

public enum MobCategory { MISC }
