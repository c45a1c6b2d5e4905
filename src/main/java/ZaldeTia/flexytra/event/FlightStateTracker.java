package ZaldeTia.flexytra.event;

import ZaldeTia.flexytra.api.FlexytraAPI;
import ZaldeTia.flexytra.api.FlightState;
import ZaldeTia.flexytra.config.FlexytraConfig;
import ZaldeTia.flexytra.item.ElytraDurabilityHandler;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Owns the Flexytra flight-state machine: per-entity {@link FlightState}, glide edges, start vetoes
 * and rocket boost timing.
 */
public final class FlightStateTracker {

    /**
     * The three WeakHashMaps are synchronized, like lastBoostTime, since the client and integrated
     * server threads share this instance.
     */
    public static final FlightStateTracker INSTANCE = new FlightStateTracker();

    /**
     * Last-known state per entity, refreshed by {@link #update}. Uses a {@link WeakHashMap} keyed by
     * entity identity so entries disappear once the entity is no longer referenced.
     */
    private final Map<LivingEntity, FlightState> cachedState = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Previous update's gliding flag, used to detect transition edges.
     */
    private final Map<LivingEntity, Boolean> wasGliding = Collections.synchronizedMap(new WeakHashMap<>());

    /** Set when a flight start was vetoed by a start-event listener. */
    private final Map<LivingEntity, Boolean> flightVetoed = Collections.synchronizedMap(new WeakHashMap<>());

    /** Per-player timestamp (game time) of the last accepted rocket boost. */
    private final Map<UUID, Long> lastBoostTime = new ConcurrentHashMap<>();

    private FlightStateTracker() {}

    /**
     * Computes the current {@link FlightState} purely from observable vanilla/custom facts -- it does
     * <b>not</b> mutate flight physics.
     */
    public FlightState update(LivingEntity entity) {
        boolean wearingCustom = FlexytraAPI.isWearingFlexytra(entity);
        // Gliding only counts while the Flexytra is worn.
        boolean gliding = wearingCustom && entity.m_21255_();
        boolean grounded = entity.m_20096_();
        boolean previouslyGliding = wasGliding.getOrDefault(entity, false);

        FlightState next;
        // Branch order matters. BROKEN and LANDING need previouslyGliding, and wasGliding is
        // rewritten below, so each lasts a single update before GROUND or AIRBORNE follows. BROKEN
        // also needs wearingCustom, so taking the item off mid-glide yields LANDING, GROUND or
        // AIRBORNE instead.
        if (gliding) {
            next = isRecentlyBoosted(entity) ? FlightState.BOOSTING : FlightState.GLIDING;
        } else if (previouslyGliding && wearingCustom && isElytraSpent(entity)) {
            // Only checked on the update where gliding just stopped.
            next = FlightState.BROKEN;
        } else if (previouslyGliding && grounded) {
            next = FlightState.LANDING;
        } else if (grounded) {
            next = FlightState.GROUND;
        } else {
            next = FlightState.AIRBORNE;
        }

        cachedState.put(entity, next);
        // This is written after next is computed, so previouslyGliding above always reflects the
        // prior update.
        wasGliding.put(entity, gliding);
        return next;
    }

    /**
     * Returns the most recently computed state for an entity, or {@link FlightState#GROUND} /
     * {@link FlightState#AIRBORNE} depending on whether it is on the ground if none is known.
     */
    public FlightState getCached(LivingEntity entity) {
        // The fallback is never GLIDING or BOOSTING, so an unseen entity always reads as not
        // flying.
        return cachedState.getOrDefault(entity, entity.m_20096_() ? FlightState.GROUND : FlightState.AIRBORNE);
    }

    public boolean isFlying(FlightState state) {
        return state == FlightState.GLIDING || state == FlightState.BOOSTING;
    }

    /** Records that a flight start was vetoed. */
    public void vetoFlight(LivingEntity entity) {
        flightVetoed.put(entity, true);
    }

    /** Returns whether a flight start was vetoed, clearing the record. */
    public boolean consumeFlightVeto(LivingEntity entity) {
        // remove() makes the veto one-shot. A second call returns false until vetoFlight runs
        // again.
        Boolean vetoed = flightVetoed.remove(entity);
        return vetoed != null && vetoed;
    }

    public void markBoosted(LivingEntity entity, long gameTime) {
        lastBoostTime.put(entity.m_20148_(), gameTime);
    }

    /**
     * {@code true} if at least {@code minIntervalTicks} game ticks have passed since the last boost
     * was accepted (or this is the first one).
     */
    public boolean canBoost(LivingEntity entity, long currentGameTime, int minIntervalTicks) {
        Long last = lastBoostTime.get(entity.m_20148_());
        // With minIntervalTicks 2 and last 100, a current time of 101 gives false and 102 gives
        // true. Rejected attempts never update the timestamp.
        return last == null || (currentGameTime - last) >= minIntervalTicks;
    }

    /** Remaining ticks before another boost is accepted, or 0 if ready. */
    public long boostCooldownRemaining(LivingEntity entity, int minIntervalTicks) {
        Long last = lastBoostTime.get(entity.m_20148_());
        if (last == null) return 0;
        // This reads the time itself instead of taking it as a parameter. With last 100, interval
        // 2 and time 101 the result is 1, and the clamp keeps it from going negative.
        long elapsed = entity.m_9236_().m_46467_() - last;
        return Math.max(0, minIntervalTicks - elapsed);
    }

    /**
     * lastBoostTime and flightVetoed are left untouched.
     */
    public void forgetTransientState(LivingEntity entity) {
        cachedState.remove(entity);
        wasGliding.remove(entity);
    }

    private boolean isRecentlyBoosted(LivingEntity entity) {
        Long last = lastBoostTime.get(entity.m_20148_());
        if (last == null) return false;
        int windowTicks = FlexytraConfig.Cached.boostStateWindowTicks;
        // The check is inclusive: with a window of 12 and a boost at 100, this returns true up to
        // and including 112.
        return (entity.m_9236_().m_46467_() - last) <= windowTicks;
    }

    private boolean isElytraSpent(LivingEntity entity) {
        ItemStack chest = FlexytraAPI.getWornFlexytra(entity);
        // Nothing worn counts as spent.
        if (chest.m_41619_()) return true;
        return ElytraDurabilityHandler.isNearlyBroken(chest);
    }
}
