// Stand-in for the game, for this mod.
package net.minecraft.sounds;

public enum SoundSource { NEUTRAL, PLAYERS }
