/*
 * A Curios item whose attribute modifiers are read from a JSON array on the classpath, under
 * data/…/cgstats/, named after the item's registry id. The file is opened and parsed again on
 * every getAttributeModifiers call. Each entry that passes its conditions and names an attribute,
 * operation and amount becomes one modifier. Every modifier uses the UUID that Curios supplies for
 * the slot. A failure is printed to stderr and returns whatever modifiers were built before it.
 */
package com.talvevio.classgemcore.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class GemItem extends Item implements ICurioItem {
    public GemItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns the same constant for every GemItem, regardless of the item's registry id.
     */
    public String getGemId() {
        return "default_gem";
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // An unregistered item gets an empty map, so no file lookup happens.
        if (itemId == null) return multimap;

        String path = "data/" + itemId.m_135827_() + "/cgstats/" + itemId.m_135815_() + ".json";
        // Loading through the class loader reads from the classpath, such as the mod jar, not from
        // the server's loaded data resources.
        InputStream is = this.getClass().getClassLoader().getResourceAsStream(path);
        if (is == null) {
            System.err.println("Missing cgstats file: " + path);
            return multimap;
        }

        // Try-with-resources closes the reader and, with it, the underlying stream on every path
        // out of the block.
        try (InputStreamReader reader = new InputStreamReader(is)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            if (!parsed.isJsonArray()) {
                System.err.println("Invalid cgstats format: " + path);
                return multimap;
            }

            JsonArray modifiers = parsed.getAsJsonArray();
            for (JsonElement element : modifiers) {
                if (!element.isJsonObject()) continue;
                JsonObject obj = element.getAsJsonObject();

                // Conditions are checked before the required keys, so an entry that fails a
                // condition is skipped even if it is otherwise complete.
                if (!passesConditions(obj, slotContext)) continue;

                // An entry missing any one of the three keys is skipped without a message.
                if (obj.has("attribute") && obj.has("operation") && obj.has("amount")) {
                    String attrId = obj.get("attribute").getAsString();
                    Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attrId));
                    if (attribute == null) continue;

                    // Matching ignores case, so "addition" resolves to ADDITION. An unknown name
                    // throws IllegalArgumentException, which ends parsing at this entry.
                    AttributeModifier.Operation op = AttributeModifier.Operation.valueOf(obj.get("operation").getAsString().toUpperCase());
                    double amount = obj.get("amount").getAsDouble();
                    String name = obj.has("name") ? obj.get("name").getAsString() : "Gem Modifier";

                    // All modifiers from one file share the slot's UUID and differ only in
                    // attribute, name, amount and operation.
                    multimap.put(attribute, new AttributeModifier(uuid, name, amount, op));
                }
            }
        } catch (Exception e) {
            // Any exception stops the loop. Modifiers already added remain in the returned map, so
            // a bad entry drops itself and every entry after it.
            System.err.println("Error loading cgstats for " + itemId + ": " + e.getMessage());
        }

        return multimap;
    }

    /**
     * Every condition must pass. Non-object entries and unrecognised types are ignored, so an
     * entry whose only condition has an unknown type always passes.
     */
    private boolean passesConditions(JsonObject obj, SlotContext slotContext) {
        if (!obj.has("conditions")) return true;
        JsonArray conditions = obj.getAsJsonArray("conditions");

        for (JsonElement cond : conditions) {
            if (!cond.isJsonObject()) continue;
            JsonObject condObj = cond.getAsJsonObject();
            String type = condObj.get("type").getAsString();

            if (type.equals("weapon_tag") && condObj.has("tag")) {
                String tagStr = condObj.get("tag").getAsString();
                TagKey<Item> tagKey = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation(tagStr));
                // The tag is tested against the item from the wearer's m_21205_, not against the
                // gem stack itself.
                Item heldItem = slotContext.entity().m_21205_().m_41720_();
                if (!ForgeRegistries.ITEMS.tags().getTag(tagKey).contains(heldItem)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Equipping is never refused, whatever the slot or stack.
        return true;
    }

    @Override
    public boolean canUnequip(SlotContext slotContext, ItemStack stack) {
        // Removal is likewise never blocked.
        return true;
    }
}
