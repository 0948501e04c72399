// Stand-in for Minecraft 1.21.1's Blocks: the vanilla blocks the mod builds with, plus stone and grass for the flat world.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    private Blocks() {}

    public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().air());
    /**
     * Water is a plain replaceable block here, without the fluid and fill level of Minecraft's
     * water.
     */
    public static final Block WATER = register("water", Block::new, BlockBehaviour.Properties.of().replaceable());
    public static final Block STONE = register("stone");
    public static final Block GRASS_BLOCK = register("grass_block");
    public static final Block REDSTONE_BLOCK = register("redstone_block");
    /**
     * Each block made from a name alone is a plain block here, with no properties or block entity,
     * though in Minecraft the anvil, campfire, observer, glass pane and trapdoor have properties
     * and the campfire has a block entity.
     */
    public static final Block ANVIL = register("anvil");
    public static final Block BLACK_CONCRETE = register("black_concrete");
    public static final Block BROWN_CARPET = register("brown_carpet");
    public static final Block CAMPFIRE = register("campfire");
    public static final Block CHISELED_DEEPSLATE = register("chiseled_deepslate");
    public static final Block CHISELED_POLISHED_BLACKSTONE = register("chiseled_polished_blackstone");
    public static final Block CRAFTING_TABLE = register("crafting_table");
    public static final Block CUT_SANDSTONE = register("cut_sandstone");
    public static final Block DEEPSLATE_BRICKS = register("deepslate_bricks");
    public static final Block FARMLAND = register("farmland");
    public static final Block GLASS = register("glass");
    public static final Block GLASS_PANE = register("glass_pane");
    public static final Block GRAY_CARPET = register("gray_carpet");
    public static final Block GRAY_CONCRETE = register("gray_concrete");
    public static final Block IRON_BARS = register("iron_bars");
    public static final Block IRON_BLOCK = register("iron_block");
    public static final Block IRON_TRAPDOOR = register("iron_trapdoor");
    public static final Block LIGHTNING_ROD = register("lightning_rod");
    public static final Block LIGHT_GRAY_CONCRETE = register("light_gray_concrete");
    public static final Block OBSERVER = register("observer");
    public static final Block PACKED_ICE = register("packed_ice");
    public static final Block POLISHED_ANDESITE = register("polished_andesite");
    public static final Block POLISHED_BLACKSTONE = register("polished_blackstone");
    public static final Block POLISHED_DEEPSLATE = register("polished_deepslate");
    public static final Block POTTED_AZALEA = register("potted_azalea");
    public static final Block POTTED_FERN = register("potted_fern");
    public static final Block SANDSTONE = register("sandstone");
    public static final Block SANDSTONE_WALL = register("sandstone_wall");
    public static final Block SEA_LANTERN = register("sea_lantern");
    public static final Block SMITHING_TABLE = register("smithing_table");
    public static final Block SMOOTH_QUARTZ = register("smooth_quartz");
    public static final Block SMOOTH_SANDSTONE = register("smooth_sandstone");
    public static final Block SMOOTH_STONE = register("smooth_stone");
    public static final Block SNOW_BLOCK = register("snow_block");
    public static final Block TINTED_GLASS = register("tinted_glass");
    public static final Block WHITE_CARPET = register("white_carpet");
    public static final Block WHITE_CONCRETE = register("white_concrete");
    public static final Block YELLOW_CONCRETE = register("yellow_concrete");
    /**
     * These get only a four-way facing here; in Minecraft the barrel faces six ways, the button
     * and lectern have more properties, and the chest, furnace, smoker, barrel and lectern have
     * block entities.
     */
    public static final Block BARREL = register("barrel", HorizontalDirectionalBlock::new);
    public static final Block CHEST = register("chest", HorizontalDirectionalBlock::new);
    public static final Block FURNACE = register("furnace", HorizontalDirectionalBlock::new);
    public static final Block LECTERN = register("lectern", HorizontalDirectionalBlock::new);
    public static final Block SMOKER = register("smoker", HorizontalDirectionalBlock::new);
    public static final Block STONE_BUTTON = register("stone_button", HorizontalDirectionalBlock::new);
    public static final Block SANDSTONE_STAIRS = register("sandstone_stairs", StairBlock::new);
    public static final Block QUARTZ_STAIRS = register("quartz_stairs", StairBlock::new);
    public static final Block SANDSTONE_SLAB = register("sandstone_slab", SlabBlock::new);
    public static final Block SMOOTH_QUARTZ_SLAB = register("smooth_quartz_slab", SlabBlock::new);
    public static final Block POLISHED_BLACKSTONE_SLAB = register("polished_blackstone_slab", SlabBlock::new);
    public static final Block LANTERN = register("lantern", LanternBlock::new);
    public static final Block WATER_CAULDRON = register("water_cauldron", LayeredCauldronBlock::new);
    public static final Block REDSTONE_LAMP = register("redstone_lamp", RedstoneLampBlock::new);
    public static final Block END_ROD = register("end_rod", EndRodBlock::new);
    public static final Block IRON_DOOR = register("iron_door", DoorBlock::new);

    private static Block register(String id) { return register(id, Block::new); }

    private static Block register(String id, Function<BlockBehaviour.Properties, Block> factory) {
        return register(id, factory, BlockBehaviour.Properties.of());
    }

    private static Block register(String id, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties p) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), factory.apply(p));
    }
}
