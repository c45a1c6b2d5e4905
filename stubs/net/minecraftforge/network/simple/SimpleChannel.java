// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Each packet travels as its id and its encoded bytes, and is decoded and handled on each client. */
public class SimpleChannel {

    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    /**
     * The direction argument is ignored in this stub, unlike Forge, which drops a packet received
     * in a direction other than the one registered.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        byType.put(type, message);
        byIndex.put(index, message);
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M packet) {
        Message<M> message = (Message<M>) byType.get(packet.getClass());
        for (Minecraft client : target.clients()) {
            FriendlyByteBuf buf = new FriendlyByteBuf().m_130130_(message.index());
            message.encoder().accept(packet, buf);
            client.execute(() -> receive(buf));
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(FriendlyByteBuf buf) {
        Message<M> message = (Message<M>) byIndex.get(buf.m_130242_());
        NetworkEvent.Context context = new NetworkEvent.Context();
        message.handler().accept(message.decoder().apply(buf), () -> context);
        context.work.forEach(Runnable::run);
    }
}
