/*
 * Event marking the end of a flight session in Flexytra; it has no @Cancelable annotation, so
 * listeners can only observe it.
 */
package ZaldeTia.flexytra.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Fired when a flight session ends while wearing Flexytra.
 */
public class FlexytraFlightStopEvent extends Event {

    private final LivingEntity entity;
    private final ItemStack elytraStack;

    /**
     * Carries the wearer and the elytra stack for the session that ended.
     */
    public FlexytraFlightStopEvent(LivingEntity entity, ItemStack elytraStack) {
        this.entity = entity;
        this.elytraStack = elytraStack;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public ItemStack getElytraStack() {
        return elytraStack;
    }
}
