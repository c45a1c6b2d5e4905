/*
 * Checks what loading the mod sets up: the registered item, client-only subscriptions, the
 * creative tab, the tooltip, and how the server config reaches FlexytraConfig.Cached.
 */
package ZaldeTia.flexytra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import ZaldeTia.flexytra.config.FlexytraConfig;

import com.electronwill.nightconfig.core.Config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {

    @Test
    void registersTheItem() {
        Item item = ForgeRegistries.ITEMS.get(ResourceLocation.fromNamespaceAndPath("flexytra", "flexytra"));
        assertSame(ModRegistry.FLEXYTRA.get(), item);
        assertEquals(1, item.maxStackSize);
        assertEquals(432, item.maxDamage);
    }

    @Test
    void subscribesClientEventsOnTheClientOnly() throws Exception {
        assertEquals(1, glideParticles());
        mod = ModLoadingContext.load(FlexytraMod.class, Dist.DEDICATED_SERVER, configDir);
        assertEquals(0, glideParticles());
    }

    private int glideParticles() {
        Level client = new Level(Level.f_46428_, true);
        new Player(client, glider(server));
        tick(4, server, client);
        return client.particles.size();
    }

    @Test
    void addsTheItemToOneCreativeTab() {
        mod.tabs.forEach((tab, items) ->
                assertEquals(tab == CreativeModeTabs.f_256797_ ? List.of(ModRegistry.FLEXYTRA.get()) : List.of(), items));
    }

    @Test
    void tooltipStartsWithTheGrayLangLine() {
        List<Component> tooltip = new ArrayList<>();
        ModRegistry.FLEXYTRA.get().m_7373_(new ItemStack(ModRegistry.FLEXYTRA.get(), 1), null, tooltip, TooltipFlag.NORMAL);
        assertEquals("A light glider: wear it, then jump in mid-air to glide.", tooltip.get(0).getString());
        assertEquals(ChatFormatting.GRAY, tooltip.get(0).color);
    }

    @Test
    void serverConfigReachesTheCacheOnLoadAndReloadOnly() throws Exception {
        config("enableFlight = false\nflightDurabilityInterval = 7\n");
        assertEquals(false, FlexytraConfig.Cached.enableFlight);
        assertEquals(7, FlexytraConfig.Cached.flightDurabilityInterval);
        config("flightDurabilityInterval = 9\n");
        assertEquals(true, FlexytraConfig.Cached.enableFlight);
        assertEquals(9, FlexytraConfig.Cached.flightDurabilityInterval);

        Config changed = Config.inMemory();
        changed.set("gameplay.flightDurabilityInterval", 11);
        FlexytraConfig.SERVER_SPEC.load(changed);
        mod.modBus.post(new ModConfigEvent(new ModConfig(new ForgeConfigSpec.Builder().build(), "other.toml")));
        assertEquals(9, FlexytraConfig.Cached.flightDurabilityInterval);
    }
}
