// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.*;

import java.util.*;

public record Component(String key, Object[] args) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    /**
     * Ignores style; Minecraft's withStyle applies it.
     */
    public Component withStyle(ChatFormatting style) { return this; }

    public String getString() { return String.format(LANGUAGE.getOrDefault(key, key), args); }
}
