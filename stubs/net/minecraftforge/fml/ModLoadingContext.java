// Forge stand-in.
package net.minecraftforge.fml;

public class ModLoadingContext {
    public static final java.util.Map<Object, Object> CONFIGS = new java.util.HashMap<>();
    public static ModLoadingContext get() { return new ModLoadingContext(); }
    /**
     * Just maps type to spec; Forge builds a ModConfig.
     */
    public void registerConfig(net.minecraftforge.fml.config.ModConfig.Type type, net.minecraftforge.common.ForgeConfigSpec spec) { CONFIGS.put(type, spec); }
}
