/*
 * Cancelable event marking the start of a flight by an entity wearing Flexytra, carrying the worn
 * elytra stack.
 */
package ZaldeTia.flexytra.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Flight start event for an entity wearing Flexytra. Cancelable.
 */
@Cancelable
public class FlexytraFlightStartEvent extends Event {

    private final LivingEntity entity;
    private final ItemStack elytraStack;

    /**
     * Entity and stack are final; a listener that wants to block the flight cancels the event.
     */
    public FlexytraFlightStartEvent(LivingEntity entity, ItemStack elytraStack) {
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
