// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {

    public static final ResourceKey<CreativeModeTab> f_256797_ = tab("f_256797_");
    /** Every tab, in the order the loader fills them. */
    public static final List<ResourceKey<CreativeModeTab>> TABS = List.of(tab("building"), f_256797_, tab("combat"));

    private CreativeModeTabs() {
    }

    private static ResourceKey<CreativeModeTab> tab(String name) {
        return ResourceKey.create(ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
