/*
 * Registers a ruby gem item and makes the addon object that gem's passive, which prints a line on
 * timer ticks, attacks, combo updates and manual activation. The constructor attaches the item
 * register to the mod bus, registers this instance with the core and maps the core gem tag to a
 * tooltip key. main has to load the mods before RUBY.get() can resolve. It then builds a level
 * with a server player, a mob and a matching client player, equips the ruby, and drives ticks,
 * hits, a G press and a tooltip event so each hook prints in turn.
 */
package com.talvevio.example;

import com.talvevio.classgemcore.ClassGemCore;
import com.talvevio.classgemcore.api.ClassGemCoreAPI;
import com.talvevio.classgemcore.api.ClassGemTooltipRegistryManager;
import com.talvevio.classgemcore.integration.GemCurioHelper;
import com.talvevio.classgemcore.item.GemItem;
import com.talvevio.classgemcore.passive.GemPassive;
import com.talvevio.classgemcore.passive.PassiveInterfaces;
import com.talvevio.classgemcore.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.lwjgl.glfw.GLFW;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * An example addon: the ruby gem, its passive and a tooltip registry. main plays Forge's part on the
 * stand-in host and prints what the mod does.
 */
@Mod("example")
public class ExampleAddon implements GemPassive, PassiveInterfaces.TimerAwareGemPassive,
        PassiveInterfaces.AttackAwareGemPassive, PassiveInterfaces.ComboReactivePassive,
        PassiveInterfaces.ActivatableGemPassive {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "example");
    // Stats and gem tag: example/data
    public static final RegistryObject<Item> RUBY = ITEMS.register("ruby", () -> new GemItem(new Item.Properties()));

    public ExampleAddon() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ClassGemCoreAPI.registerPassive(this);
        ClassGemTooltipRegistryManager.register(() -> Map.of(GemCurioHelper.GEM_TAG, "tooltip.example.gem"));
    }

    @Override
    public String getGemId() {
        return "example:ruby";
    }

    @Override
    public boolean appliesTo(String itemId) {
        // This is an exact string match, so only the id that getGemId returns qualifies, and a
        // null id gives false instead of throwing.
        return "example:ruby".equals(itemId);
    }

    @Override
    public void onTimerTick(Player player, int tick) {
        // Prints only when tick is a multiple of 20: ticks 20 and 40 print, 21 does not, and a
        // tick of 0 also passes.
        if (tick % 20 == 0) System.out.println("ruby: tick " + tick);
    }

    @Override
    public void onAttack(Player player, LivingEntity target, ItemStack weapon) {
        // Prints the registry key of the weapon's item; in main the main hand holds
        // gem_dust_tier1, so the line names classgemcore:gem_dust_tier1.
        System.out.println("ruby: attack with " + ForgeRegistries.ITEMS.getKey(weapon.m_41720_()));
    }

    @Override
    public void onComboUpdate(Player player, int combo) {
        System.out.println("ruby: combo " + combo);
    }

    @Override
    public void onComboReset(Player player) {
    }

    @Override
    public void onPassiveActivated(Player player) {
        System.out.println("ruby: activated");
    }

    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT, ClassGemCore.class, ExampleAddon.class);
        ServerLevel level = new ServerLevel();
        MinecraftServer server = new MinecraftServer(level);
        ServerPlayer player = new ServerPlayer(level);
        LivingEntity mob = new LivingEntity(level);
        level.addFreshEntity(player);
        level.addFreshEntity(mob);
        // The client's player
        Minecraft client = Minecraft.m_91087_();
        client.f_91074_ = new LocalPlayer(level);
        // Giving the client player the server player's UUID matches the setup in PassiveHooksTest,
        // where a G press then reaches the server player's passives.
        client.f_91074_.setUUID(player.m_20148_());
        client.singleplayerServer = server;

        ItemStack ruby = new ItemStack(RUBY.get());
        CuriosApi.getCuriosInventory(player).resolve().orElseThrow().equip("classgemcore:classgem", 0, ruby);
        System.out.println("max health: " + player.m_21233_());
        for (int i = 0; i < 40; i++) server.tickServer();
        // A held item is needed for onAttack to print: PassiveHooksTest records no attack entries
        // when both hands are empty.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.GEM_DUST_TIER1.get()));
        // Two 5-point hits with the player as attacker raise the combo to 1 and then 2, so
        // onComboUpdate prints combo 1 and then combo 2.
        for (int i = 0; i < 2; i++) mob.hurt(new DamageSource(player, player), 5);
        KeyMapping.click(GLFW.GLFW_KEY_G);
        // The tooltip starts with only the name line, and posting the event lets the registered
        // provider insert the gem tag's line after it.
        List<Component> tooltip = new ArrayList<>(List.of(Component.m_237115_("item.example.ruby")));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(ruby, client.f_91074_, tooltip));
        tooltip.forEach(line -> System.out.println("tooltip: " + line.getString()));
    }
}
