/*
 * Drives the bone skewer items and their thrown entity through a test world that runs a client
 * tick, then a server tick. Most tests throw by holding a skewer, charging with a client use and
 * releasing. They read the live entity back through SkewerTracker, then tick and check hits,
 * recall, the return and pickup. Others cover a nearly broken stack, shields, the owner's death,
 * the DealtDamage flag, the charge sound and the tooltip.
 */
package net.calbevel.bloodharbourripper.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.calbevel.bloodharbourripper.TestWorld;
import net.calbevel.bloodharbourripper.entity.BoneSkewerEntity;
import net.calbevel.bloodharbourripper.registry.ModEntityTypes;
import net.calbevel.bloodharbourripper.registry.ModItems;
import net.calbevel.bloodharbourripper.registry.ModSounds;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.storage.TagValueStore;
import org.junit.jupiter.api.Test;

class BoneSkewerTest {
    private final TestWorld world = new TestWorld();

    /** Charges for {@code ticks}, then lets go. */
    private void chargeAndRelease(int ticks) {
        world.mc.useItem(InteractionHand.MAIN_HAND);
        // The use time counts these ticks: the first test shows that 9 throws nothing and 10
        // throws.
        world.tick(ticks);
        world.mc.releaseUsingItem();
    }

    private BoneSkewerEntity throwSkewer(Item item) {
        world.hold(item);
        chargeAndRelease(10);
        // Returns what SkewerTracker holds for the server player after a 10-tick charge, the
        // shortest that throws, or null if nothing flew.
        return SkewerTracker.get(world.serverPlayer);
    }

    @Test
    void chargedReleaseThrowsAndSecondUseRecalls() {
        ItemStack stack = world.hold(ModItems.BONE_SKEWER_RAW.get());
        chargeAndRelease(9);
        assertNull(SkewerTracker.get(world.serverPlayer), "under 10 ticks throws nothing");

        chargeAndRelease(10);
        BoneSkewerEntity skewer = SkewerTracker.get(world.serverPlayer);
        assertEquals(ModEntityTypes.BONE_SKEWER_RAW.get(), skewer.getType());
        assertEquals(SkewerTier.RAW.velocity, skewer.getDeltaMovement().length(), 1.0E-6);
        // Rotations start at zero, and in Minecraft yaw 0 faces +z, so the flight's unit vector
        // must be nearly (0, 0, 1).
        assertTrue(skewer.getDeltaMovement().normalize().z > 0.99, "flies along the look");
        assertEquals(1, stack.getDamageValue());
        assertEquals(1, world.serverPlayer.getStat(Stats.ITEM_USED.get(stack.getItem())));
        assertTrue(world.played(ModSounds.BONE_SKEWER_RELEASE.get()));

        // With the skewer out, a second use recalls it instead of charging. The 60-tick cooldown
        // set here makes Minecraft.useItem return early until the cooldown runs out or is cleared.
        world.mc.useItem(InteractionHand.MAIN_HAND);
        assertTrue(skewer.isNoPhysics(), "recalled");
        assertEquals(60, world.serverPlayer.getCooldowns().getRemainingTicks(stack));
        assertTrue(world.played(ModSounds.BONE_SKEWER_RETURN.get()));
    }

    @Test
    void stackOneUseFromBreakingFails() {
        ItemStack stack = world.hold(ModItems.BONE_SKEWER.get());
        // One point below max damage: a throw costs one point, as asserted above, so the next
        // throw would break the stack and use must fail.
        stack.setDamageValue(stack.getMaxDamage() - 1);
        world.tick(1);
        assertEquals(InteractionResult.FAIL, stack.getItem().use(world.level, world.serverPlayer, InteractionHand.MAIN_HAND));
        assertFalse(world.serverPlayer.isUsingItem());
    }

    @Test
    void hitDamagesSlowsWithersPullsAndBouncesOffOneTarget() {
        TestWorld.Mob first = world.mob(0, 8, 20);
        TestWorld.Mob behind = world.mob(0, 8.5, 20);
        BoneSkewerEntity skewer = throwSkewer(ModItems.BONE_SKEWER.get());
        world.tick(3);

        assertEquals(20 - SkewerTier.ADVANCED.thrownDamage, first.getHealth());
        assertNotNull(first.getEffect(MobEffects.SLOWNESS));
        assertNotNull(first.getEffect(MobEffects.WITHER));
        // The pull is capped: the mob's z velocity is exactly -pullMax, back toward the owner,
        // from whom the skewer flew along +z.
        assertEquals(-SkewerTier.ADVANCED.pullMax, first.getDeltaMovement().z, 1.0E-6, "pulled toward the owner, capped");
        assertTrue(world.played(ModSounds.BONE_SKEWER_HIT.get()));
        assertTrue(skewer.getDeltaMovement().z < 0, "bounced off");
        world.tick(5);
        assertTrue(skewer.isNoPhysics(), "returning");
        assertEquals(20, behind.getHealth(), "one target per throw");
    }

    @Test
    void hitLowersAShieldAndPutsItOnCooldown() {
        ServerPlayer blocker = new ServerPlayer(world.level);
        world.server.getPlayerList().placeNewPlayer(blocker);
        blocker.setPos(0, 0, 5);
        // With a BLOCK use animation the item's use counts as blocking; the 72000-tick duration
        // keeps that use from ending on its own during the test.
        ItemStack shield = new ItemStack(new Item(new Item.Properties()) {
            @Override
            public ItemUseAnimation getUseAnimation(ItemStack stack) {
                return ItemUseAnimation.BLOCK;
            }

            @Override
            public int getUseDuration(ItemStack stack, net.minecraft.world.entity.LivingEntity entity) {
                return 72000;
            }
        });
        blocker.setItemInHand(InteractionHand.MAIN_HAND, shield);
        blocker.startUsingItem(InteractionHand.MAIN_HAND);
        throwSkewer(ModItems.BONE_SKEWER_RAW.get());
        world.tick(2);

        assertFalse(blocker.isBlocking());
        assertEquals(100, blocker.getCooldowns().getRemainingTicks(shield));
        // The hit still deals the RAW damage and slows through the raised shield, but RAW adds no
        // wither, unlike ADVANCED above.
        assertEquals(20 - SkewerTier.RAW.thrownDamage, blocker.getHealth());
        assertNotNull(blocker.getEffect(MobEffects.SLOWNESS));
        assertNull(blocker.getEffect(MobEffects.WITHER));
    }

