package ZaldeTia.flexytra.event;

import ZaldeTia.flexytra.ModTags;
import ZaldeTia.flexytra.api.FlexytraAPI;
import ZaldeTia.flexytra.config.FlexytraConfig;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.ItemStack;

/**
 * Standalone validation for whether a right-click with a Firework Rocket / flight booster should be
 * allowed to boost.
 *
 * <p>Kept separate from the event subscriber so each rule lives in one place.
 */
public final class RocketBoostValidator {

    private RocketBoostValidator() {}

    /** Outcome of a boost attempt; {@link #ALLOWED} means the event should proceed normally. */
    public enum Result {
        NOT_A_RECOGNIZED_BOOSTER,
        NOT_FLYING_FLEXYTRA,
        INVALID_ENTITY_STATE,
        FEATURE_DISABLED,
        COOLDOWN_ACTIVE,
        ALLOWED
    }

    /**
     * @param player      the player using the booster
     * @param usedStack   the stack being used (could be any right-clicked item; only a recognized
     *                     booster is ever allowed to reach the checks below)
     * @param tracker     provides the boost-timing state used for the cooldown check
     */
    public static Result validate(Player player, ItemStack usedStack, FlightStateTracker tracker) {
        // This is checked first so that any non-booster item returns before the other checks, and
        // the handler leaves those uses alone.
        if (!isRecognizedBooster(usedStack)) {
            return Result.NOT_A_RECOGNIZED_BOOSTER;
        }
        // The order of these checks decides which reason is reported. For example, a disabled
        // feature is only reported once the player is flying with the Flexytra.
        if (!FlexytraAPI.isFlyingWithFlexytra(player)) {
            return Result.NOT_FLYING_FLEXYTRA;
        }
        if (!isEntityStateValid(player)) {
            return Result.INVALID_ENTITY_STATE;
        }
        if (!FlexytraConfig.Cached.enableRocketBoost) {
            return Result.FEATURE_DISABLED;
        }

        // This only reads the boost time. The caller records accepted boosts through markBoosted,
        // so rejected attempts never extend the cooldown.
        long currentGameTime = player.m_9236_().m_46467_();
        int minInterval = FlexytraConfig.Cached.maximumBoostFrequencyTicks;
        if (!tracker.canBoost(player, currentGameTime, minInterval)) {
            return Result.COOLDOWN_ACTIVE;
        }
        return Result.ALLOWED;
    }

    /**
     * {@code true} for a vanilla {@link FireworkRocketItem} or anything in
     * {@link ModTags.Items#FLIGHT_BOOSTERS}.
     */
    private static boolean isRecognizedBooster(ItemStack stack) {
        // Subclasses of FireworkRocketItem also match, and a tagged item does not need to be a
        // firework.
        return stack.m_41720_() instanceof FireworkRocketItem || stack.m_204117_(ModTags.Items.FLIGHT_BOOSTERS);
    }

    /**
     * The player must be alive, not a spectator, and not riding anything.
     */
    private static boolean isEntityStateValid(Player player) {
        if (!player.m_6084_()) return false;
        if (player.m_5833_()) return false;
        if (player.m_20202_() != null) return false;
        return true;
    }
}
