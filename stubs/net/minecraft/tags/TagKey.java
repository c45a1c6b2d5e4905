// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** An item tag; the host binds its values. */
public final class TagKey<T> {

    public final ResourceLocation location;
    public final Set<T> values = new HashSet<>();

    public TagKey(ResourceLocation location) {
        this.location = location;
    }
}
