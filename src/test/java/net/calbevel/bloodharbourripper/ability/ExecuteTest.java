/*
 * Exercises the execute ability, from key press to kill. It covers the marker delay, drops,
 * experience, the teleport, the particle order and the cooldown. It also covers client-side
 * refusals and server-side target checks. Further cases cover a marker whose target vanishes,
 * bonus loot under the drop game rule, and the AbilityCooldowns arithmetic.
 */
package net.calbevel.bloodharbourripper.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.calbevel.bloodharbourripper.TestWorld;
import net.calbevel.bloodharbourripper.entity.ExecuteMarkerEntity;
import net.calbevel.bloodharbourripper.registry.ModItems;
import net.calbevel.bloodharbourripper.registry.ModSounds;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ExecuteTest {
    private final TestWorld world = new TestWorld();

    /**
     * The C key drives the execute mapping, and one tick lets the client read it and send the
     * request.
     */
    private void pressExecute() {
        KeyMapping.click(GLFW.GLFW_KEY_C);
        world.tick(1);
    }

    @Test
    void executeFromTheKeyToTheKill() {
        // A table that drops one vial, so the normal death drop and the bonus roll each leave one
        // item entity.
        world.server.loadLootTable(TestWorld.MOB.getDefaultLootTable(),
                LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(ModItems.JAULL_FISH_VIAL.get()))).build());
        // The mob stands at x 0, z 5 with 5 health, which counts as weakened and in range.
        TestWorld.Mob weak = world.mob(0, 5, 5);
        world.player.setShiftKeyDown(true);
        world.hold(ModItems.BONE_SKEWER.get());
        world.tick(1);

        pressExecute();
        assertEquals("Execute!", world.lastMessage());
        assertTrue(world.played(ModSounds.EXECUTE.get()));
        assertEquals(1, world.all(ExecuteMarkerEntity.class).size());
        // After 11 more ticks the target is still alive, and the kill lands on the twelfth, once
        // the marker has run its course.
        world.tick(11);
        assertTrue(weak.isAlive(), "the kill waits for the marker");
        world.tick(1);

        assertFalse(weak.isAlive());
        assertSame(world.serverPlayer, weak.getLastDamageSource().getEntity());
        // Two item entities: one from the death's own loot roll and one from the bonus roll.
        assertEquals(2, world.all(ItemEntity.class).size(), "the death's drop and the bonus one");
        // The orb's value of 5 matches Mob's xpReward, so the kill is credited to a player.
        assertEquals(5, world.all(ExperienceOrb.class).get(0).getValue());
        assertEquals(5, world.player.getZ(), "carried onto the target");
        // Exactly four particle sends, in this order.
        assertEquals(List.of(ParticleTypes.BUBBLE_POP, ParticleTypes.BUBBLE_COLUMN_UP, ParticleTypes.SPLASH, ParticleTypes.FISHING),
                world.level.particles.stream().map(ServerLevel.SentParticles::type).toList());
        assertTrue(world.all(ExecuteMarkerEntity.class).isEmpty());

        pressExecute();
        // Pressing again right away is refused with the remaining time, still above 4 seconds.
        assertTrue(world.lastMessage().matches("Execute is ready in 4\\.\\d s"), world.lastMessage());
    }

    @Test
    void noTargetInRangeShowsAMessageAndSendsNothing() {
        // Full health of 20 at z 5 is not weakened. Health 5 at z 13 is weakened but too far away.
        world.mob(0, 5, 20);
        world.mob(0, 13, 5);
        world.player.setShiftKeyDown(true);
        world.hold(ModItems.BONE_SKEWER.get());
        world.tick(1);
        pressExecute();
        assertEquals("No weakened target in range", world.lastMessage());
        assertTrue(world.all(ExecuteMarkerEntity.class).isEmpty());
    }

    @Test
    void nothingHappensWithoutSneakingOrTheSkewer() {
        world.mob(0, 5, 5);
        // First press: holding the skewer without sneaking. Second press: sneaking with the raw
        // tier. Neither gives any message.
        world.hold(ModItems.BONE_SKEWER.get());
        pressExecute();
        world.player.setShiftKeyDown(true);
        world.hold(ModItems.BONE_SKEWER_RAW.get());
        pressExecute();
        assertNull(world.lastMessage());
    }

    @Test
    void serverRefusesInvalidTargetsAndItsOwnCooldown() {
        ServerPlayer player = world.serverPlayer;
        player.setShiftKeyDown(true);
        player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, new net.minecraft.world.item.ItemStack(ModItems.BONE_SKEWER.get()));
        // At z 7 with 7 health the mob is not weak enough. The ally at z 5 is weak but shares the
        // player's team.
        TestWorld.Mob healthy = world.mob(0, 5, 7);
        TestWorld.Mob ally = world.mob(0, 5, 5);
        player.setTeam("crew");
        ally.setTeam("crew");
        ServerPlayer creative = new ServerPlayer(world.level);
        // A 1-health player at z 12 is weak and exactly at the range limit, but creative mode
        // makes it invalid for now.
        creative.setPos(0, 0, 12);
        creative.setHealth(1);
        creative.setGameMode(GameType.CREATIVE);
        world.level.addFreshEntity(creative);
        // Ids in order: unhealthy enough, teammate, creative player, the requester itself, and an
        // id no entity has. Each one must be refused.
        for (int id : new int[] {healthy.getId(), ally.getId(), creative.getId(), player.getId(), -1}) {
            ExecuteAbility.handleRequest(player, id);
        }
        assertTrue(world.all(ExecuteMarkerEntity.class).isEmpty());

        creative.setGameMode(GameType.SURVIVAL);
        // Once the player is back in survival, the server's own search picks it at 12 blocks.
        assertSame(creative, Targeting.findExecuteTarget(player), "exactly in range");
        ExecuteAbility.handleRequest(player, creative.getId());
        // The first request triggers the cooldown, so the immediate repeat spawns no second
        // marker.
        ExecuteAbility.handleRequest(player, creative.getId());
        assertEquals(1, world.all(ExecuteMarkerEntity.class).size(), "the second request is inside the cooldown");
    }

    @Test
    void markerRemovesItselfWhenItsTargetIsGone() {
        TestWorld.Mob weak = world.mob(0, 5, 5);
        // The marker is built and spawned directly, then its target is discarded. One tick is
        // enough for the marker to remove itself.
        ExecuteMarkerEntity marker = ExecuteMarkerEntity.create(world.level, world.serverPlayer, weak);
        world.level.addFreshEntity(marker);
        weak.discard();
        world.tick(1);
        assertTrue(marker.isRemoved());
    }

    @Test
    void bonusLootFollowsTheGameRuleAndBabiesGiveNoExperience() {
        world.server.loadLootTable(TestWorld.MOB.getDefaultLootTable(),
                LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(ModItems.JAULL_FISH_VIAL.get()))).build());
        // MOB_DROPS turned off must suppress both the death drop and the bonus roll.
        world.level.getGameRules().set(GameRules.MOB_DROPS, false);
        TestWorld.Mob baby = world.mob(0, 5, 5);
        baby.baby = true;
        // A random UUID stands for an executor who is no longer online. The kill still happens.
        ExecuteAbility.performExecution(world.level, UUID.randomUUID(), baby);
        assertFalse(baby.isAlive(), "an executor who left still kills");
        assertTrue(world.all(ItemEntity.class).isEmpty());
        // A baby gives no experience even though xpReward is 5.
        assertTrue(world.all(ExperienceOrb.class).isEmpty());
    }

    @Test
    void cooldownCountsDownAndForgivesAClockGoingBack() {
        // A 100-tick cooldown. Triggering at 1000 leaves 60 at 1040 and 0 at 1100. Asking at 900,
        // before the trigger time, returns 0 rather than a value above 100.
        AbilityCooldowns cooldowns = new AbilityCooldowns(100);
        UUID player = UUID.randomUUID();
        assertEquals(0, cooldowns.remaining(player, 1000));
        cooldowns.trigger(player, 1000);
        assertEquals(60, cooldowns.remaining(player, 1040));
        assertEquals(0, cooldowns.remaining(player, 1100));
        assertEquals(0, cooldowns.remaining(player, 900));
    }
}
