// Stand-in for the NeoForge loader, for this mod.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface IPayloadContext {
    /** The player that sent the payload. */
    Player player();
}
