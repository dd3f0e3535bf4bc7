/*
 * Renders the skewer, dash phantom and execute marker through the entity render dispatcher and
 * inspects what each submits. Each test adds the entity on the server and ticks once so the client
 * holds a copy under the same id. It then renders that copy into a fresh collector.
 */
package net.calbevel.bloodharbourripper.client.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.mojang.blaze3d.vertex.PoseStack;
import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.calbevel.bloodharbourripper.TestWorld;
import net.calbevel.bloodharbourripper.entity.BoneSkewerEntity;
import net.calbevel.bloodharbourripper.entity.DashPhantomEntity;
import net.calbevel.bloodharbourripper.entity.ExecuteMarkerEntity;
import net.calbevel.bloodharbourripper.item.SkewerTier;
import net.calbevel.bloodharbourripper.registry.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RenderersTest {
    private final TestWorld world = new TestWorld();

    /** Renders {@code entity} and returns the one thing it submitted. */
    private static SubmitNodeCollector.Node render(Entity entity) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        Minecraft.getInstance().getEntityRenderDispatcher().submit(entity, 0.0F, new PoseStack(), collector);
        // Zero nodes also fail here, as for an entity type with no registered renderer, which the
        // dispatcher skips.
        assertEquals(1, collector.nodes.size());
        return collector.nodes.get(0);
    }

    @Test
    void skewerIsItsTiersItemAlongItsFlight() {
        BoneSkewerEntity skewer = new BoneSkewerEntity(world.level, world.serverPlayer, new ItemStack(ModItems.BONE_SKEWER_RAW.get()), SkewerTier.RAW);
        // Pitch -20 and yaw 45 with no spread make every velocity component non-zero, so all three
        // blade checks count.
        skewer.shootFromRotation(world.serverPlayer, -20, 45, 0, 1, 0);
        world.level.addFreshEntity(skewer);
        world.tick(1);
        SubmitNodeCollector.Node node = render(world.mc.level.getEntity(skewer.getId()));

        assertEquals(ModItems.BONE_SKEWER_RAW.get(), ((ItemStack) node.submitted()).getItem());
        // The item's (1, 1, 0) diagonal is taken as the blade; transformDirection drops
        // translation, so the renderer's rotation and scale alone must turn it along the flight.
        Vector3f blade = node.pose().transformDirection(new Vector3f(1, 1, 0)).normalize();
        Vec3 flight = skewer.getDeltaMovement().normalize();
        assertEquals(flight.x, blade.x, 1.0E-4);
        assertEquals(flight.y, blade.y, 1.0E-4);
        assertEquals(flight.z, blade.z, 1.0E-4);
    }

    @Test
    void phantomIsThePlayerModelInTheOwnersSkin() {
        DashPhantomEntity phantom = DashPhantomEntity.create(world.level, world.serverPlayer, new Vec3(0, 1, -1.5));
        world.level.addFreshEntity(phantom);
        world.tick(1);
        SubmitNodeCollector.Node node = render(world.mc.level.getEntity(phantom.getId()));

        assertInstanceOf(PlayerModel.class, node.submitted());
        // The expected path is the client player's skin, so the phantom must draw its owner's
        // skin.
        assertEquals(world.player.getSkin().body().texturePath(), node.renderType().texture());
        assertEquals("entity_translucent", node.renderType().name());
        // >>> 24 keeps the color's top byte, its alpha; 0x4D is 77 of 255, about 30% opaque.
        assertEquals(0x4D, node.color() >>> 24, "translucent");
    }

    @Test
    void markerIsAFlatSquarePulsingWithAge() {
        ExecuteMarkerEntity marker = ExecuteMarkerEntity.create(world.level, world.serverPlayer, world.mob(0, 5, 5));
        world.level.addFreshEntity(marker);
        world.tick(1);
        Entity drawn = world.mc.level.getEntity(marker.getId());
        SubmitNodeCollector.Node young = render(drawn);
        drawn.tickCount = ExecuteMarkerEntity.DELAY_TICKS;
        SubmitNodeCollector.Node due = render(drawn);

        assertEquals(BloodHarbourRipper.id("textures/effect/execute_marker.png"), due.renderType().texture());
        assertEquals(4, due.vertices().size());
        due.vertices().forEach(vertex -> assertEquals(0.01F, vertex.y, 1.0E-5F));
        assertEquals(1.6F, width(due), 1.0E-5F);
        // When due, the square is exactly 1.6 wide, so the pulse term vanishes there; young
        // expects 1.6 × (1 + sin(3.6) × 0.1) ≈ 1.6 × 0.956 ≈ 1.53.
        assertEquals(1.6F * (1.0F + (float) Math.sin(12 * 0.3F) * 0.1F), width(young), 1.0E-5F);
    }

    /**
     * Largest minus smallest vertex x; this equals the side only while the square is not turned
     * about the vertical.
     */
    private static float width(SubmitNodeCollector.Node square) {
        return (float) (square.vertices().stream().mapToDouble(vertex -> vertex.x).max().getAsDouble()
                - square.vertices().stream().mapToDouble(vertex -> vertex.x).min().getAsDouble());
    }
}
