/*
 * Registers two gem dust items under the classgemcore namespace through a deferred register and
 * lists both in one creative tab. register must be given the mod event bus so the deferred entries
 * are created; the nested subscriber then adds both items when that tab's contents are built.
 */
package com.talvevio.classgemcore.registry;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "classgemcore");

    // Uncommon Gem Dust
    public static final RegistryObject<Item> GEM_DUST_TIER1 = ITEMS.register("gem_dust_tier1",
            () -> new Item(new Item.Properties()
                    .m_41487_(64)
                    .m_41497_(Rarity.UNCOMMON))
    );

    // Rare Gem Dust
    public static final RegistryObject<Item> GEM_DUST_TIER2 = ITEMS.register("gem_dust_tier2",
            () -> new Item(new Item.Properties()
                    .m_41487_(64)
                    .m_41497_(Rarity.RARE))
    );

    /**
     * Subscribed on the MOD bus because BuildCreativeModeTabContentsEvent is posted there; the
     * annotation has Forge register the class, so nothing calls it by hand.
     */
    @Mod.EventBusSubscriber(modid = "classgemcore", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModCreativeTabs {
        @SubscribeEvent
        public static void buildContents(BuildCreativeModeTabContentsEvent event) {
            // The tab key is compared by reference against one tab; every other tab gets neither
            // item.
            if (event.getTabKey() == CreativeModeTabs.f_256968_) {
                event.accept(GEM_DUST_TIER1);
                event.accept(GEM_DUST_TIER2);
            }
        }
    }

    /**
     * Without this call on the mod event bus the suppliers above never run and both
     * RegistryObjects stay empty.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}
