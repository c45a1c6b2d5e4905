// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT
}
