/*
 * Cancelable game-bus event describing a boost by an entity wearing Flexytra, carrying both the
 * entity and the rocket stack used.
 */
package ZaldeTia.flexytra.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Boost event for an entity wearing Flexytra, carrying the rocket stack. Cancelable.
 */
@Cancelable
public class FlexytraBoostEvent extends Event {

    private final LivingEntity entity;
    private final ItemStack rocketStack;

    /**
     * Both fields are final, so listeners can cancel the event but cannot swap the entity or
     * stack.
     */
    public FlexytraBoostEvent(LivingEntity entity, ItemStack rocketStack) {
        this.entity = entity;
        this.rocketStack = rocketStack;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public ItemStack getRocketStack() {
        return rocketStack;
    }
}
