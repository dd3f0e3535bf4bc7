/*
 * Checks that holding the bone skewer makes the client draw a weakened mob glowing but not a
 * healthy one, and that the glow ends once another item is held.
 */
package net.calbevel.bloodharbourripper.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.calbevel.bloodharbourripper.TestWorld;
import net.calbevel.bloodharbourripper.registry.ModItems;
import org.junit.jupiter.api.Test;

class ExecuteHighlightTest {
    private final TestWorld world = new TestWorld();

    @Test
    void validTargetsGlowWhileTheSkewerIsHeld() {
        int weak = world.mob(0, 5, 5).getId();
        int healthy = world.mob(0, -5, 20).getId();
        world.hold(ModItems.BONE_SKEWER.get());
        world.tick(1);
        assertTrue(world.mc.shouldEntityAppearGlowing(world.mc.level.getEntity(weak)));
        assertFalse(world.mc.shouldEntityAppearGlowing(world.mc.level.getEntity(healthy)));

        // No tick runs after the switch, so the glow must follow the currently held item at once.
        world.hold(ModItems.JAULL_FISH_VIAL.get());
        assertFalse(world.mc.shouldEntityAppearGlowing(world.mc.level.getEntity(weak)));
    }
}
