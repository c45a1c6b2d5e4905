/*
 * Spawns a small puff of particles around an entity given by its network id, for boost feedback on
 * the client. It returns early when there is no client level or no entity with that id.
 */
package ZaldeTia.flexytra.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;

/**
 * Handles client-side particle feedback for synchronised boost events.
 */
public final class ClientBoostFeedback {

    private ClientBoostFeedback() {
    }

    public static void play(int entityId) {
        var level = Minecraft.m_91087_().f_91073_;
        // f_91073_ can be null, and then nothing is spawned.
        if (level == null) {
            return;
        }

        Entity entity = level.m_6815_(entityId);
        // Ids with no matching entity in this level are ignored.
        if (entity == null) {
            return;
        }

        // Each axis offset is (draw - 0.5) * 0.3; a draw of 0.9 gives 0.12, and draws in [0, 1)
        // keep offsets within ±0.15.
        for (int i = 0; i < 6; i++) {
            double offsetX = (level.f_46441_.m_188500_() - 0.5D) * 0.3D;
            double offsetY = (level.f_46441_.m_188500_() - 0.5D) * 0.3D;
            double offsetZ = (level.f_46441_.m_188500_() - 0.5D) * 0.3D;

            // Spawned at half of m_20206_ above m_20186_, with velocity set to the entity's
            // m_20184_ components negated and scaled by 0.2.
            level.m_7106_(ParticleTypes.f_123796_,
                    entity.m_20185_() + offsetX,
                    entity.m_20186_() + entity.m_20206_() * 0.5D + offsetY,
                    entity.m_20189_() + offsetZ,
                    -entity.m_20184_().f_82479_ * 0.2D,
                    -entity.m_20184_().f_82480_ * 0.2D,
                    -entity.m_20184_().f_82481_ * 0.2D);
        }
    }
}
