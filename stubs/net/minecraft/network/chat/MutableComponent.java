// Stand-in for Minecraft's MutableComponent: keeps its translation key and the formatting applied (no language files).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String key;
    private final List<ChatFormatting> formatting = new ArrayList<>();

    MutableComponent(String key) {
        this.key = key;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        formatting.add(format);
        return this;
    }

    public List<ChatFormatting> getFormatting() {
        return formatting;
    }

    @Override
    public String getString() {
        return key;
    }
}
