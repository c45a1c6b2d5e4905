/*
 * Static helpers that wear down a flight item. applyFlightWear posts a FlexytraDurabilityEvent so
 * listeners can cancel the wear or change its amount, passes the resulting amount to
 * stack.m_41622_, and then reports whether flight may continue, using the one-point safety margin
 * of isNearlyBroken.
 */
package ZaldeTia.flexytra.item;

import ZaldeTia.flexytra.api.FlexytraDurabilityEvent;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

public final class ElytraDurabilityHandler {

    private ElytraDurabilityHandler() {
    }

    public static boolean applyFlightWear(ItemStack stack, LivingEntity entity, int intervalTicks) {
        if (!entity.m_9236_().f_46443_) {
            // Clamping to 1 prevents a modulo by zero, so a configured interval of 0 or less
            // checks wear on every tick.
            int interval = Math.max(1, intervalTicks);
            // The m_19879_ offset shifts each entity's phase; with an interval of 20, this test
            // passes on one tick in every 20.
            if ((entity.f_19797_ + entity.m_19879_()) % interval == 0) {
                FlexytraDurabilityEvent event = new FlexytraDurabilityEvent(entity, stack, 1);
                MinecraftForge.EVENT_BUS.post(event);
                if (!event.isCanceled() && event.getAmount() > 0) {
                    stack.m_41622_(event.getAmount(), entity, owner -> owner.m_21166_(LivingEntity.m_147233_(stack)));
                }
            }
        }
        // This can return false at the last point even on a tick where no wear was applied.
        return !isNearlyBroken(stack);
    }

    public static boolean isNearlyBroken(ItemStack stack) {
        if (stack.m_41619_()) {
            return true;
        }
        // Example: with a max of 432, a damage of 431 or more counts as nearly broken.
        return stack.m_41773_() >= stack.m_41776_() - 1;
    }

    public static int remainingSafeDurability(ItemStack stack) {
        if (stack.m_41619_()) {
            return 0;
        }
        // Example: with a max of 432 and a damage of 400, this returns 31, and it never goes below
        // 0.
        return Math.max(0, stack.m_41776_() - 1 - stack.m_41773_());
    }
}
