// Stand-in for Forge's ForgeRegistry: ids to values, and tags read from data/<ns>/tags/<registry>s/<path>.json on the classpath.
package net.minecraftforge.registries;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class ForgeRegistry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    ForgeRegistry(String name) {
        this.key = new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation(name));
    }

    public void register(ResourceLocation id, T value) {
        entries.put(id, value);
    }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }

    public T getValue(ResourceLocation id) {
        return entries.get(id);
    }

    public ResourceKey<Registry<T>> getRegistryKey() {
        return key;
    }

    public ITagManager<T> tags() {
        return this::readTag;
    }

    public interface ITagManager<T> {
        Set<T> getTag(TagKey<T> tag);
    }

    // Every file of the tag on the classpath is merged; ids not in this registry are left out.
    private Set<T> readTag(TagKey<T> tag) {
        String path = "data/" + tag.location().m_135827_() + "/tags/" + key.location().m_135815_() + "s/"
                + tag.location().m_135815_() + ".json";
        Set<T> values = new HashSet<>();
        try {
            for (URL url : Collections.list(ForgeRegistry.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream())) {
                    // Nested "#" tags, object entries and "replace" are not handled here, unlike
                    // vanilla tag loading.
                    for (JsonElement id : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        T value = getValue(new ResourceLocation(id.getAsString()));
                        // Unknown ids are skipped here; vanilla instead fails to load a tag with
                        // missing required entries.
                        if (value != null) values.add(value);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return values;
    }
}
