package io.me.exposed;

import net.minecraftforge.common.ForgeConfigSpec;

// The common config; readOnly refuses inserts and fills.
public final class MExposedConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final Common COMMON = new Common();
    public static final ForgeConfigSpec COMMON_SPEC = BUILDER.build();

    public static final class Common {
        public final ForgeConfigSpec.BooleanValue readOnly = BUILDER.define("readOnly", false);
    }
}
