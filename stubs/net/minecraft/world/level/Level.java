// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** A level of one side; it records the particles and sounds it is given. */
public class Level {

    public static final ResourceKey<Level> f_46428_ = dimension("overworld");
    public static final ResourceKey<Level> f_46429_ = dimension("the_nether");
    public static final ResourceKey<Level> f_46430_ = dimension("the_end");

    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    private final ResourceKey<Level> dimension;
    private long gameTime;
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    private static ResourceKey<Level> dimension(String path) {
        return ResourceKey.create(ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }

    /** Advances the game time and ticks each player in the level. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity instanceof Player player) {
                player.tick();
            }
        }
    }

    public long m_46467_() {
        return gameTime;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /**
     * Records the particle on either side, unlike Minecraft, where only a client level shows a
     * particle from this call.
     */
    public void m_7106_(String particle, double x, double y, double z, double speedX, double speedY, double speedZ) {
        particles.add(String.format("%s at %.2f %.2f %.2f", particle, x, y, z));
    }

    /**
     * Records the sound on either side, unlike Minecraft, where a server level plays nothing from
     * this call.
     */
    public void m_7785_(double x, double y, double z, String sound, SoundSource source, float volume, float pitch,
            boolean distanceDelay) {
        sounds.add(String.format("%s at %.2f %.2f %.2f, volume %.1f", sound, x, y, z, volume));
    }

    public Entity m_6815_(int id) {
        return entities.stream().filter(entity -> entity.m_19879_() == id).findFirst().orElse(null);
    }
}
