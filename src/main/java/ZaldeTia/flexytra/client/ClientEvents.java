/*
 * Adds client-only visual and sound effects for the local view of a player's flight, running once
 * per player tick. Each tick reads the player's state from FlexytraAPI.getFlightState, which is
 * cached by FlightStateTracker. GLIDING gives a thin particle trail every few ticks. LANDING gives
 * a burst of four particles plus a sound on every tick that the state stays LANDING.
 */
package ZaldeTia.flexytra.client;

import ZaldeTia.flexytra.FlexytraMod;
import ZaldeTia.flexytra.api.FlexytraAPI;
import ZaldeTia.flexytra.api.FlightState;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FlexytraMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ClientEvents {

    /**
     * With f_19797_ % 4, the trail spawns on ticks 0, 4, 8 and so on, one tick in four.
     */
    private static final int PARTICLE_INTERVAL_TICKS = 4;

    private ClientEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END phases, so this filter keeps the effects to
        // once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        var player = event.player;
        // Continues only when f_46443_ is set on the player's level.
        if (!player.m_9236_().f_46443_) {
            return;
        }

        var state = FlexytraAPI.getFlightState(player);
        if (state == FlightState.GLIDING) {
            handleGlideParticles(player);
        } else if (state == FlightState.LANDING) {
            handleLandingEffect(player);
        }
    }

    private static void handleGlideParticles(Player player) {
        // Example: at f_19797_ = 10, 10 % 4 = 2, so nothing spawns; at 12 it spawns.
        if (player.f_19797_ % PARTICLE_INTERVAL_TICKS != 0) {
            return;
        }

        // A single particle at mid-height, drifting opposite m_20184_ at one tenth of its size.
        player.m_9236_().m_7106_(ParticleTypes.f_123796_,
                player.m_20185_(),
                player.m_20186_() + player.m_20206_() * 0.5D,
                player.m_20189_(),
                -player.m_20184_().f_82479_ * 0.1D,
                -player.m_20184_().f_82480_ * 0.1D,
                -player.m_20184_().f_82481_ * 0.1D);
    }

    private static void handleLandingEffect(Player player) {
        // Horizontal offsets are (draw - 0.5) * 0.6, within ±0.3 for draws in [0, 1); each
        // particle starts at m_20186_ with a small upward speed of 0.05.
        for (int i = 0; i < 4; i++) {
            double offsetX = (player.m_9236_().f_46441_.m_188500_() - 0.5D) * 0.6D;
            double offsetZ = (player.m_9236_().f_46441_.m_188500_() - 0.5D) * 0.6D;
            player.m_9236_().m_7106_(ParticleTypes.f_123759_,
                    player.m_20185_() + offsetX,
                    player.m_20186_(),
                    player.m_20189_() + offsetZ,
                    0.0D,
                    0.05D,
                    0.0D);
        }
        // Played at volume 0.4 and pitch 1.0 on every tick in LANDING, so a longer LANDING state
        // repeats the sound.
        player.m_9236_().m_7785_(player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                SoundEvents.f_11916_,
                SoundSource.PLAYERS,
                0.4F,
                1.0F,
                false);
    }
}
