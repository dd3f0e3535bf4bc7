// Stand-in for the game, written for this mod.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();
    private Component(String key, Object[] args) { this.key = key; this.args = args; }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public static Component empty() { return new Component("", new Object[0]); }
    public Component withStyle(ChatFormatting... formats) { style.addAll(List.of(formats)); return this; }
    public List<ChatFormatting> getStyle() { return style; }
    public String getString() { return key.isEmpty() ? "" : String.format(Language.getInstance().getOrDefault(key), args); }
    @Override public String toString() { return getString(); }
}
