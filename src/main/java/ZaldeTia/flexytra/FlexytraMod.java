/*
 * Bootstraps the flexytra mod from its constructor, which Forge calls when it loads the mod. The
 * constructor wires everything up: it registers the item register on the mod bus, registers the
 * server config, and subscribes to setup, creative-tab and config events. It also registers a
 * FlightEventHandler instance on the Forge game bus and registers network packets. When the server
 * config loads or changes, the cached config values are refreshed.
 */
package ZaldeTia.flexytra;

import ZaldeTia.flexytra.config.FlexytraConfig;
import ZaldeTia.flexytra.event.FlightEventHandler;
import ZaldeTia.flexytra.network.NetworkHandler;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("flexytra")
public class FlexytraMod {

    public static final String MOD_ID = "flexytra";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public FlexytraMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The deferred register only creates its entries once it is attached to the mod bus, so
        // this must run during construction, before registry events fire.
        ModRegistry.ITEMS.register(modEventBus);
        // A SERVER config, stored in the file named here, described by FlexytraConfig.SERVER_SPEC.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, FlexytraConfig.SERVER_SPEC, "flexytra-server.toml");

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);
        // Config events are sent on the mod bus, so this listener is added there rather than to
        // MinecraftForge.EVENT_BUS.
        modEventBus.addListener(this::onConfigChanged);

        // Registered as an instance, so FlightEventHandler's non-static subscriber methods receive
        // game-bus events.
        MinecraftForge.EVENT_BUS.register(new FlightEventHandler());

        NetworkHandler.register();

        LOGGER.info("Flexytra initializing (mod id: {})", MOD_ID);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Flexytra common setup complete");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by identity, so the item is added only to the
        // CreativeModeTabs.f_256797_ tab.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(ModRegistry.FLEXYTRA);
        }
    }

    private void onConfigChanged(ModConfigEvent event) {
        // The identity check skips configs from other specs; refreshing copies the new values into
        // FlexytraConfig.Cached, which getBoostCooldownRemaining in FlexytraAPI reads.
        if (event.getConfig().getSpec() == FlexytraConfig.SERVER_SPEC) {
            FlexytraConfig.Cached.refresh();
        }
    }
}
