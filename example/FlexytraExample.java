/*
 * Loads the mod as a client, using the config folder from the first argument. It prints each
 * registered item, the creative tab that holds the glider, the glider's tooltip and each cached
 * config value, then runs one scripted flight. One server level and two client levels share the
 * flier and the watcher, and each client level holds copies under the server's ids. Each step
 * ticks all three levels together, then prints any labelled player whose flight state changed,
 * using NAMES for labels and SHOWN for the last state printed. The static handlers print API
 * events as they fire, and the end prints the remaining durability and what each client recorded.
 */
import ZaldeTia.flexytra.FlexytraMod;
import ZaldeTia.flexytra.ModRegistry;
import ZaldeTia.flexytra.api.FlexytraAPI;
import ZaldeTia.flexytra.api.FlexytraBoostEvent;
import ZaldeTia.flexytra.api.FlexytraDurabilityEvent;
import ZaldeTia.flexytra.api.FlexytraFlightStartEvent;
import ZaldeTia.flexytra.api.FlexytraFlightStopEvent;
import ZaldeTia.flexytra.api.FlightState;
import ZaldeTia.flexytra.config.FlexytraConfig;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays the host's part: loads the mod as Forge would, as a client with its integrated server, and
 * flies once while a second client watches. The first argument is the config folder.
 */
public final class FlexytraExample {

    /**
     * Holds the last state printed for each labelled player. ticks() stores each new state here
     * and prints only when it differs from the stored one, which is null for a player not seen
     * before.
     */
    private static final Map<LivingEntity, FlightState> SHOWN = new HashMap<>();
    /**
     * Insertion-ordered, so state lines come out in the order name() was called. Only players
     * named here get state lines, and an event for any other entity prints its label as null.
     */
    private static final Map<LivingEntity, String> NAMES = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        // Log4j's own simple logger prints the mod's log lines to the console.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
        // Without an argument, the config is read from run/serverconfig.
        ModLoadingContext mod = ModLoadingContext.load(FlexytraMod.class, Dist.CLIENT,
                Path.of(args.length > 0 ? args[0] : "run/serverconfig"));

        Item glider = ModRegistry.FLEXYTRA.get();
        ForgeRegistries.ITEMS.forEach((id, item) -> System.out.println(
                "Registered item " + id + ": max damage " + item.maxDamage + ", stacks to " + item.maxStackSize));
        // tabs maps each tab to the items the mod added to it; only tabs that list the glider are
        // printed.
        mod.tabs.forEach((tab, items) -> {
            if (items.contains(glider)) {
                System.out.println("Added to creative tab " + tab);
            }
        });
        List<Component> tooltip = new ArrayList<>();
        // Fills the list with the lines the glider adds for a one-item stack.
        glider.m_7373_(new ItemStack(glider, 1), null, tooltip, TooltipFlag.NORMAL);
        // color stays null on a line the item did not color, and then prints as null.
        tooltip.forEach(line -> System.out.println("Tooltip (" + line.color + "): " + line.getString()));
        // Reads each public field of the cache with no instance, which works because the fields
        // are static.
        for (Field field : FlexytraConfig.Cached.class.getFields()) {
            System.out.println("Config " + field.getName() + " = " + field.get(null));
        }

        Level server = new Level(Level.f_46428_, false);
        Level flierView = new Level(Level.f_46428_, true);
        Level watcherView = new Level(Level.f_46428_, true);
        // Only the flier's copies are named, so the watcher never gets a state line.
        Player flier = name(new Player(server), "flier (server)");
        Player watcher = new Player(server);
        // The flier's client: its level, and as its own player a copy of the server flier under
        // the same id.
        new Minecraft(flierView, name(new Player(flierView, flier), "flier (own client)"));
        // The flier's client also tracks a copy of the watcher.
        new Player(flierView, watcher);
        new Minecraft(watcherView, new Player(watcherView, watcher));
        // The watcher's client tracks this copy of the flier; it is where the watcher sees the
        // flight and its effects.
        name(new Player(watcherView, flier), "flier (watcher's client)");
        // Only the flier wears the glider, in the chest slot.
        flier.equipment.put(EquipmentSlot.CHEST, new ItemStack(glider, 1));
        // Registering the class subscribes the static @SubscribeEvent methods below.
        MinecraftForge.EVENT_BUS.register(FlexytraExample.class);

