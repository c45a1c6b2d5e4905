// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

/** The context of the mod being loaded, with the loader's part (FML's) that builds it. */
public class ModLoadingContext {

    private static ModLoadingContext current;

    public final IEventBus modBus = new EventBus();
    public final Dist dist;
    private final Path configDir;
    private final List<ModConfig> configs = new ArrayList<>();
    /** What each creative tab holds once filled. */
    public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabs = new LinkedHashMap<>();

    private ModLoadingContext(Dist dist, Path configDir) {
        this.dist = dist;
        this.configDir = configDir;
    }

    public static ModLoadingContext get() {
        return current;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        configs.add(new ModConfig(spec, fileName));
    }

    /**
     * Starts a game as the side given: builds the @Mod class on a fresh mod bus and game bus,
     * registers its event bus subscribers for that side, fires the registry, setup and creative
     * tab events, and loads its configs from configDir.
     */
    public static ModLoadingContext load(Class<?> modClass, Dist dist, Path configDir) throws Exception {
        current = new ModLoadingContext(dist, configDir);
        MinecraftForge.EVENT_BUS = new EventBus();
        modClass.getConstructor().newInstance();

        Path classes = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(classes.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = classes.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                    MinecraftForge.EVENT_BUS.register(type);
                }
            }
        }

        current.modBus.post(new RegisterEvent());
        current.modBus.post(new FMLCommonSetupEvent());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            current.modBus.post(event);
            current.tabs.put(tab, event.entries);
        }
        current.loadConfigs();
        return current;
    }

    /** Loads each config from its file, or the defaults where it is missing, and tells the mod. */
    public void loadConfigs() {
        for (ModConfig config : configs) {
            Path file = configDir.resolve(config.fileName);
            config.getSpec().load(TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING));
            modBus.post(new ModConfigEvent(config));
        }
    }
}
