/*
 * Registers the mod's items and its creative tab in two deferred registers that share the
 * starwars_housing namespace. Five kit items each wrap one Prefab constant, a power cell is a
 * plain stackable item with a tooltip, and five block items mirror blocks from ModBlocks. The
 * tab's icon and contents read the item holders through get() inside lambdas, so they are resolved
 * only when the tab is built or drawn, after item registration. Both registers must be attached to
 * the mod event bus.
 */
package com.melbero.registry;

import com.melbero.prefab.Prefab;
import com.melbero.prefab.PrefabKitItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {

    private ModItems() {}

    /**
     * The Items variant of the register supplies registerSimpleBlockItem, which is used below for
     * the block items.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("starwars_housing");

    /**
     * Creative tabs have their own registry, so they need a second register alongside the item
     * one.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "starwars_housing");

    /**
     * Each kit item is bound to exactly one Prefab when it is constructed, pairing the registry
     * name with that prefab constant.
     */
    public static final DeferredItem<PrefabKitItem> MOISTURE_FARM_KIT = ITEMS.register("moisture_farm_kit",
            () -> new PrefabKitItem(Prefab.MOISTURE_FARM));
    public static final DeferredItem<PrefabKitItem> HOTH_OUTPOST_KIT = ITEMS.register("hoth_outpost_kit",
            () -> new PrefabKitItem(Prefab.HOTH_OUTPOST));
    public static final DeferredItem<PrefabKitItem> CORUSCANT_APARTMENT_KIT = ITEMS.register("coruscant_apartment_kit",
            () -> new PrefabKitItem(Prefab.CORUSCANT_APARTMENT));
    public static final DeferredItem<PrefabKitItem> HANGAR_BAY_KIT = ITEMS.register("hangar_bay_kit",
            () -> new PrefabKitItem(Prefab.HANGAR_BAY));
    public static final DeferredItem<PrefabKitItem> TROPHY_ROOM_KIT = ITEMS.register("trophy_room_kit",
            () -> new PrefabKitItem(Prefab.TROPHY_ROOM));

    /**
     * An anonymous Item subclass that only adds tooltip text; stacks cap at 16 instead of the
     * default 64.
     */
    public static final DeferredItem<Item> POWER_CELL = ITEMS.register("power_cell", () ->
            new Item(new Item.Properties().stacksTo(16)) {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
                    // Literal text, unlike the tab's translatable title, so this tooltip shows in
                    // English whatever the client language.
                    tooltip.add(Component.literal("Use on a turret or shield generator to charge it.")
                            .withStyle(ChatFormatting.GRAY));
                }
            });

    /**
     * registerSimpleBlockItem names each item after its block's registry id and gives it default
     * item properties.
     */
    public static final DeferredItem<BlockItem> BASE_CORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.BASE_CORE);
    public static final DeferredItem<BlockItem> BLASTER_TURRET =
            ITEMS.registerSimpleBlockItem(ModBlocks.BLASTER_TURRET);
    public static final DeferredItem<BlockItem> SHIELD_GENERATOR =
            ITEMS.registerSimpleBlockItem(ModBlocks.SHIELD_GENERATOR);
    public static final DeferredItem<BlockItem> HOLO_PROJECTOR =
            ITEMS.registerSimpleBlockItem(ModBlocks.HOLO_PROJECTOR);
    public static final DeferredItem<BlockItem> TROPHY_PLAQUE =
            ITEMS.registerSimpleBlockItem(ModBlocks.TROPHY_PLAQUE);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB =
            TABS.register("housing", () ->
                    CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.starwars_housing"))
                            .icon(() -> new ItemStack(MOISTURE_FARM_KIT.get()))
                            .displayItems((params, out) -> {
                                out.accept(MOISTURE_FARM_KIT.get());
                                out.accept(HOTH_OUTPOST_KIT.get());
                                out.accept(CORUSCANT_APARTMENT_KIT.get());
                                out.accept(HANGAR_BAY_KIT.get());
                                out.accept(TROPHY_ROOM_KIT.get());
                                out.accept(BASE_CORE.get());
                                out.accept(BLASTER_TURRET.get());
                                out.accept(SHIELD_GENERATOR.get());
                                out.accept(POWER_CELL.get());
                                out.accept(HOLO_PROJECTOR.get());
                                out.accept(TROPHY_PLAQUE.get());
                            })
                            .build());
}
