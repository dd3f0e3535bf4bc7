// Stand-in for the game, for this mod.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final List<Component> overlayMessages = new ArrayList<>();
    private GameType gameMode = GameType.SURVIVAL;
    private boolean shiftKeyDown;

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    @Override public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }
    /** The action bar: messages are kept in the order they came. */
    public void sendOverlayMessage(Component message) { overlayMessages.add(message); }
    public List<Component> overlayMessages() { return overlayMessages; }

    @Override
    public void syncFrom(Entity source) {
        super.syncFrom(source);
        gameMode = ((Player) source).gameMode;
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
        // Touches nearby entities even when dead or a spectator; the game skips touching in those
        // cases.
        for (Entity touched : level().getEntitiesOfClass(Entity.class, getBoundingBox().inflate(1.0D, 0.5D, 1.0D), e -> e != this)) {
            touched.playerTouch(this);
        }
    }
}
