// Stand-in for Curios' ICuriosHelper: finds an equipped curio in any slot.
package top.theillusivec4.curios.api.type.util;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosHelper {
    Optional<SlotResult> findEquippedCurio(Predicate<ItemStack> filter, LivingEntity entity);
}