    @Test
    void recalledSkewerFliesHomeAndIsCollected() {
        ItemStack stack = world.hold(ModItems.BONE_SKEWER_SKELETON.get());
        // Yaw -90 turns the throw to +x, since Minecraft's look x is -sin(yaw), here 1.
        world.player.setYRot(-90);
        BoneSkewerEntity skewer = throwSkewer(stack.getItem());
        world.tick(4);
        world.mc.useItem(InteractionHand.MAIN_HAND);
        world.tick(30);

        assertTrue(skewer.isRemoved());
        assertNull(SkewerTracker.get(world.serverPlayer));
        // The recall set 60 ticks and only 30 have passed, so a clear cooldown shows the pickup
        // removed it.
        assertFalse(world.serverPlayer.getCooldowns().isOnCooldown(stack), "the pickup clears the recall cooldown");
    }

    @Test
    void groundedSkewerReturnsAfterFiveTicks() {
        // Pitch 60 aims steeply down; the loop ticks until the skewer's y is no longer above 0.
        world.player.setXRot(60);
        BoneSkewerEntity skewer = throwSkewer(ModItems.BONE_SKEWER_SKELETON.get());
        while (skewer.getY() > 0) world.tick(1);
        world.tick(5);
        assertFalse(skewer.isNoPhysics(), "still stuck");
        // The sixth tick after landing starts the return, and noPhysics is what lets the skewer
        // fly home through blocks.
        world.tick(1);
        assertTrue(skewer.isNoPhysics(), "flying home through blocks");
    }

    @Test
    void skewerDespawnsWhenItsOwnerIsDead() {
        BoneSkewerEntity skewer = throwSkewer(ModItems.BONE_SKEWER_SKELETON.get());
        skewer.recall();
        // The owner is killed while the skewer is recalled; one tick must then remove the skewer.
        world.serverPlayer.hurtServer(world.level, world.level.damageSources().fellOutOfWorld(), 100);
        world.tick(1);
        assertTrue(skewer.isRemoved());
    }

    @Test
    void dealtDamageSurvivesSaveAndLoad() {
        BoneSkewerEntity recalled = new BoneSkewerEntity(ModEntityTypes.BONE_SKEWER.get(), world.level);
        recalled.recall();
        TagValueStore saved = new TagValueStore();
        recalled.saveWithoutId(saved);
        assertTrue(reloaded(saved).getBooleanOr("DealtDamage", false));
        // The helper recalls its skewer before loading, so the flag starts true; reading false
        // shows that a missing key resets the flag instead of keeping it.
        assertFalse(reloaded(new TagValueStore()).getBooleanOr("DealtDamage", true), "missing loads as false");
    }

    /** Loads {@code data} into a recalled skewer and saves it again. */
    private TagValueStore reloaded(TagValueStore data) {
        BoneSkewerEntity skewer = new BoneSkewerEntity(ModEntityTypes.BONE_SKEWER.get(), world.level);
        skewer.recall();
        skewer.load(data);
        TagValueStore saved = new TagValueStore();
        skewer.saveWithoutId(saved);
        return saved;
    }

    @Test
    void chargingSoundFollowsThePlayerUntilTheUseEnds() {
        List<SoundInstance> played = world.mc.getSoundManager().played;
        world.hold(ModItems.BONE_SKEWER.get());
        int before = played.size();
        world.mc.useItem(InteractionHand.MAIN_HAND);
        // Two ticks of charging add exactly one sound, so the loop starts once per use rather than
        // each tick.
        world.tick(2);
        assertEquals(before + 1, played.size(), "one loop a charge");
        AbstractTickableSoundInstance sound = (AbstractTickableSoundInstance) played.get(before);
        assertEquals(ModSounds.BONE_SKEWER_CHARGING.get(), sound.getSound());
        assertTrue(sound.isLooping());

        world.player.setPos(3, 0, 0);
        world.tick(1);
        // The sound's x follows the client player, updated on the tick after the move to x = 3.
        assertEquals(3, sound.getX());
        world.mc.releaseUsingItem();
        world.tick(1);
        assertTrue(sound.isStopped());

        world.mc.useItem(InteractionHand.MAIN_HAND);
        world.tick(1);
        assertNotSame(sound, played.get(played.size() - 1));
        assertFalse(((AbstractTickableSoundInstance) played.get(played.size() - 1)).isStopped());
    }

    @Test
    void tooltipIsTheDescriptionLinesThenTheModName() {
        List<Component> lines = new ArrayList<>();
        // Only the stack and the line consumer are passed; the other arguments are null, so the
        // tooltip lines must not depend on them.
        ModItems.BONE_SKEWER.get().appendHoverText(new ItemStack(ModItems.BONE_SKEWER.get()), null, null, lines::add, null);
        assertEquals(List.of("Thrown, it slows and withers what it strikes and drags it toward you.",
                "Sneak and press Execute to finish a weakened foe nearby.", "Sneak and press Dash to lunge where you look.",
                "", "Blood Harbour Ripper"), lines.stream().map(Component::getString).toList());
    }
}
