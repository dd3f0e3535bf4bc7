// Stand-in for the game, for this mod.
// Runs the client and its integrated server in one thread. The mod's mixin MinecraftMixin is
// applied here by hand: this class extends it and calls its injection at the head of
// shouldEntityAppearGlowing.
package net.minecraft.client;

import java.util.List;

import net.calbevel.bloodharbourripper.mixin.MinecraftMixin;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Minecraft extends MinecraftMixin {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientLevel level;
    private final SoundManager soundManager = new SoundManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private MinecraftServer server;
    private ServerPlayer serverPlayer;

    public static Minecraft getInstance() { return INSTANCE; }
    public SoundManager getSoundManager() { return soundManager; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    /** The local player's counterpart on the integrated server: the sender of what the client sends. */
    public ServerPlayer getServerPlayer() { return serverPlayer; }

    public boolean shouldEntityAppearGlowing(Entity entity) {
        CallbackInfoReturnable<Boolean> callback = new CallbackInfoReturnable<>("shouldEntityAppearGlowing", true);
        bhr$highlightExecuteTargets(entity, callback);
        return callback.isCancelled() && callback.getReturnValue();
    }

    /** Joins {@code server}'s world with one player, as opening a singleplayer world does. */
    public void joinWorld(MinecraftServer server) {
        this.server = server;
        serverPlayer = new ServerPlayer(server.overworld());
        server.getPlayerList().placeNewPlayer(serverPlayer);
        level = new ClientLevel();
        player = new LocalPlayer(level);
        player.setId(serverPlayer.getId());
        player.setUUID(serverPlayer.getUUID());
        level.addFreshEntity(player);
        receive();
    }

    /** One client tick, then one server tick, with the connection carrying state each way. */
    public void runTick() {
        player.tick();
        send();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        soundManager.tick();
        server.tickServer();
        receive();
    }

    /** Right-click: the held item is used on the client, then on the server, unless it cools down. */
    public void useItem(InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (stack.isEmpty() || serverPlayer.getCooldowns().isOnCooldown(stack)) return;
        stack.getItem().use(level, player, hand);
        send();
        serverPlayer.getItemInHand(hand).getItem().use(server.overworld(), serverPlayer, hand);
    }

    /** Letting go of right-click: both sides stop using the item. */
    public void releaseUsingItem() {
        player.releaseUsingItem();
        send();
        serverPlayer.releaseUsingItem();
    }

    private void send() {
        serverPlayer.setPos(player.getX(), player.getY(), player.getZ());
        serverPlayer.setXRot(player.getXRot());
        serverPlayer.setYRot(player.getYRot());
        serverPlayer.setShiftKeyDown(player.isShiftKeyDown());
        for (InteractionHand hand : InteractionHand.values()) serverPlayer.setItemInHand(hand, player.getItemInHand(hand));
    }

    private void receive() {
        ServerLevel world = server.overworld();
        level.setGameTime(world.getGameTime());
        player.setPos(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
        player.setTeam(serverPlayer.getTeam());
        if (serverPlayer.syncVelocity) {
            player.setDeltaMovement(serverPlayer.getDeltaMovement());
            serverPlayer.syncVelocity = false;
        }
        for (Entity entity : List.copyOf(world.getAllEntities())) {
            Entity copy = level.getEntity(entity.getId());
            if (copy == null && (copy = entity instanceof Player ? new RemotePlayer(level) : entity.getType().create(level)) != null) {
                copy.setId(entity.getId());
                copy.setUUID(entity.getUUID());
                level.addFreshEntity(copy);
            }
            if (copy != null && copy != player) copy.syncFrom(entity);
        }
        level.getAllEntities().removeIf(copy -> world.getEntity(copy.getId()) == null);
    }
}
