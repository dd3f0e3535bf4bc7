package net.calbevel.bloodharbourripper.ability;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Per-player cooldown ledger for one ability.
 *
 * <p>Make one instance per ability per side. The client copy drives the
 * action-bar messages, while the server copy is the one that actually grants
 * the ability.
 */
public final class AbilityCooldowns {

    private final long durationTicks;
    private final Map<UUID, Long> lastUse = new HashMap<>();

    public AbilityCooldowns(long durationTicks) {
        this.durationTicks = durationTicks;
    }

    /** Ticks left on {@code player}'s cooldown, {@code 0} once it may be used again. */
    public long remaining(UUID player, long gameTime) {
        Long last = lastUse.get(player);

        // No entry means the player never used the ability. A game time earlier than the recorded
        // use counts as ready, so a clock that went backwards never locks anyone out.
        if (last == null || gameTime < last) {
            return 0L;
        }

        // Example: duration 100, used at 1000, now 1040 gives 60. At 1100 or later it gives 0.
        return Math.max(0L, durationTicks - (gameTime - last));
    }

    /** Starts {@code player}'s cooldown at {@code gameTime}. */
    public void trigger(UUID player, long gameTime) {
        lastUse.put(player, gameTime);
    }

    /** Forgets everyone. */
    public void clear() {
        lastUse.clear();
    }
}
