/*
 * Defines Flexytra's server-side gameplay settings with Forge's config builder and keeps a
 * plain-field copy of them for fast reads. The static initializer builds a Server, whose
 * constructor registers every value under a gameplay section, and then builds the spec from that
 * same builder. Cached starts with the same defaults the spec declares and changes only when
 * refresh() copies the current spec values across. Until refresh() runs, readers of Cached see
 * those defaults rather than any loaded values.
 */
package ZaldeTia.flexytra.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Central typed-config access point for Flexytra.
 *
 * <p>Holds the server config spec and a plain-value snapshot of it ({@link Cached}).
 */
public final class FlexytraConfig {

    public static final ForgeConfigSpec SERVER_SPEC;
    public static final Server SERVER;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Server has to be constructed before build(), because its constructor is what adds the
        // entries to the builder that SERVER_SPEC is built from.
        SERVER = new Server(builder);
        SERVER_SPEC = builder.build();
    }

    private FlexytraConfig() {}

    /**
     * Gameplay configuration, defined under the {@code gameplay} section of the server config.
     */
    public static final class Server {
        public final ForgeConfigSpec.BooleanValue enableFlight;
        public final ForgeConfigSpec.BooleanValue enableRocketBoost;
        public final ForgeConfigSpec.BooleanValue allowFlightInNether;
        public final ForgeConfigSpec.BooleanValue allowFlightInEnd;
        public final ForgeConfigSpec.BooleanValue allowFlightInCustomDimensions;
        public final ForgeConfigSpec.IntValue flightDurabilityInterval;
        public final ForgeConfigSpec.IntValue maximumBoostFrequencyTicks;
        public final ForgeConfigSpec.IntValue boostStateWindowTicks;

        Server(ForgeConfigSpec.Builder builder) {
            // push opens the gameplay section, so each key below is nested under it; the pop at
            // the end of the constructor closes it again.
            builder.comment("Flexytra gameplay settings. Server-authoritative: these values apply to every connected client.")
                    .push("gameplay");

            this.enableFlight = builder
                    .comment("Master switch for Flexytra gliding. If false, the item can still be worn but never enables flight.")
                    .define("enableFlight", true);

            this.enableRocketBoost = builder
                    .comment("Whether normal Firework Rockets are allowed to boost a player wearing the Flexytra.",
                             "This mirrors vanilla behaviour; it does not add a new rocket item.")
                    .define("enableRocketBoost", true);

            this.allowFlightInNether = builder
                    .comment("Whether Flexytra flight is permitted in the Nether.")
                    .define("allowFlightInNether", true);

            this.allowFlightInEnd = builder
                    .comment("Whether Flexytra flight is permitted in the End.")
                    .define("allowFlightInEnd", true);

            this.allowFlightInCustomDimensions = builder
                    .comment("Whether Flexytra flight is permitted in dimensions added by other mods.",
                             "Defaults to true so the mod does not silently break in modded dimensions.")
                    .define("allowFlightInCustomDimensions", true);

            // The range of 1 to 6000 keeps the interval positive; at the default of 20, one
            // durability point is lost per 20 ticks of flight.
            this.flightDurabilityInterval = builder
                    .comment("How many ticks of flight between each 1-point durability loss.",
                             "Vanilla Elytra uses 20 (1 damage per second of flight).")
                    .defineInRange("flightDurabilityInterval", 20, 1, 6000);

            // FlightStateTracker.canBoost accepts a boost when the elapsed ticks are at least this
            // value, so 0 turns the cooldown off. With the default of 2 and a boost at tick 100, a
            // use at tick 101 is rejected and one at tick 102 is accepted.
            this.maximumBoostFrequencyTicks = builder
                    .comment("Minimum number of ticks that must pass between rocket boosts accepted from a single player.",
                             "Used as an anti-spam safeguard on top of vanilla's own rocket consumption rules.")
                    .defineInRange("maximumBoostFrequencyTicks", 2, 0, 200);

            // FlightStateTracker compares the elapsed ticks with this value using <=, so the
            // window is inclusive. At the default of 12, a boost at tick 100 is reported as
            // BOOSTING while gliding through tick 112.
            this.boostStateWindowTicks = builder
                    .comment("How many ticks after an accepted boost the Flexytra FlightState API reports",
                             "BOOSTING instead of plain GLIDING. Cosmetic/observational only -- this does not",
                             "change flight physics, only what other mods see when they query getFlightState().")
                    .defineInRange("boostStateWindowTicks", 12, 1, 200);

            builder.pop();
        }
    }

    /**
     * Plain-value snapshot of the server config, updated by {@link #refresh()}. Lets hot paths read
     * plain fields instead of calling {@code .get()} on the spec value wrappers.
     */
    public static final class Cached {
        private Cached() {}

        /**
         * The fields are volatile so that a refresh on one thread is seen by reads on another.
         * Each field is written on its own, though, so a read taken during a refresh can mix old
         * and new values.
         */
        public static volatile boolean enableFlight = true;
        public static volatile boolean enableRocketBoost = true;
        public static volatile boolean allowFlightInNether = true;
        public static volatile boolean allowFlightInEnd = true;
        public static volatile boolean allowFlightInCustomDimensions = true;
        public static volatile int flightDurabilityInterval = 20;
        public static volatile int maximumBoostFrequencyTicks = 2;
        public static volatile int boostStateWindowTicks = 12;

        /**
         * Copies each value with get() at the moment of the call. Any later change to the spec
         * reaches Cached only on the next refresh.
         */
        public static void refresh() {
            enableFlight = SERVER.enableFlight.get();
            enableRocketBoost = SERVER.enableRocketBoost.get();
            allowFlightInNether = SERVER.allowFlightInNether.get();
            allowFlightInEnd = SERVER.allowFlightInEnd.get();
            allowFlightInCustomDimensions = SERVER.allowFlightInCustomDimensions.get();
            flightDurabilityInterval = SERVER.flightDurabilityInterval.get();
            maximumBoostFrequencyTicks = SERVER.maximumBoostFrequencyTicks.get();
            boostStateWindowTicks = SERVER.boostStateWindowTicks.get();
        }
    }
}
