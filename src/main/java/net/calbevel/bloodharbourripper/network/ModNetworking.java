/*
 * register takes the payload-handler event and gets a registrar for protocol version "1". It then
 * binds each payload type, together with its codec, to a play-phase handler that forwards the
 * request into the ability code.
 */
package net.calbevel.bloodharbourripper.network;

import net.calbevel.bloodharbourripper.ability.DashAbility;
import net.calbevel.bloodharbourripper.ability.ExecuteAbility;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Registers the mod's payloads; both go from the client to the server. */
public final class ModNetworking {

    /**
     * Both sides register under this version string. A connection whose peer registered a
     * different version counts as mismatched for these payloads.
     */
    private static final String PROTOCOL_VERSION = "1";

    private ModNetworking() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);
        registrar.playToServer(ExecutePayload.TYPE, ExecutePayload.STREAM_CODEC, (payload, context) -> {
            // A context whose player is not a ServerPlayer is ignored, so ExecuteAbility always
            // gets a server-side player and the raw id.
            if (context.player() instanceof ServerPlayer player) {
                ExecuteAbility.handleRequest(player, payload.targetId());
            }
        });
        registrar.playToServer(DashPayload.TYPE, DashPayload.STREAM_CODEC, (payload, context) -> {
            if (context.player() instanceof ServerPlayer player) {
                DashAbility.handleRequest(player);
            }
        });
    }
}
