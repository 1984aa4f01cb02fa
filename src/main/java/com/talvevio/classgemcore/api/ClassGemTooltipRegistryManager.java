/*
 * Collects tooltip registries supplied by other mods in a static list.
 */
package com.talvevio.classgemcore.api;

import java.util.ArrayList;
import java.util.List;

public class ClassGemTooltipRegistryManager {
    private static final List<ClassGemTooltipRegistry> REGISTRIES = new ArrayList<>();

    public static void register(ClassGemTooltipRegistry registry) {
        REGISTRIES.add(registry);
    }

    public static List<ClassGemTooltipRegistry> getRegistries() {
        // List.copyOf returns an unmodifiable snapshot, so callers cannot alter the shared list.
        return List.copyOf(REGISTRIES);
    }
}
