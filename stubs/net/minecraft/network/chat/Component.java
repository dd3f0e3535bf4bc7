// Stand-in for the game, for this mod.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
    private final String key;
    private final Object[] args;
    private Component(String key, Object[] args) { this.key = key; this.args = args; }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public static Component empty() { return new Component("", new Object[0]); }
    /** Text here has no look, so styles change nothing. */
    public Component withStyle(ChatFormatting... formats) { return this; }
    public String getString() { return key.isEmpty() ? "" : String.format(Language.getInstance().getOrDefault(key), args); }
    @Override public String toString() { return getString(); }
}
