/*
 * An elytra-type item whose flight is gated by cached config values. canElytraFly checks the
 * feature switch and the dimension before deferring to ElytraItem. elytraFlightTick also honours
 * FlightStateTracker.consumeFlightVeto and then hands durability wear to ElytraDurabilityHandler,
 * whose result decides whether flight goes on. The protected hooks let subclasses change the
 * config source, the wear interval and the tooltip key.
 */
package ZaldeTia.flexytra.item;

import ZaldeTia.flexytra.config.FlexytraConfig;
import ZaldeTia.flexytra.event.FlightStateTracker;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class FlexytraItem extends ElytraItem {

    public FlexytraItem() {
        super(new Item.Properties().m_41487_(1).m_41503_(432));
    }

    @Override
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        if (!isFlightFeatureEnabled(entity)) {
            return false;
        }
        if (!isDimensionAllowed(entity.m_9236_().m_46472_())) {
            return false;
        }
        return super.canElytraFly(stack, entity);
    }

    @Override
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        // The veto is checked first, so a vetoed tick ends flight without applying any wear.
        if (FlightStateTracker.INSTANCE.consumeFlightVeto(entity)) {
            return false;
        }
        if (isFlightFeatureEnabled(entity) && isDimensionAllowed(entity.m_9236_().m_46472_())) {
            // The interval comes from the overridable hook, so subclasses can wear at a different
            // rate.
            return ElytraDurabilityHandler.applyFlightWear(stack, entity, getFlightDurabilityInterval(entity));
        }
        // Returning false tells Forge to stop elytra flight on this tick, the same as for a vetoed
        // tick.
        return false;
    }

    protected boolean isFlightFeatureEnabled(LivingEntity entity) {
        return FlexytraConfig.Cached.enableFlight;
    }

    protected boolean isDimensionAllowed(ResourceKey<Level> dimension) {
        // The three Level keys are compared by reference, and any other dimension falls through to
        // the custom-dimensions flag.
        if (dimension == Level.f_46429_) {
            return FlexytraConfig.Cached.allowFlightInNether;
        }
        if (dimension == Level.f_46430_) {
            return FlexytraConfig.Cached.allowFlightInEnd;
        }
        // Flight in the f_46428_ dimension is always allowed, whatever the config says.
        if (dimension == Level.f_46428_) {
            return true;
        }
        return FlexytraConfig.Cached.allowFlightInCustomDimensions;
    }

    protected int getFlightDurabilityInterval(LivingEntity entity) {
        return FlexytraConfig.Cached.flightDurabilityInterval;
    }

    protected String getTooltipTranslationKey() {
        return "item.flexytra.flexytra.tooltip";
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // This gray line is added before the superclass adds its own lines.
        tooltip.add(Component.m_237115_(getTooltipTranslationKey()).m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
