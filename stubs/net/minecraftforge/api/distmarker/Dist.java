// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
