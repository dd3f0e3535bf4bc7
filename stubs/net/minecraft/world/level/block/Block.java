// Stand-in for the game, for this mod.
package net.minecraft.world.level.block;

public class Block {}
