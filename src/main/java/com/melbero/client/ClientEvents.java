/*
 * Binds the three block entity types to their renderer classes. The annotation subscribes the
 * static handler to the mod bus only on the client distribution, so a dedicated server never runs
 * it.
 */
package com.melbero.client;

import com.melbero.registry.ModBlockEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/** Binds the mod's block-entity renderers to their types, on the client only. */
@EventBusSubscriber(modid = "starwars_housing", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {

    /**
     * Holds only a static event handler, so it is never instantiated.
     */
    private ClientEvents() {}

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
        // By the time renderers are registered the registries are filled, so the deferred holders'
        // get() calls resolve here. Each constructor reference is a provider that the game calls
        // with the renderer context.
        e.registerBlockEntityRenderer(ModBlockEntities.HOLO_PROJECTOR.get(), HoloProjectorRenderer::new);
        e.registerBlockEntityRenderer(ModBlockEntities.SHIELD_GENERATOR.get(), ShieldDomeRenderer::new);
        e.registerBlockEntityRenderer(ModBlockEntities.TROPHY_PLAQUE.get(), TrophyPlaqueRenderer::new);
    }
}
