// Stand-in for the NeoForge loader, for this mod.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
    private ClientPacketDistributor() {}
    /** Sends {@code payload} to the server, which hands it to its handler with the local player's server counterpart. */
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.handleOnServer(payload, Minecraft.getInstance().getServerPlayer());
    }
}
