// Stand-in for the game, for this mod.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerSkin;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level) { super(level); }
    /** The skin downloaded for this player's profile, by its id. */
    public PlayerSkin getSkin() { return new PlayerSkin(new PlayerSkin.Texture(Identifier.withDefaultNamespace("skins/" + getUUID()))); }
}
