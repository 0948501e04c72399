/*
 * Deferred block registrations in the starwars_housing namespace. Each constant is a holder whose
 * supplier builds the block only when the BLOCKS register, attached in the mod constructor, fires.
 * All five blocks use plain Properties.of() with no extra settings.
 */
package com.melbero.registry;

import com.melbero.base.BaseCoreBlock;
import com.melbero.decor.HoloProjectorBlock;
import com.melbero.decor.TrophyPlaqueBlock;
import com.melbero.defense.ShieldGeneratorBlock;
import com.melbero.defense.TurretBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Declares the blocks of the mod; each id matches its block entity and block item. */
public final class ModBlocks {

    private ModBlocks() {}

    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("starwars_housing");

    /**
     * The supplier runs at registration time, not at class load, so calling get() on a holder
     * before then fails.
     */
    public static final DeferredBlock<BaseCoreBlock> BASE_CORE = BLOCKS.register("base_core",
            () -> new BaseCoreBlock(BlockBehaviour.Properties.of()));
    public static final DeferredBlock<TurretBlock> BLASTER_TURRET = BLOCKS.register("blaster_turret",
            () -> new TurretBlock(BlockBehaviour.Properties.of()));
    public static final DeferredBlock<ShieldGeneratorBlock> SHIELD_GENERATOR = BLOCKS.register("shield_generator",
            () -> new ShieldGeneratorBlock(BlockBehaviour.Properties.of()));
    public static final DeferredBlock<HoloProjectorBlock> HOLO_PROJECTOR = BLOCKS.register("holo_projector",
            () -> new HoloProjectorBlock(BlockBehaviour.Properties.of()));
    public static final DeferredBlock<TrophyPlaqueBlock> TROPHY_PLAQUE = BLOCKS.register("trophy_plaque",
            () -> new TrophyPlaqueBlock(BlockBehaviour.Properties.of()));
}
