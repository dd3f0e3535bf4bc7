/*
 * Marker payload that a client sends to ask for a dash. ModNetworking routes it to
 * DashAbility.handleRequest, and the codec reads and writes no bytes.
 */
package net.calbevel.bloodharbourripper.network;

import io.netty.buffer.ByteBuf;
import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Client-to-server dash request; it carries no data, so one shared instance serves. */
public final class DashPayload implements CustomPacketPayload {

    public static final DashPayload INSTANCE = new DashPayload();

    public static final CustomPacketPayload.Type<DashPayload> TYPE =
            new CustomPacketPayload.Type<>(BloodHarbourRipper.id("dash"));

    /**
     * unit writes nothing on encode and always decodes to INSTANCE, so identity comparison against
     * INSTANCE holds on both ends.
     */
    public static final StreamCodec<ByteBuf, DashPayload> STREAM_CODEC = StreamCodec.unit(INSTANCE);

    /**
     * The private constructor leaves INSTANCE as the only object of this type.
     */
    private DashPayload() {
    }

    @Override
    public Type<DashPayload> type() {
        return TYPE;
    }
}
