/*
 * Holds the mod's item tag keys in a nested Items holder. Each key is built from the mod id and a
 * path, and the private constructors keep both classes from being instantiated.
 */
package ZaldeTia.flexytra;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModTags {

    private ModTags() {
    }

    public static final class Items {

        private Items() {
        }

        /**
         * Items bound to flexytra:flight_boosters boost like a firework rocket.
         */
        public static final TagKey<Item> FLIGHT_BOOSTERS = new TagKey<>(ResourceLocation.fromNamespaceAndPath(FlexytraMod.MOD_ID, "flight_boosters"));
    }
}
