/*
 * Mod entry point. The loader builds this class with the mod event bus, and the constructor hands
 * that bus to each deferred register. Blocks, items, creative tabs, block entities and sounds are
 * then created when the bus fires the registration events.
 */
package com.melbero;

import com.melbero.registry.ModBlockEntities;
import com.melbero.registry.ModBlocks;
import com.melbero.registry.ModItems;
import com.melbero.registry.ModSounds;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The mod's start: attaches every register to the mod event bus. */
@Mod("starwars_housing")
public final class MelbeRo {

    public static final Logger LOG = LoggerFactory.getLogger("starwars_housing");

    public MelbeRo(IEventBus modBus) {
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModItems.TABS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModSounds.SOUNDS.register(modBus);
    }
}
