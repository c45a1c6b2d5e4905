/*
 * Holds the mod's deferred item register and its one item entry, which become live once
 * FlexytraMod attaches ITEMS to the mod bus.
 */
package ZaldeTia.flexytra;

import ZaldeTia.flexytra.item.FlexytraItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRegistry {

    private ModRegistry() {
    }

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, FlexytraMod.MOD_ID);

    /**
     * Registered as "flexytra" in the MOD_ID namespace; the RegistryObject resolves only after
     * item registration has run.
     */
    public static final RegistryObject<Item> FLEXYTRA = ITEMS.register("flexytra", FlexytraItem::new);
}
