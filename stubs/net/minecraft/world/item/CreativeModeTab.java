// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.world.item;

/** Only the type of the tab keys. */
public final class CreativeModeTab {

    private CreativeModeTab() {
    }
}
