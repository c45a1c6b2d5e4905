// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;

public final class NetworkEvent {

    private NetworkEvent() {
    }

    /** The context a packet is handled in; its queued work runs on the client after the handler. */
    public static class Context {

        public final List<Runnable> work = new ArrayList<>();

        public void enqueueWork(Runnable runnable) {
            work.add(runnable);
        }

        /** Nothing here waits on it. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
