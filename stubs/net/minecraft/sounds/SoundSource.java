// Stand-in for the game, written for this mod.
package net.minecraft.sounds;

public enum SoundSource { NEUTRAL, PLAYERS }
