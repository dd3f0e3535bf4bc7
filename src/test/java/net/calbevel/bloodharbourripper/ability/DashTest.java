/*
 * Drives the dash through the client key, one tick at a time. It checks the message, sound,
 * phantom placement, launch velocity and particles, the cooldown refusal, and that the phantom
 * belongs to the dasher and removes itself after its lifetime.
 */
package net.calbevel.bloodharbourripper.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.calbevel.bloodharbourripper.TestWorld;
import net.calbevel.bloodharbourripper.entity.DashPhantomEntity;
import net.calbevel.bloodharbourripper.registry.ModItems;
import net.calbevel.bloodharbourripper.registry.ModSounds;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class DashTest {
    private final TestWorld world = new TestWorld();

    /**
     * Queues one X key click and runs one tick, which is enough for the request to reach the
     * server and be handled.
     */
    private void pressDash() {
        KeyMapping.click(GLFW.GLFW_KEY_X);
        world.tick(1);
    }

    @Test
    void dashFromTheKey() {
        // Sneaking and holding the advanced skewer are both required. The test without sneaking
        // expects no message at all.
        world.player.setShiftKeyDown(true);
        world.hold(ModItems.BONE_SKEWER.get());
        // A pitch of -30 means looking 30° upward, so the dash has an upward component.
        world.player.setXRot(-30);
        pressDash();

        assertEquals("Dash!", world.lastMessage());
        assertTrue(world.played(ModSounds.DASH.get()));
        DashPhantomEntity phantom = world.all(DashPhantomEntity.class).get(0);
        // The phantom sits at half eye height, 1.5 blocks back along the look vector. Vertically
        // that is 0.75 lower, since 1.5 × sin 30° = 0.75.
        assertEquals(world.serverPlayer.getEyeHeight() * 0.5 - 1.5 * Math.sin(Math.toRadians(30)), phantom.getY(), 1.0E-6);
        assertEquals(-1.5 * Math.cos(Math.toRadians(30)), phantom.getZ(), 1.0E-6, "1.5 blocks behind, at mid-body");
        // A speed of 3.6 along the look direction, with the vertical part halved: 3.6 × 0.5 × 0.5
        // = 0.9 up, while z gets 3.6 × cos 30° ≈ 3.118.
        assertEquals(3.6 * Math.sin(Math.toRadians(30)) * 0.5, world.player.getDeltaMovement().y, 1.0E-6, "vertical halved");
        assertEquals(3.6 * Math.cos(Math.toRadians(30)), world.player.getDeltaMovement().z, 1.0E-6);
        // The cloud counts of all particle sends must total 20.
        assertEquals(20, world.level.particles.stream().filter(p -> p.type() == ParticleTypes.CLOUD).mapToInt(ServerLevel.SentParticles::count).sum());
        world.tick(1);
        // A push of about 3.1 blocks per tick along z takes the client player past z 3 in one
        // tick.
        assertTrue(world.player.getZ() > 3, "the client player moves");

        pressDash();
        // One tick after the 5-tick-long dash cycle, the remaining time reads 4.x seconds. No
        // second phantom appears.
        assertTrue(world.lastMessage().matches("Dash is ready in 4\\.\\d s"), world.lastMessage());
        assertEquals(1, world.all(DashPhantomEntity.class).size());
    }

    @Test
    void nothingHappensWithoutSneaking() {
        world.hold(ModItems.BONE_SKEWER.get());
        pressDash();
        assertNull(world.lastMessage());
        assertTrue(world.all(DashPhantomEntity.class).isEmpty());
    }

    @Test
    void phantomBelongsToTheDasherAndRemovesItself() {
        world.player.setShiftKeyDown(true);
        world.hold(ModItems.BONE_SKEWER.get());
        pressDash();
        DashPhantomEntity phantom = world.all(DashPhantomEntity.class).get(0);
        assertSame(world.serverPlayer, phantom.getOwner());
        assertSame(world.player, ((DashPhantomEntity) world.mc.level.getEntity(phantom.getId())).getOwner(), "on the client too");

        // After LIFETIME_TICKS further ticks the server discards the phantom, and the client copy
        // disappears with it.
        world.tick(DashPhantomEntity.LIFETIME_TICKS);
        assertTrue(phantom.isRemoved());
        assertNull(world.mc.level.getEntity(phantom.getId()));
    }
}
