// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.core.particles;

public final class ParticleTypes {

    public static final String f_123796_ = "f_123796_";
    public static final String f_123759_ = "f_123759_";

    private ParticleTypes() {
    }
}
