// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Fired by the loader on the mod bus; deferred registers fill their registries then. */
public class RegisterEvent extends Event {
}
