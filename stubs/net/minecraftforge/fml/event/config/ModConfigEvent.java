// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.config.ModConfig;

/** Fired on the mod bus when a config is loaded, and again on each reload. */
public class ModConfigEvent extends Event {

    private final ModConfig config;

    public ModConfigEvent(ModConfig config) {
        this.config = config;
    }

    public ModConfig getConfig() {
        return config;
    }
}
