/*
 * Static queries about an entity's Flexytra, all built on getWornFlexytra, which looks only at the
 * chest slot. Flight state and boost cooldown come from the shared FlightStateTracker.INSTANCE,
 * and safe durability from ElytraDurabilityHandler. The cooldown uses FlexytraConfig.Cached, so
 * its result follows the last config refresh.
 */
package ZaldeTia.flexytra.api;

import ZaldeTia.flexytra.config.FlexytraConfig;
import ZaldeTia.flexytra.event.FlightStateTracker;
import ZaldeTia.flexytra.item.ElytraDurabilityHandler;
import ZaldeTia.flexytra.item.FlexytraItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Public API exposed by Flexytra for integrating with the mod without relying on internal classes.
 */
public final class FlexytraAPI {

    private FlexytraAPI() {
    }

    /**
     * Returns the chest-slot stack when its item is a FlexytraItem, otherwise ItemStack.f_41583_;
     * other elytra-like items in that slot do not count.
     */
    public static ItemStack getWornFlexytra(LivingEntity entity) {
        var chest = entity.m_6844_(EquipmentSlot.CHEST);
        return chest.m_41720_() instanceof FlexytraItem ? chest : ItemStack.f_41583_;
    }

    public static boolean isWearingFlexytra(LivingEntity entity) {
        return !getWornFlexytra(entity).m_41619_();
    }

    public static boolean isFlyingWithFlexytra(LivingEntity entity) {
        // m_21255_ is checked first, so the chest slot is read only when that check passes.
        return entity.m_21255_() && isWearingFlexytra(entity);
    }

    public static FlightState getFlightState(LivingEntity entity) {
        return FlightStateTracker.INSTANCE.getCached(entity);
    }

    public static boolean canFly(LivingEntity entity) {
        var elytra = getWornFlexytra(entity);
        // With no Flexytra worn this returns false without asking the item.
        if (elytra.m_41619_()) {
            return false;
        }
        // The item decides through canElytraFly, given both the stack and the wearer.
        return elytra.m_41720_().canElytraFly(elytra, entity);
    }

    public static int getRemainingSafeDurability(LivingEntity entity) {
        var elytra = getWornFlexytra(entity);
        // A result of 0 is also returned when no Flexytra is worn, so 0 alone does not show
        // whether one is worn.
        if (elytra.m_41619_()) {
            return 0;
        }
        return ElytraDurabilityHandler.remainingSafeDurability(elytra);
    }

    public static long getBoostCooldownRemaining(LivingEntity entity) {
        // The minimum interval between boosts is read from the cached config on each call.
        int minInterval = FlexytraConfig.Cached.maximumBoostFrequencyTicks;
        return FlightStateTracker.INSTANCE.boostCooldownRemaining(entity, minInterval);
    }
}
