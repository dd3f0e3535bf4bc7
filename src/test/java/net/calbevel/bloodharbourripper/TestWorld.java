/*
 * Builds the fixture each test creates. It loads the mod, opens a fresh world and exposes the
 * client, server, overworld and both player views. Helpers spawn a test mob, put an item in the
 * client player's hand, run client ticks, and query spawned entities, played sounds and overlay
 * messages.
 */
package net.calbevel.bloodharbourripper;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.StandInLoader;

/** The mod loaded by the stand-in loader, and a new flat world with one player, facing +Z at the origin. */
public final class TestWorld {
    /**
     * Registered under the "test" namespace, so ModLoadTest's per-mod counts leave it out.
     */
    public static final EntityType<Mob> MOB = EntityType.Builder.of(Mob::new, MobCategory.MISC).sized(0.6F, 1.8F)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("test", "mob")));

    public final Minecraft mc = Minecraft.getInstance();
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer serverPlayer;
    public final LocalPlayer player;

    public TestWorld() {
        StandInLoader.load();
        // A player left over from an earlier TestWorld means a previous world is still loaded.
        if (mc.player != null) {
            // Lets go of anything the last world's player still held in use.
            mc.releaseUsingItem();
            // One tick after releasing lets the release take effect before the new world opens.
            mc.runTick();
        }
        server = StandInLoader.openWorld();
        level = server.overworld();
        serverPlayer = mc.getServerPlayer();
        player = mc.player;
    }

    /**
     * Each tick is one mc.runTick call. DashTest and ExecuteTest count their timings in these
     * steps, such as 12 ticks until an execute kill.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) mc.runTick();
    }

    /**
     * The mob sits at y 0 and gets its health before it is added, so it enters the world already
     * weakened when health is low.
     */
    public Mob mob(double x, double z, float health) {
        Mob mob = new Mob(MOB, level);
        mob.setPos(x, 0.0D, z);
        mob.setHealth(health);
        level.addFreshEntity(mob);
        return mob;
    }

    /**
     * Sets the item on the client player only. Tests that bypass the client set the server
     * player's hand directly.
     */
    public ItemStack hold(Item item) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    public <T> List<T> all(Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    public boolean played(SoundEvent sound) {
        // Checks the sound log of the server overworld for any entry with this exact event.
        return level.sounds.stream().anyMatch(played -> played.sound() == sound);
    }

    public String lastMessage() {
        List<Component> messages = player.overlayMessages();
        // Returns null when no overlay message was shown. Otherwise it returns the newest one.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).getString();
    }

    public static class Mob extends LivingEntity {
        public boolean baby;

        Mob(EntityType<Mob> type, Level level) {
            super(type, level);
            // Five experience per kill, which ExecuteTest checks as the orb's value.
            xpReward = 5;
        }

        @Override
        public boolean isBaby() {
            // A plain public field, so tests can make a baby before killing it.
            return baby;
        }
    }
}