        System.out.println("-- flight: jump, jump again in the air, glide, one rocket, glide, land");
        // The first jump leaves the ground. Two ticks later a second jump, made in the air, starts
        // the glide, and the motion set after it gives a forward and slightly downward speed.
        flier.jump();
        ticks(2, server, flierView, watcherView);
        flier.jump();
        flier.motion = new Vec3(0.5D, -0.1D, 0.0D);
        ticks(30, server, flierView, watcherView);
        // A use takes one of the three rockets, leaving two. With a default config, the cooldown
        // reads 2 ticks right after the use.
        ItemStack rockets = new ItemStack(new FireworkRocketItem(new Item.Properties()), 3);
        System.out.println("Rocket used: " + flier.use(rockets) + ", rockets left " + rockets.count
                + ", boost cooldown " + FlexytraAPI.getBoostCooldownRemaining(flier) + " tick(s)");
        ticks(30, server, flierView, watcherView);
        // The two ticks after landing let the landing state and the stop event show before the
        // totals are printed.
        flier.land();
        ticks(2, server, flierView, watcherView);

        // For a glider with 432 durability this is 431 minus its damage, since flight stops one
        // point short of breaking.
        System.out.println("Durability left before the glider stops flying: " + FlexytraAPI.getRemainingSafeDurability(flier));
        System.out.println("Flier's client saw " + seen(flierView));
        System.out.println("Watcher's client saw " + seen(watcherView));
    }

    /**
     * Labels a player for state lines and event output and returns it, so a constructor call can
     * be wrapped in place.
     */
    private static Player name(Player player, String name) {
        NAMES.put(player, name);
        return player;
    }

    /**
     * Ticks every level once per step, in the order passed, then reads each labelled player's
     * state, so a change prints in the tick it happens. The tick number comes from the first level
     * passed.
     */
    private static void ticks(int count, Level... levels) {
        for (int i = 0; i < count; i++) {
            for (Level level : levels) {
                level.tick();
            }
            NAMES.forEach((player, name) -> {
                FlightState state = FlexytraAPI.getFlightState(player);
                if (SHOWN.put(player, state) != state) {
                    System.out.println("tick " + levels[0].m_46467_() + ": " + name + " is " + state);
                }
            });
        }
    }

    /**
     * Groups particle strings by their first word and counts each group; the TreeMap sorts the
     * names so the order is fixed. Sounds print as recorded.
     */
    private static String seen(Level level) {
        Map<String, Long> particles = level.particles.stream()
                .collect(Collectors.groupingBy(particle -> particle.split(" ")[0], TreeMap::new, Collectors.counting()));
        return "particles " + particles + " and sounds " + level.sounds;
    }

    @SubscribeEvent
    public static void onStart(FlexytraFlightStartEvent event) {
        System.out.println("API: flight start, " + NAMES.get(event.getEntity()));
    }

    @SubscribeEvent
    public static void onStop(FlexytraFlightStopEvent event) {
        System.out.println("API: flight stop, " + NAMES.get(event.getEntity()));
    }

    @SubscribeEvent
    public static void onBoost(FlexytraBoostEvent event) {
        System.out.println("API: boost, " + NAMES.get(event.getEntity()));
    }

    @SubscribeEvent
    public static void onDurability(FlexytraDurabilityEvent event) {
        // The amount is whatever the event carries when this handler runs; listeners may change it
        // with setAmount.
        System.out.println("API: durability -" + event.getAmount() + ", " + NAMES.get(event.getEntity()));
    }
}
