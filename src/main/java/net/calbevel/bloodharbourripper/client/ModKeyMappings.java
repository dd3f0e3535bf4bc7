package net.calbevel.bloodharbourripper.client;

import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.minecraft.client.KeyMapping;
import org.lwjgl.glfw.GLFW;

/**
 * Shared {@link KeyMapping} definitions.
 */
public final class ModKeyMappings {

    /** Keybind category shared by all Blood Harbour Ripper keys. */
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            BloodHarbourRipper.id("main")
    );

    /** Triggers the execute ability. */
    public static final KeyMapping EXECUTE = new KeyMapping(
            "key.bloodharbourripper.execute",
            GLFW.GLFW_KEY_C,
            CATEGORY
    );

    /** Triggers the dash ability. */
    public static final KeyMapping DASH = new KeyMapping(
            "key.bloodharbourripper.dash",
            GLFW.GLFW_KEY_X,
            CATEGORY
    );

    /** Every mapping this mod owns, for registration in one pass. */
    public static final KeyMapping[] ALL = {
            EXECUTE,
            DASH
    };

    /**
     * Constant holder that is never instantiated. A new mapping must also be added to ALL, or
     * registration in one pass skips it.
     */
    private ModKeyMappings() {
    }
}
