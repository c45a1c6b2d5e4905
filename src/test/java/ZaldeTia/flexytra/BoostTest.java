/*
 * Checks rocket boosting from the validator's reasons, through use handling, to client feedback.
 * Each test builds players on the fresh server level from GameTest and drives them with glider(),
 * rocket(), use() and tick(). It reads the result through RocketBoostValidator, the event bus, or
 * the particles and sounds each client level records.
 */
package ZaldeTia.flexytra;

import static ZaldeTia.flexytra.event.RocketBoostValidator.Result.ALLOWED;
import static ZaldeTia.flexytra.event.RocketBoostValidator.Result.COOLDOWN_ACTIVE;
import static ZaldeTia.flexytra.event.RocketBoostValidator.Result.FEATURE_DISABLED;
import static ZaldeTia.flexytra.event.RocketBoostValidator.Result.INVALID_ENTITY_STATE;
import static ZaldeTia.flexytra.event.RocketBoostValidator.Result.NOT_A_RECOGNIZED_BOOSTER;
import static ZaldeTia.flexytra.event.RocketBoostValidator.Result.NOT_FLYING_FLEXYTRA;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ZaldeTia.flexytra.api.FlexytraAPI;
import ZaldeTia.flexytra.api.FlexytraBoostEvent;
import ZaldeTia.flexytra.client.ClientBoostFeedback;
import ZaldeTia.flexytra.event.FlightStateTracker;
import ZaldeTia.flexytra.event.RocketBoostValidator;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class BoostTest extends GameTest {

    @Test
    void validatorGivesTheFirstReasonThatHolds() throws Exception {
        Player flier = glider(server);
        Item tagged = new Item(new Item.Properties());
        ModTags.Items.FLIGHT_BOOSTERS.values.add(tagged);
        config("enableRocketBoost = false\n");
        // Marking a boost at the current game time starts the cooldown that the later check finds.
        FlightStateTracker.INSTANCE.markBoosted(flier, server.m_46467_());
        flier.spectator = true;
        assertEquals(NOT_A_RECOGNIZED_BOOSTER, validate(flier, new ItemStack(new Item(new Item.Properties()), 1)));
        // A wearer that never jumped holds a real rocket but is not flying.
        assertEquals(NOT_FLYING_FLEXYTRA, validate(wearer(server), rocket()));
        // The flier is flying and holds a rocket, so the spectator flag is the first reason left.
        assertEquals(INVALID_ENTITY_STATE, validate(flier, rocket()));
        flier.spectator = false;
        assertEquals(FEATURE_DISABLED, validate(flier, rocket()));
        // An empty gameplay section restores the defaults, which turns the boost back on.
        config("");
        assertEquals(COOLDOWN_ACTIVE, validate(flier, rocket()));
        // With the default cooldown, it has run out two ticks after the marked boost. The tagged
        // item then counts as a booster, just like a rocket.
        tick(2, server);
        assertEquals(ALLOWED, validate(flier, new ItemStack(tagged, 1)));
    }

    private static RocketBoostValidator.Result validate(Player player, ItemStack stack) {
        return RocketBoostValidator.validate(player, stack, FlightStateTracker.INSTANCE);
    }

    @Test
    void rejectedUsesAreCancelledAndOtherUsesPassUntouched() {
        Player flier = glider(server);
        assertFalse(post(wearer(server), rocket()));
        assertFalse(post(flier, new ItemStack(new Item(new Item.Properties()), 1)));
        flier.vehicle = new Player(server);
        assertTrue(post(flier, rocket()));
        flier.vehicle = null;

        // A cancelled boost event leaves the rocket unspent and starts no cooldown.
        MinecraftForge.EVENT_BUS.addListener((FlexytraBoostEvent event) -> event.setCanceled(true));
        ItemStack rockets = rocket();
        assertFalse(flier.use(rockets));
        assertEquals(1, rockets.count);
        assertEquals(0, FlexytraAPI.getBoostCooldownRemaining(flier));
    }

    /**
     * Returns true when a listener cancelled the right-click.
     */
    private static boolean post(Player player, ItemStack stack) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, stack));
    }

    @Test
    void acceptedBoostStartsTheCooldownAndShowsOnWatchingClientsOnly() {
        Player flier = glider(server);
        Player watcher = new Player(server);
        Level flierView = new Level(Level.f_46428_, true);
        Level watcherView = new Level(Level.f_46428_, true);
        new Minecraft(flierView, new Player(flierView, flier));
        new Minecraft(watcherView, new Player(watcherView, watcher));
        new Player(watcherView, flier);

        ItemStack rockets = rocket();
        assertTrue(flier.use(rockets));
        assertEquals(0, rockets.count);
        assertEquals(2, FlexytraAPI.getBoostCooldownRemaining(flier));
        assertEquals(6, watcherView.particles.size());
        assertEquals(0, flierView.particles.size());
        assertFalse(flier.use(rocket()));
    }

    @Test
    void boostFeedbackIgnoresUnknownEntitiesAndAMissingLevel() {
        Level view = new Level(Level.f_46428_, true);
        new Minecraft(view, null).execute(() -> ClientBoostFeedback.play(-1));
        new Minecraft(null, null).execute(() -> ClientBoostFeedback.play(glider(server).m_19879_()));
        assertEquals(0, view.particles.size());
    }

    @Test
    void clientShowsGlideAndLandingEffectsAndTheServerNone() {
        Player flier = glider(server);
        Level view = new Level(Level.f_46428_, true);
        new Player(view, flier);
        tick(8, server, view);
        assertEquals(2, view.particles.size());
        flier.land();
        tick(1, server, view);
        assertEquals(6, view.particles.size());
        assertEquals(1, view.sounds.size());
        assertTrue(server.particles.isEmpty() && server.sounds.isEmpty());
    }
}
