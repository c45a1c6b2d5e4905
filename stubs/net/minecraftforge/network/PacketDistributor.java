// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {

    /** The clients whose level holds the entity, not the entity's own client. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(entity -> Minecraft.CLIENTS.stream()
            .filter(client -> client.f_91073_ != null && client.f_91073_.m_6815_(entity.m_19879_()) != null)
            .filter(client -> client.player == null || client.player.m_19879_() != entity.m_19879_())
            .toList());

    private final Function<T, List<Minecraft>> clients;

    private PacketDistributor(Function<T, List<Minecraft>> clients) {
        this.clients = clients;
    }

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(clients.apply(target.get()));
    }

    public record PacketTarget(List<Minecraft> clients) {
    }
}
