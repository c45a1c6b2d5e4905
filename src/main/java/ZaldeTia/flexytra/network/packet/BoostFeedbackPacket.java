/*
 * A server-to-client message that carries one entity id. sendToTracking builds the message from an
 * entity and sends it to the clients tracking that entity. encode and decode write and read that
 * id. handle queues ClientBoostFeedback.play on the main thread and runs it only on the client
 * dist.
 */
package ZaldeTia.flexytra.network.packet;

import ZaldeTia.flexytra.client.ClientBoostFeedback;
import ZaldeTia.flexytra.network.NetworkHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class BoostFeedbackPacket {

    private final int entityId;

    public BoostFeedbackPacket(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(BoostFeedbackPacket packet, FriendlyByteBuf buf) {
        // This write must stay paired with the read in decode, or the id will be misread.
        buf.m_130130_(packet.entityId);
    }

    public static BoostFeedbackPacket decode(FriendlyByteBuf buf) {
        return new BoostFeedbackPacket(buf.m_130242_());
    }

    public static void handle(BoostFeedbackPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // enqueueWork moves the call off the network thread, and DistExecutor keeps the
        // client-only class from being referenced on a dedicated server.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientBoostFeedback.play(packet.entityId)));
        // The packet is marked handled right away, before the queued work has run.
        ctx.setPacketHandled(true);
    }

    public static void sendToTracking(Entity entity) {
        // The id sent here is what ClientBoostFeedback.play receives on each tracking client.
        NetworkHandler.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity),
                new BoostFeedbackPacket(entity.m_19879_()));
    }
}
