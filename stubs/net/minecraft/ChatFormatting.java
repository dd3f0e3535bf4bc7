// Stand-in for the game, for this mod.
package net.minecraft;

public enum ChatFormatting { GRAY, BLUE, ITALIC, RED, GOLD, AQUA }
