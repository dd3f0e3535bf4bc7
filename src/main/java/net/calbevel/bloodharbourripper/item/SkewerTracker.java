package net.calbevel.bloodharbourripper.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.calbevel.bloodharbourripper.entity.BoneSkewerEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Tracks which skewer a player currently has out, one per player.
 * Held in memory only; not persisted.
 */
public final class SkewerTracker {
    /**
     * Keyed by player UUID, so a tracked skewer is lost on restart. At most one entry per player.
     */
    private static final Map<UUID, BoneSkewerEntity> ACTIVE = new HashMap<>();

    private SkewerTracker() {
    }

    public static void track(Player player, BoneSkewerEntity skewer) {
        ACTIVE.put(player.getUUID(), skewer);
    }

    public static void untrack(Player player, BoneSkewerEntity skewer) {
        // The two-argument remove clears the entry only while it still maps to this skewer. A
        // stale skewer therefore cannot untrack a newer one.
        ACTIVE.remove(player.getUUID(), skewer);
    }

    /** Returns the live tracked skewer, or {@code null} (clearing a dead/removed entry). */
    public static BoneSkewerEntity get(Player player) {
        BoneSkewerEntity skewer = ACTIVE.get(player.getUUID());
        // Dead or removed entries are pruned here, so a stale entry never blocks a new throw.
        if (skewer != null && (skewer.isRemoved() || !skewer.isAlive())) {
            ACTIVE.remove(player.getUUID());
            return null;
        }
        return skewer;
    }
}
