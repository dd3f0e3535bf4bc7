package net.calbevel.bloodharbourripper.client;

import net.calbevel.bloodharbourripper.client.renderer.BoneSkewerRenderer;
import net.calbevel.bloodharbourripper.client.renderer.DashPhantomRenderer;
import net.calbevel.bloodharbourripper.client.renderer.ExecuteMarkerRenderer;
import net.calbevel.bloodharbourripper.registry.ModEntityTypes;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Shared entity renderer registry. Takes a {@link Sink} so no loader class
 * appears here.
 */
public final class ModRenderers {

    /**
     * Static registrar that is never instantiated.
     */
    private ModRenderers() {
    }

    /**
     * Accepts a registered entity renderer provider; implemented by each loader.
     */
    @FunctionalInterface
    public interface Sink {

        /**
         * Registers {@code provider} as the renderer for {@code type}.
         *
         * @param type     the type whose entities it renders
         * @param provider builds the renderer
         * @param <E>      the entity type
         */
        <E extends Entity> void register(EntityType<? extends E> type, EntityRendererProvider<E> provider);
    }

    /**
     * Registers every entity renderer in the mod.
     *
     * @param sink the loader's registrar
     */
    public static void registerAll(final Sink sink) {
        // Each type is resolved with get() at call time, so call this only after
        // ModEntityTypes.init(). The three skewer types share one renderer class, each with its
        // own provider.
        sink.register(ModEntityTypes.BONE_SKEWER_SKELETON.get(), BoneSkewerRenderer::new);
        sink.register(ModEntityTypes.BONE_SKEWER_RAW.get(), BoneSkewerRenderer::new);
        sink.register(ModEntityTypes.BONE_SKEWER.get(), BoneSkewerRenderer::new);
        // An entity type left out of this list gets no renderer from this method.
        sink.register(ModEntityTypes.DASH_PHANTOM.get(), DashPhantomRenderer::new);
        sink.register(ModEntityTypes.EXECUTE_MARKER.get(), ExecuteMarkerRenderer::new);
    }
}
