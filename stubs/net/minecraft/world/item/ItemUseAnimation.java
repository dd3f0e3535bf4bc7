// Stand-in for the game, written for this mod.
package net.minecraft.world.item;

public enum ItemUseAnimation { NONE, BLOCK, TRIDENT }
