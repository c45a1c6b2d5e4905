package ZaldeTia.flexytra.event;

import ZaldeTia.flexytra.api.FlexytraAPI;
import ZaldeTia.flexytra.api.FlexytraBoostEvent;
import ZaldeTia.flexytra.api.FlexytraFlightStartEvent;
import ZaldeTia.flexytra.api.FlexytraFlightStopEvent;
import ZaldeTia.flexytra.api.FlightState;
import ZaldeTia.flexytra.network.packet.BoostFeedbackPacket;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Wires Flexytra into the Forge event bus: flight state tracking, flight start/stop API events and
 * firework boosting.
 */
public class FlightEventHandler {

    private final FlightStateTracker tracker = FlightStateTracker.INSTANCE;

    /**
     * Drives {@link FlightStateTracker} updates and fires the flight start/stop API events once per
     * transition.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires for both phases. Handling only END runs the state machine once per
        // tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Player player = event.player;

        // This must be read before update(), which overwrites the cached state. Swapping these two
        // lines would hide every transition.
        FlightState previous = tracker.getCached(player);
        FlightState current = tracker.update(player);

        boolean wasFlying = tracker.isFlying(previous);
        boolean nowFlying = tracker.isFlying(current);

        // A player with no cached state counts as not flying. So the first tracked tick for a
        // player who is already gliding also fires the start event.
        if (nowFlying && !wasFlying) {
            // Transition: grounded/airborne -> gliding. Subscribers may veto it.
            ItemStack elytra = FlexytraAPI.getWornFlexytra(player);
            FlexytraFlightStartEvent startEvent = new FlexytraFlightStartEvent(player, elytra);
            MinecraftForge.EVENT_BUS.post(startEvent);
            if (startEvent.isCanceled()) {
                // The veto is only recorded here, and the tracker still reports flight. So no
                // second start event fires, and a stop event still follows when gliding ends.
                tracker.vetoFlight(player);
            }
        } else if (!nowFlying && wasFlying) {
            ItemStack elytra = FlexytraAPI.getWornFlexytra(player);
            MinecraftForge.EVENT_BUS.post(new FlexytraFlightStopEvent(player, elytra));
        }
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // The boost timestamp is keyed by UUID and is kept, so a cooldown carries over a relog.
        tracker.forgetTransientState(event.getEntity());
    }

    /**
     * Gates rocket boosting. Items that are not boosters, and boosters used while not flying with the
     * Flexytra, pass through untouched; rejected boosts cancel the use.
     */
    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack used = event.getItemStack();

        switch (RocketBoostValidator.validate(player, used, tracker)) {
            case NOT_A_RECOGNIZED_BOOSTER, NOT_FLYING_FLEXYTRA -> {
            }
            case INVALID_ENTITY_STATE, FEATURE_DISABLED, COOLDOWN_ACTIVE -> event.setCanceled(true);
            default -> {
                // Allow the vanilla rocket effect to proceed naturally (visuals + boost), then
                // announce and record it for the API layer.
                FlexytraBoostEvent boostEvent = new FlexytraBoostEvent(player, used);
                MinecraftForge.EVENT_BUS.post(boostEvent);
                if (boostEvent.isCanceled()) {
                    event.setCanceled(true);
                    break;
                }
                // The boost is recorded only after the boost event survives, so a cancelled boost
                // starts neither the cooldown nor the BOOSTING window. It uses the same time
                // source the validator compared against.
                long currentGameTime = player.m_9236_().m_46467_();
                tracker.markBoosted(player, currentGameTime);
                if (!player.m_9236_().f_46443_) {
                    BoostFeedbackPacket.sendToTracking(player);
                }
            }
        }
    }
}
