// Mojang LaunchWrapper stand-in; launch() boots Mixin.
package net.minecraft.launchwrapper;

public class Launch {
    public static LaunchClassLoader classLoader;
    public static java.util.Map<String, Object> blackboard = new java.util.HashMap<>();

    /**
     * Boots Mixin itself, where LaunchWrapper runs the tweakers named in its arguments.
     */
    static void launch() {
        org.spongepowered.asm.launch.MixinBootstrap.init();
        org.spongepowered.asm.mixin.Mixins.addConfiguration("mexposed.mixins.json");
        new org.spongepowered.asm.mixin.EnvironmentStateTweaker().getLaunchArguments();
    }
}
