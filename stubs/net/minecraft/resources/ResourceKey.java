// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One instance per location, so keys compare with ==. */
public final class ResourceKey<T> {

    private static final Map<ResourceLocation, ResourceKey<?>> KEYS = new ConcurrentHashMap<>();

    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> create(ResourceLocation location) {
        return (ResourceKey<T>) KEYS.computeIfAbsent(location, ResourceKey::new);
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
