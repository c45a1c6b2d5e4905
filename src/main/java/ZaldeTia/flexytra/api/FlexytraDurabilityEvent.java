/*
 * Cancelable event describing durability use on a worn Flexytra; listeners may read or replace the
 * amount before it is applied.
 */
package ZaldeTia.flexytra.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Durability event for a worn Flexytra. Cancelable, and the amount can be changed (never below zero).
 */
@Cancelable
public class FlexytraDurabilityEvent extends Event {

    private final LivingEntity entity;
    private final ItemStack elytraStack;
    private int amount;

    public FlexytraDurabilityEvent(LivingEntity entity, ItemStack elytraStack, int amount) {
        this.entity = entity;
        this.elytraStack = elytraStack;
        this.amount = amount;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public ItemStack getElytraStack() {
        return elytraStack;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Negative values are clamped, e.g. setAmount(-3) stores 0 and setAmount(5) stores 5.
     */
    public void setAmount(int amount) {
        this.amount = Math.max(0, amount);
    }
}
