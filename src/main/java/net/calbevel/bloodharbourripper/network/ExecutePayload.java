/*
 * Record payload that carries one entity network id from client to server. ModNetworking passes it
 * to ExecuteAbility.handleRequest, which looks the entity up and decides whether to act.
 */
package net.calbevel.bloodharbourripper.network;

import io.netty.buffer.ByteBuf;
import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Client-to-server request to execute the entity {@code targetId}. */
public record ExecutePayload(int targetId) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ExecutePayload> TYPE =
            new CustomPacketPayload.Type<>(BloodHarbourRipper.id("execute"));

    /**
     * The id goes over the wire as a VarInt. Decoding calls the canonical constructor. Negative
     * ids such as -1 are still encoded, using the full five bytes.
     */
    public static final StreamCodec<ByteBuf, ExecutePayload> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.VAR_INT, ExecutePayload::targetId, ExecutePayload::new);

    @Override
    public Type<ExecutePayload> type() {
        return TYPE;
    }
}
