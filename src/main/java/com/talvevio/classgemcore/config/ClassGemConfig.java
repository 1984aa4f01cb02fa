/*
 * Builds the mod's common Forge config spec in a static initializer, holding one boolean option,
 * onlyBuffTeam, which defaults to false and lives inside the "buffs" section.
 */
package com.talvevio.classgemcore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClassGemConfig {
    public static final ForgeConfigSpec COMMON_CONFIG;

    public static final ForgeConfigSpec.BooleanValue ONLY_BUFF_TEAM;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment("Opciones de comportamiento de buffs")
               .push("buffs");

        ONLY_BUFF_TEAM = builder
                .comment("Si est\u00c3\u00a1 activado, los buffs solo se comparten con jugadores del mismo equipo")
                .define("onlyBuffTeam", false);

        // pop closes the "buffs" section, so it has to run before build; without it, any option
        // defined later would also land inside that section.
        builder.pop();
        COMMON_CONFIG = builder.build();
    }
}
