// Stand-in for the game, written for this mod.
package net.minecraft;

public enum ChatFormatting { GRAY, BLUE, ITALIC, RED, GOLD, AQUA }
