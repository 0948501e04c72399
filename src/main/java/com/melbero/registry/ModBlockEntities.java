/*
 * Declares the block entity types for the mod's five machine and decor blocks in a deferred
 * register under the starwars_housing namespace. Each entry pairs a block entity constructor with
 * the one block from ModBlocks that may host it. The block is fetched with get() inside the
 * supplier, so it is resolved only when the register fires, after the block registry has been
 * filled. The register must be attached to the mod event bus for any supplier to run.
 */
package com.melbero.registry;

import com.melbero.base.BaseCoreBlockEntity;
import com.melbero.decor.HoloProjectorBlockEntity;
import com.melbero.decor.TrophyPlaqueBlockEntity;
import com.melbero.defense.ShieldGeneratorBlockEntity;
import com.melbero.defense.TurretBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {

    /**
     * Only static holders live here, so instances are blocked.
     */
    private ModBlockEntities() {}

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "starwars_housing");

    /**
     * Passing null to build attaches no data-fixer type, as is usual for block entities added by
     * mods.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BaseCoreBlockEntity>> BASE_CORE =
            BLOCK_ENTITIES.register("base_core", () ->
                    BlockEntityType.Builder.of(BaseCoreBlockEntity::new, ModBlocks.BASE_CORE.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TurretBlockEntity>> BLASTER_TURRET =
            BLOCK_ENTITIES.register("blaster_turret", () ->
                    BlockEntityType.Builder.of(TurretBlockEntity::new, ModBlocks.BLASTER_TURRET.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ShieldGeneratorBlockEntity>> SHIELD_GENERATOR =
            BLOCK_ENTITIES.register("shield_generator", () ->
                    BlockEntityType.Builder.of(ShieldGeneratorBlockEntity::new, ModBlocks.SHIELD_GENERATOR.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HoloProjectorBlockEntity>> HOLO_PROJECTOR =
            BLOCK_ENTITIES.register("holo_projector", () ->
                    BlockEntityType.Builder.of(HoloProjectorBlockEntity::new, ModBlocks.HOLO_PROJECTOR.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TrophyPlaqueBlockEntity>> TROPHY_PLAQUE =
            BLOCK_ENTITIES.register("trophy_plaque", () ->
                    BlockEntityType.Builder.of(TrophyPlaqueBlockEntity::new, ModBlocks.TROPHY_PLAQUE.get()).build(null));
}
