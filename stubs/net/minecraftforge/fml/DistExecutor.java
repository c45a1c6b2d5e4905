// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {

    private DistExecutor() {
    }

    /** Runs the code only when the game runs as that side. */
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (ModLoadingContext.get().dist == dist) {
            toRun.get().run();
        }
    }
}
