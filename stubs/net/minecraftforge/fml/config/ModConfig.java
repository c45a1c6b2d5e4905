// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {

    public enum Type {
        SERVER
    }

    private final ForgeConfigSpec spec;
    public final String fileName;

    public ModConfig(ForgeConfigSpec spec, String fileName) {
        this.spec = spec;
        this.fileName = fileName;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }
}
