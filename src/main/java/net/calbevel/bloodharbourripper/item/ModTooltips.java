package net.calbevel.bloodharbourripper.item;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/** Appends the data-driven {@code .desc} lines plus the mod credit to an item tooltip. */
public final class ModTooltips {
    private ModTooltips() {
    }

    /** Adds {@code item.<id>.desc} (plus optional {@code .desc.2}, {@code .desc.3}, ...) and the mod-name line. */
    public static void append(Item item, Consumer<Component> tooltipAdder) {
        // The key is built from the registry id, for example item.<namespace>.<path>.desc.
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        String key = "item." + id.getNamespace() + "." + id.getPath() + ".desc";
        // The first line is always added, even when no translation exists for the key.
        tooltipAdder.accept(Component.translatable(key).withStyle(ChatFormatting.GRAY));
        // Stops at the first missing number. With .desc.2 and .desc.4 but no .desc.3, only .desc.2
        // is shown.
        for (int line = 2; Language.getInstance().has(key + "." + line); line++) {
            tooltipAdder.accept(Component.translatable(key + "." + line).withStyle(ChatFormatting.GRAY));
        }
        // A blank line separates the description from the mod-name line.
        tooltipAdder.accept(Component.empty());
        tooltipAdder.accept(Component.translatable("tooltip.bloodharbourripper.modname")
                .withStyle(ChatFormatting.BLUE, ChatFormatting.ITALIC));
    }
}
