// Stand-in for Minecraft's ResourceKey: a registry name and an id within it, compared by value.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
}
