// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {

    public static final Map<ResourceLocation, Item> ITEMS = new HashMap<>();

    private ForgeRegistries() {
    }
}
