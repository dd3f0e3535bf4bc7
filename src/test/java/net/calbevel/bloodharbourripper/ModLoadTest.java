/*
 * Checks the loaded mod end to end. It counts registry entries per registry, checks the creative
 * tab's contents and title, and checks the two server-bound payloads in order. It also checks the
 * single vial pool added to one loot table, and the client-side key, renderer and tick
 * registration.
 */
package net.calbevel.bloodharbourripper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.calbevel.bloodharbourripper.client.ModKeyMappings;
import net.calbevel.bloodharbourripper.network.DashPayload;
import net.calbevel.bloodharbourripper.network.ExecutePayload;
import net.calbevel.bloodharbourripper.registry.ModCreativeTabs;
import net.calbevel.bloodharbourripper.registry.ModItems;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.neoforged.fml.StandInLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModLoadTest {
    private final TestWorld world = new TestWorld();

    @Test
    void everyEntryIsRegisteredUnderTheModId() {
        // The count list follows the order of StandInLoader.REGISTRIES, so the expected 6, 5, 4
        // and 1 pair with sounds, entity types, items and tabs.
        List<Long> counts = StandInLoader.REGISTRIES.stream().map(ModLoadTest::modEntries).toList();
        // Sounds, entity types, items, creative tabs.
        assertEquals(List.of(6L, 5L, 4L, 1L), counts);
    }

    private static long modEntries(Registry<?> registry) {
        // Only ids in the mod's namespace count, so TestWorld's "test:mob" type and vanilla
        // entries never add to the totals.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(BloodHarbourRipper.MOD_ID)).count();
    }

    @Test
    void creativeTabListsTheModItems() {
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        assertEquals(List.of(ModItems.BONE_SKEWER_SKELETON.get(), ModItems.BONE_SKEWER_RAW.get(), ModItems.BONE_SKEWER.get(),
                ModItems.JAULL_FISH_VIAL.get()), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        // The title string comes from resolving the itemGroup.bloodharbourripper translation key.
        assertEquals("Blood Harbour Ripper", tab.getDisplayName().getString());
    }

    @Test
    void bothPayloadsAreHandledOnTheServer() {
        // The expected order, execute then dash, matches the playToServer call order in
        // ModNetworking.
        assertEquals(List.of(ExecutePayload.TYPE.id(), DashPayload.TYPE.id()), List.copyOf(PayloadRegistrar.toServer()));
    }

    @Test
    void vialPoolIsAddedToTheAncientCityTableAlone() {
        // The ancient city table must hold exactly one pool, and that pool's first entry must be
        // the vial.
        List<LootPool> ancientCity = world.server.getLootTable(BuiltInLootTables.ANCIENT_CITY).getPools();
        assertEquals(1, ancientCity.size());
        assertEquals(ModItems.JAULL_FISH_VIAL.get(), ancientCity.get(0).getEntries().get(0).item());
        // The simple dungeon table must stay without pools, which shows the vial pool reaches only
        // the ancient city table.
        assertTrue(world.server.getLootTable(BuiltInLootTables.SIMPLE_DUNGEON).getPools().isEmpty());
    }

    @Test
    void clientLoadRegistersKeysRenderersAndTheTick() {
        assertEquals(List.of(ModKeyMappings.CATEGORY), StandInLoader.keyMappings.categories);
        assertEquals(List.of(ModKeyMappings.EXECUTE, ModKeyMappings.DASH), StandInLoader.keyMappings.mappings);
        // Five rendered types, one for each entity type that ModEntityTypes registers.
        assertEquals(5, world.mc.getEntityRenderDispatcher().getRenderedTypes().size());

        // The X key drives the dash mapping. One tick lets the client tick handler consume that
        // click.
        KeyMapping.click(GLFW.GLFW_KEY_X);
        world.tick(1);
        assertFalse(ModKeyMappings.DASH.consumeClick(), "the client tick drains the key's clicks");
    }
}
