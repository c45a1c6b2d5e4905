// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.world.item;

/** The rocket: used in flight, it boosts (see Player.use). */
public class FireworkRocketItem extends Item {

    public FireworkRocketItem(Properties properties) {
        super(properties);
    }
}
