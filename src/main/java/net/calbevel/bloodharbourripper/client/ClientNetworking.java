package net.calbevel.bloodharbourripper.client;

import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.calbevel.bloodharbourripper.network.DashPayload;
import net.calbevel.bloodharbourripper.network.ExecutePayload;

/**
 * Client-side payload senders.
 */
public final class ClientNetworking {

    private ClientNetworking() {
    }

    /**
     * Sends an execution request for {@code targetId} to the server.
     */
    public static void sendExecute(int targetId) {
        // Only the entity id is sent. The server looks it up and validates it again.
        ClientPacketDistributor.sendToServer(new ExecutePayload(targetId));
    }

    /**
     * Sends a dash request to the server.
     */
    public static void sendDash() {
        // The dash payload is a shared instance carrying no data.
        ClientPacketDistributor.sendToServer(DashPayload.INSTANCE);
    }
}
