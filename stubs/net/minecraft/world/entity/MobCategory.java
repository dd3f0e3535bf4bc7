// Stand-in for the game, written for this mod.
package net.minecraft.world.entity;

public enum MobCategory { MISC }
