package net.calbevel.bloodharbourripper;

import net.calbevel.bloodharbourripper.registry.ModCreativeTabs;
import net.calbevel.bloodharbourripper.registry.ModEntityTypes;
import net.calbevel.bloodharbourripper.registry.ModItems;
import net.calbevel.bloodharbourripper.registry.ModSounds;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod-wide identity and one-time registry initialisation.
 *
 * <p>Everything here is loader-agnostic.
 */
public final class BloodHarbourRipper {

    public static final String MOD_ID = "bloodharbourripper";
    public static final String VERSION = "1.1.3";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private BloodHarbourRipper() {}

    /** Builds a {@code bloodharbourripper:<path>} resource identifier. */
    public static Identifier id(String path) {
        // The namespace is always MOD_ID, so id("main") yields bloodharbourripper:main.
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * Registers everything, in this order:
     *
     * <ol>
     *   <li>Sound events and entity types.</li>
     *   <li>The bone skewer items.</li>
     *   <li>The creative tab.</li>
     * </ol>
     */
    public static void init() {
        // Keep the order listed above when adding a registry: sounds and entity types first, then
        // items, then the creative tab last.
        ModSounds.init();
        ModEntityTypes.init();
        ModItems.init();
        ModCreativeTabs.init();

        // Logs the hard-coded VERSION constant once per init() call.
        LOGGER.info("Blood Harbour Ripper {} initialised", VERSION);
    }
}
