// Stand-in for the game, for this mod.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

/** The client's copy of another player on the server. */
public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(ClientLevel level) { super(level); }
}
