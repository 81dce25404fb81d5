// Mojang LaunchWrapper stand-in; launch() boots Mixin.
package net.minecraft.launchwrapper;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.EnvironmentStateTweaker;
import org.spongepowered.asm.mixin.Mixins;

public class Launch {
    public static LaunchClassLoader classLoader;
    public static java.util.Map<String, Object> blackboard = new java.util.HashMap<>();

    static void launch() {
        MixinBootstrap.init();
        Mixins.addConfiguration("mexposed.mixins.json");
        new EnvironmentStateTweaker().getLaunchArguments();
    }
}
