// Stand-in for the game, written for this mod.
package net.minecraft.world.level.block;

public class Block {}
