// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {

    private final Random random = new Random();

    public double m_188500_() {
        return random.nextDouble();
    }
}
