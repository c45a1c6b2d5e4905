// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.sounds;

public final class SoundEvents {

    public static final String f_11916_ = "f_11916_";

    private SoundEvents() {
    }
}
