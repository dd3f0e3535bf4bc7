/*
 * Declares six sound events on RegistryHelper's sound register, each registered under the same mod
 * id and path it plays by. ModLoadTest expects exactly these six entries.
 */
package net.calbevel.bloodharbourripper.registry;

import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

/** The mod's sound events. */
public final class ModSounds {

    public static final DeferredHolder<SoundEvent, SoundEvent> DASH = register("dash");
    public static final DeferredHolder<SoundEvent, SoundEvent> EXECUTE = register("execute");
    public static final DeferredHolder<SoundEvent, SoundEvent> BONE_SKEWER_CHARGING = register("bone_skewer_charging");
    public static final DeferredHolder<SoundEvent, SoundEvent> BONE_SKEWER_HIT = register("bone_skewer_hit");
    public static final DeferredHolder<SoundEvent, SoundEvent> BONE_SKEWER_RETURN = register("bone_skewer_return");
    public static final DeferredHolder<SoundEvent, SoundEvent> BONE_SKEWER_RELEASE = register("bone_skewer_release");

    private ModSounds() {
    }

    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        // createVariableRangeEvent lets the hearing range follow the volume passed at play time
        // rather than using a fixed range.
        return RegistryHelper.SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(BloodHarbourRipper.id(name)));
    }

    /** Loads this class, so its entries are added before the registers are bound. */
    public static void init() {
    }
}
