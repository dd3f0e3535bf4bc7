/*
 * Registers the mod's single creative tab through RegistryHelper's deferred register. Its title,
 * icon and contents are built lazily when the register fires, and items are read through their
 * holders at that point.
 */
package net.calbevel.bloodharbourripper.registry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;

/** The mod's creative tab, listing every mod item. */
public final class ModCreativeTabs {

    /**
     * The builder supplier runs only when the creative-tab register is bound, so ModItems entries
     * must exist by then.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = RegistryHelper.CREATIVE_TABS.register("main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.bloodharbourripper"))
                    .icon(() -> new ItemStack(ModItems.BONE_SKEWER.get()))
                    .displayItems((parameters, output) -> {
                        // The accept order sets the tab's display order, which ModLoadTest checks:
                        // skeleton, raw, advanced skewer, then vial.
                        output.accept(ModItems.BONE_SKEWER_SKELETON.get());
                        output.accept(ModItems.BONE_SKEWER_RAW.get());
                        output.accept(ModItems.BONE_SKEWER.get());
                        output.accept(ModItems.JAULL_FISH_VIAL.get());
                    })
                    .build());

    private ModCreativeTabs() {
    }

    /** Loads this class, so its entries are added before the registers are bound. */
    public static void init() {
    }
}
