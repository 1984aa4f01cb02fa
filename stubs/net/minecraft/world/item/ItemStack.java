// Stand-in for Minecraft's ItemStack: holds an Item, or none when EMPTY; tags come from the item registry.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == null;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return !m_41619_() && ForgeRegistries.ITEMS.tags().getTag(tag).contains(item);
    }
}
