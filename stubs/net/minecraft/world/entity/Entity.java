// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** No equals override: the tracker keys its maps by identity. */
public class Entity {

    private static int nextId;

    private final Level level;
    private final int id;
    private final UUID uuid;
    public int f_19797_;
    public Vec3 position = new Vec3(0.0D, 64.0D, 0.0D);
    public Vec3 motion = new Vec3(0.0D, 0.0D, 0.0D);
    public boolean onGround = true;
    public boolean alive = true;
    public boolean spectator;
    public Entity vehicle;

    /** A new entity in the level. */
    public Entity(Level level) {
        this(level, ++nextId, UUID.randomUUID());
    }

    /** A copy of a tracked entity, under its id and UUID. */
    protected Entity(Level level, int id, UUID uuid) {
        this.level = level;
        this.id = id;
        this.uuid = uuid;
        level.entities.add(this);
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public int m_19879_() {
        return id;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public float m_20206_() {
        return 1.8F;
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public boolean m_6084_() {
        return alive;
    }

    public boolean m_5833_() {
        return spectator;
    }

    public Entity m_20202_() {
        return vehicle;
    }
}
