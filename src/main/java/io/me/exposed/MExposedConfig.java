/*
 * Defines the mod's common config, which holds one readOnly flag that is false by default.
 */
package io.me.exposed;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MExposedConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Must stay above COMMON_SPEC so that readOnly is defined on the builder before build runs.
     */
    public static final MExposedConfig COMMON = new MExposedConfig();
    public static final ForgeConfigSpec COMMON_SPEC = BUILDER.build();

    public final ForgeConfigSpec.BooleanValue readOnly = BUILDER.define("readOnly", false);
}
