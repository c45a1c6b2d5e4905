// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {

    /** The game bus; the loader starts each game with a fresh one. */
    public static IEventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }
}
