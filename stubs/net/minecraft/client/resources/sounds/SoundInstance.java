// Stand-in for the game, for this mod.
package net.minecraft.client.resources.sounds;

import java.util.Random;

public interface SoundInstance {
    static Random createUnseededRandom() { return new Random(); }
}
