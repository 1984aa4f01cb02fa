/*
 * Each instance builds a fresh level, a server over it and one spawned player, while the static
 * block loads the mods only once per JVM. tick drives that server, and the curios helpers equip
 * items through a player's Curios inventory.
 */
package com.talvevio.classgemcore;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Loads Class Gem Core and the test addon once per test JVM, on the client, as Forge does, and
 * sets up a server level with one player for a test.
 */
public class TestGame {
    public static final String GEM_SLOT = "classgemcore:classgem";
    public final ServerLevel level = new ServerLevel();
    public final MinecraftServer server = new MinecraftServer(level);
    /**
     * Must stay below level, since field initializers run in order and spawn adds the new player
     * to level.
     */
    public final ServerPlayer player = spawn();

    static {
        try {
            ModLoader.load(Dist.CLIENT, ClassGemCore.class, TestAddon.class);
        } catch (Exception e) {
            // A load failure fails class initialization, so later uses of this class in the same
            // JVM also fail instead of running without the mods.
            throw new ExceptionInInitializerError(e);
        }
    }

    public TestGame() {
        // Cleared for each instance, since the mods and their recorded calls outlive a single
        // test.
        TestAddon.PASSIVE.calls.clear();
    }

    public ServerPlayer spawn() {
        ServerPlayer spawned = new ServerPlayer(level);
        level.addFreshEntity(spawned);
        return spawned;
    }

    public void tick(int ticks) {
        // A count of zero or less runs no tick.
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    public static ICuriosItemHandler curios(Player player) {
        // Throws NoSuchElementException when the player has no Curios inventory.
        return CuriosApi.getCuriosInventory(player).resolve().orElseThrow();
    }

    public static void equip(Player player, String slot, int index, Item item) {
        curios(player).equip(slot, index, new ItemStack(item));
    }
}
