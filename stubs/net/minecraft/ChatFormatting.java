// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft;

public enum ChatFormatting {
    GRAY
}
