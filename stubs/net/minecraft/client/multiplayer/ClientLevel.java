// Stand-in for the game, for this mod.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's copy of the server's world, filled by the connection. */
public class ClientLevel extends Level {
    @Override public boolean isClientSide() { return true; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }
}
