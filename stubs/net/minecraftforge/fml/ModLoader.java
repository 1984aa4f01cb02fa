// Stand-in for Forge's mod loader (FML): constructs each mod, subscribes its classes and posts the loading events in FML's order.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static final Map<String, ModLoadingContext> MODS = new LinkedHashMap<>();
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();

    public static void load(Dist dist, Class<?>... modClasses) throws Exception {
        FMLEnvironment.dist = dist;
        for (Class<?> modClass : modClasses) {
            String modId = modClass.getAnnotation(Mod.class).value();
            ModLoadingContext.current = new ModLoadingContext();
            MODS.put(modId, ModLoadingContext.current);
            modClass.getDeclaredConstructor().newInstance();
            for (Class<?> type : classesUnder(modClass)) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber that leaves modid at its empty default is skipped here, unlike FML,
                // which gives it the id of the mod that holds it.
                if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? ModLoadingContext.current.modBus
                            : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        // One RegisterEvent is posted for all registries, unlike Forge, which posts one per
        // registry with its key.
        postToMods(RegisterEvent::new);
        postToMods(FMLCommonSetupEvent::new);
        if (dist == Dist.CLIENT) postToMods(() -> new RegisterKeyMappingsEvent(KEY_MAPPINGS));
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            List<ItemStack> contents = TAB_CONTENTS.computeIfAbsent(tab, key -> new ArrayList<>());
            postToMods(() -> new BuildCreativeModeTabContentsEvent(tab, contents));
        }
    }

    private static void postToMods(Supplier<Event> event) {
        for (ModLoadingContext mod : MODS.values()) mod.modBus.post(event.get());
    }

    // Every class in the mod class's package and below, from classpath folders.
    private static List<Class<?>> classesUnder(Class<?> modClass) throws Exception {
        String folder = modClass.getPackageName().replace('.', '/');
        List<Class<?>> classes = new ArrayList<>();
        Enumeration<URL> roots = modClass.getClassLoader().getResources(folder);
        while (roots.hasMoreElements()) {
            Path root = Path.of(roots.nextElement().toURI());
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = folder + "/" + root.relativize(file).toString().replace(File.separatorChar, '/');
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false,
                            modClass.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
