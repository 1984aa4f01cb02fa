// Stand-in for Forge's ForgeRegistries: the item and attribute registries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
    public static final ForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>("attribute");

    static {
        // One vanilla attribute and no vanilla items, unlike Forge.
        ATTRIBUTES.register(new ResourceLocation("generic.max_health"), Attributes.f_22276_);
    }
}
