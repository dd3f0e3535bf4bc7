// Stand-in for the NeoForge loader, for this mod.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<Identifier, Registration<?>> TO_SERVER = new LinkedHashMap<>();

    private record Registration<T>(StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {}

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type.id(), new Registration<>(codec, handler));
        return this;
    }

    /** Ids of the payloads that the server takes from clients. */
    public static Set<Identifier> toServer() { return TO_SERVER.keySet(); }

    /** What the server does with a payload from {@code sender}: decodes its bytes and hands it to its handler. */
    @SuppressWarnings("unchecked")
    public static void handleOnServer(CustomPacketPayload payload, Player sender) {
        Registration<CustomPacketPayload> registration = (Registration<CustomPacketPayload>) TO_SERVER.get(payload.type().id());
        if (registration == null) throw new IllegalStateException("No server handler for payload " + payload.type().id());
        ByteBuf bytes = Unpooled.buffer();
        registration.codec().encode(bytes, payload);
        registration.handler().handle(registration.codec().decode(bytes), () -> sender);
    }
}
