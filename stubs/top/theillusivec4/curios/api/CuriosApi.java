// Stand-in for Curios' CuriosApi: every player's curios inventory, and the helper that searches it.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Non-players get an empty optional here; in Curios, any living entity given curios slots
        // has an inventory.
        if (!(entity instanceof Player)) return LazyOptional.empty();
        return LazyOptional.of(INVENTORIES.computeIfAbsent(entity, ICuriosItemHandler::new));
    }

    public static ICuriosHelper getCuriosHelper() {
        return (filter, entity) -> getCuriosInventory(entity).resolve().flatMap(inventory -> inventory.findFirstCurio(filter));
    }
}
