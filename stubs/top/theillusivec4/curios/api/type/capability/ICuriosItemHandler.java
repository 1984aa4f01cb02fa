// Stand-in for Curios' ICuriosItemHandler: a wearer's curio slots, with equip and unequip applying the item's modifiers.
package top.theillusivec4.curios.api.type.capability;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

public class ICuriosItemHandler {
    private final LivingEntity wearer;
    private final Map<String, TreeMap<Integer, ItemStack>> slots = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity wearer) {
        this.wearer = wearer;
    }

    public List<SlotResult> findCurios(String identifier) {
        return results().filter(result -> result.slotContext().identifier().equals(identifier)).toList();
    }

    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        return results().filter(result -> filter.test(result.stack())).findFirst();
    }

    public boolean equip(String identifier, int index, ItemStack stack) {
        SlotContext context = new SlotContext(identifier, wearer, index);
        if (stack.m_41720_() instanceof ICurioItem curio && !curio.canEquip(context, stack)) return false;
        if (!unequip(identifier, index)) return false;
        // Any identifier and index take a stack here; Curios only has the slots its slot types
        // define and checks the item against the slot's tag.
        slots.computeIfAbsent(identifier, id -> new TreeMap<>()).put(index, stack);
        applyModifiers(context, stack, true);
        return true;
    }

    // An empty slot unequips at once; otherwise the item may refuse.
    public boolean unequip(String identifier, int index) {
        ItemStack stack = slots.getOrDefault(identifier, new TreeMap<>()).get(index);
        if (stack == null) return true;
        SlotContext context = new SlotContext(identifier, wearer, index);
        if (stack.m_41720_() instanceof ICurioItem curio && !curio.canUnequip(context, stack)) return false;
        applyModifiers(context, stack, false);
        slots.get(identifier).remove(index);
        return true;
    }

    // The item's modifiers for this slot, all with the slot's own UUID, added to or taken off the wearer.
    private void applyModifiers(SlotContext context, ItemStack stack, boolean add) {
        if (!(stack.m_41720_() instanceof ICurioItem curio)) return;
        UUID uuid = UUID.nameUUIDFromBytes((context.identifier() + context.index()).getBytes(StandardCharsets.UTF_8));
        curio.getAttributeModifiers(context, uuid, stack).forEach((attribute, modifier) -> {
            AttributeInstance instance = wearer.m_21051_(attribute);
            if (instance == null) return;
            if (add) instance.addTransientModifier(modifier);
            else instance.removeModifier(modifier.id());
        });
    }

    private Stream<SlotResult> results() {
        return slots.entrySet().stream().flatMap(slot -> slot.getValue().entrySet().stream()
                .map(entry -> new SlotResult(new SlotContext(slot.getKey(), wearer, entry.getKey()), entry.getValue())));
    }
}
