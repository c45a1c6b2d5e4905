/*
 * Checks gliding itself on the GameTest server level. It covers whether a glide may start and last
 * under the config and the level's key, wear per interval through the durability event, and the
 * stop before the glider breaks. It also covers the state at each step, the start and stop events,
 * logout, and the FlexytraAPI answers. Tests change behaviour by rewriting the gameplay config,
 * adding event-bus listeners and ticking levels.
 */
package ZaldeTia.flexytra;

import static ZaldeTia.flexytra.api.FlightState.AIRBORNE;
import static ZaldeTia.flexytra.api.FlightState.BOOSTING;
import static ZaldeTia.flexytra.api.FlightState.BROKEN;
import static ZaldeTia.flexytra.api.FlightState.GLIDING;
import static ZaldeTia.flexytra.api.FlightState.GROUND;
import static ZaldeTia.flexytra.api.FlightState.LANDING;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ZaldeTia.flexytra.api.FlexytraAPI;
import ZaldeTia.flexytra.api.FlexytraDurabilityEvent;
import ZaldeTia.flexytra.api.FlexytraFlightStartEvent;
import ZaldeTia.flexytra.api.FlexytraFlightStopEvent;
import ZaldeTia.flexytra.api.FlightState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class FlightTest extends GameTest {

    @Test
    void configAndDimensionDecideWhetherGlidingStartsAndLasts() throws Exception {
        Player flying = glider(server);
        List<Level> levels = List.of(server, new Level(Level.f_46429_, false), new Level(Level.f_46430_, false),
                new Level(ResourceKey.create(ResourceLocation.fromNamespaceAndPath("example", "custom")), false));
        assertEquals(List.of(true, true, true, true), levels.stream().map(level -> glider(level).gliding).toList());
        // With the three allow options off, only the first level keeps gliding; the other two
        // built-in keys and the custom key lose it.
        config("allowFlightInNether = false\nallowFlightInEnd = false\nallowFlightInCustomDimensions = false\n");
        assertEquals(List.of(true, false, false, false), levels.stream().map(level -> glider(level).gliding).toList());

        // With flight switched off, a new glide does not start, and the glide already running ends
        // within one tick.
        config("enableFlight = false\n");
        assertFalse(glider(server).gliding);
        tick(1, server);
        assertFalse(flying.gliding);
    }

    @Test
    void wearsOnePointPerIntervalThroughTheEvent() throws Exception {
        config("flightDurabilityInterval = 5\n");
        Player flier = glider(server);
        ItemStack worn = flier.m_6844_(EquipmentSlot.CHEST);
        while (worn.damage == 0) {
            tick(1, server);
        }
        assertEquals(0, (flier.f_19797_ + flier.m_19879_()) % 5);
        tick(5, server);
        assertEquals(2, worn.damage);
        MinecraftForge.EVENT_BUS.addListener((FlexytraDurabilityEvent event) -> event.setAmount(3));
        tick(5, server);
        assertEquals(5, worn.damage);
        MinecraftForge.EVENT_BUS.addListener((FlexytraDurabilityEvent event) -> event.setCanceled(true));
        tick(5, server);
        assertEquals(5, worn.damage);
    }

    @Test
    void flightEndsOnANearlyBrokenGliderWithoutBreakingIt() {
        Player flier = glider(server);
        ItemStack worn = flier.m_6844_(EquipmentSlot.CHEST);
        worn.damage = 430;
        while (flier.gliding) {
            tick(1, server);
        }
        assertEquals(431, worn.damage);
        assertFalse(worn.m_41619_());
        assertEquals(BROKEN, FlexytraAPI.getFlightState(flier));
        flier.jump();
        assertFalse(flier.gliding);
    }

    @Test
    void tracksEachFlightState() {
        Player flier = wearer(server);
        List<FlightState> states = new ArrayList<>();
        tick(1, server);
        states.add(FlexytraAPI.getFlightState(flier));
        for (Runnable step : List.<Runnable>of(flier::jump, flier::jump, () -> flier.use(rocket()), () -> tick(12, server),
                flier::land, () -> { })) {
            step.run();
            tick(1, server);
            states.add(FlexytraAPI.getFlightState(flier));
        }
        assertEquals(List.of(GROUND, AIRBORNE, GLIDING, BOOSTING, GLIDING, LANDING, GROUND), states);
    }

    @Test
    void firesOneStartAndOneStopPerFlightAndACancelledStartEndsIt() {
        List<String> events = new ArrayList<>();
        MinecraftForge.EVENT_BUS.addListener((FlexytraFlightStartEvent event) -> events.add("start"));
        MinecraftForge.EVENT_BUS.addListener((FlexytraFlightStopEvent event) -> events.add("stop"));
        Player flier = glider(server);
        tick(5, server);
        flier.land();
        tick(2, server);
        assertEquals(List.of("start", "stop"), events);

        MinecraftForge.EVENT_BUS.addListener((FlexytraFlightStartEvent event) -> event.setCanceled(true));
        flier.jump();
        flier.jump();
        tick(1, server);
        assertTrue(flier.gliding);
        tick(1, server);
        assertFalse(flier.gliding);
        assertEquals(List.of("start", "stop", "start", "stop"), events);
    }

    @Test
    void logoutForgetsTheFlightButKeepsTheCooldown() throws Exception {
        config("maximumBoostFrequencyTicks = 50\n");
        Player flier = glider(server);
        tick(1, server);
        flier.use(rocket());
        flier.logOut();
        assertEquals(AIRBORNE, FlexytraAPI.getFlightState(flier));
        flier.land();
        tick(1, server);
        assertEquals(GROUND, FlexytraAPI.getFlightState(flier));
        assertEquals(49, FlexytraAPI.getBoostCooldownRemaining(flier));
    }

    @Test
    void apiAnswersWithAndWithoutTheGlider() {
        Player other = new Player(server);
        other.equipment.put(EquipmentSlot.CHEST, new ItemStack(new ElytraItem(new Item.Properties().m_41503_(432)), 1));
        other.jump();
        other.jump();
        tick(1, server);
        assertTrue(FlexytraAPI.getWornFlexytra(other).m_41619_());
        assertFalse(FlexytraAPI.isWearingFlexytra(other));
        assertFalse(FlexytraAPI.isFlyingWithFlexytra(other));
        assertFalse(FlexytraAPI.canFly(other));
        assertEquals(0, FlexytraAPI.getRemainingSafeDurability(other));
        assertEquals(AIRBORNE, FlexytraAPI.getFlightState(other));

        Player flier = glider(server);
        ItemStack worn = flier.m_6844_(EquipmentSlot.CHEST);
        flier.use(rocket());
        tick(1, server);
        assertSame(worn, FlexytraAPI.getWornFlexytra(flier));
        assertTrue(FlexytraAPI.isWearingFlexytra(flier));
        assertTrue(FlexytraAPI.isFlyingWithFlexytra(flier));
        assertTrue(FlexytraAPI.canFly(flier));
        assertEquals(431 - worn.damage, FlexytraAPI.getRemainingSafeDurability(flier));
        assertEquals(BOOSTING, FlexytraAPI.getFlightState(flier));
        assertEquals(1, FlexytraAPI.getBoostCooldownRemaining(flier));
        assertEquals(0, FlexytraAPI.getBoostCooldownRemaining(other));
    }
}
