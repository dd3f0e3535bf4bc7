// Stand-in for the game, for this mod.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    /** The client moves its player; the server only takes the position it reports. */
    @Override protected void travel() {}
}
