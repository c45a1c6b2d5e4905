/*
 * Creates the mod's network channel and registers the boost feedback packet on it for
 * server-to-client delivery. register should run once during setup, because each registerMessage
 * call takes the next id from nextId.
 */
package ZaldeTia.flexytra.network;

import ZaldeTia.flexytra.FlexytraMod;
import ZaldeTia.flexytra.network.packet.BoostFeedbackPacket;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {

    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(FlexytraMod.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    /**
     * Ids follow the order of registration, and the client and server must register in the same
     * order so their ids match.
     */
    private static int nextId = 0;

    private NetworkHandler() {
    }

    public static void register() {
        CHANNEL.registerMessage(nextId++, BoostFeedbackPacket.class,
                BoostFeedbackPacket::encode,
                BoostFeedbackPacket::decode,
                BoostFeedbackPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
