// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A client: its level holds the players it tracks, under the server's ids. */
public class Minecraft {

    /** Every client of this game, for the network's delivery. */
    public static final List<Minecraft> CLIENTS = new ArrayList<>();
    private static Minecraft current;

    public Level f_91073_;
    /** This client's own player, or null. */
    public final Player player;

    public Minecraft(Level level, Player player) {
        this.f_91073_ = level;
        this.player = player;
        CLIENTS.add(this);
    }

    /** The client whose work runs now. */
    public static Minecraft m_91087_() {
        return current;
    }

    /** Runs work on this client, as its main thread would. */
    public void execute(Runnable work) {
        Minecraft previous = current;
        current = this;
        try {
            work.run();
        } finally {
            current = previous;
        }
    }
}
