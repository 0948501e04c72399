/*
 * Starts the game and reads the built-in registries. It checks that the mod's blocks, block entity
 * types, sounds and creative tab exist under the starwars_housing namespace, and that the tooltips
 * read as expected.
 */
package com.melbero.registry;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Game;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

/** Jobs 1 and 12: the mod loads, its content resolves, the tab, the tooltips. */
class LoadTest {
    /**
     * Order matters here: loads() compares this list one by one with the tab's display items, and
     * tooltips() takes its first five entries as the kits.
     */
    static final List<String> ITEMS = List.of("moisture_farm_kit", "hoth_outpost_kit", "coruscant_apartment_kit", "hangar_bay_kit",
            "trophy_room_kit", "base_core", "blaster_turret", "shield_generator", "power_cell", "holo_projector", "trophy_plaque");

    static ResourceLocation id(String p) { return ResourceLocation.fromNamespaceAndPath("starwars_housing", p); }

    @Test
    void loads() throws Exception {
        Game.start(false);
        // Each of these blocks must also have a block entity type under the same id.
        for (String b : List.of("base_core", "blaster_turret", "shield_generator", "holo_projector", "trophy_plaque"))
            assertTrue(BLOCK.get(id(b)) != null && BLOCK_ENTITY_TYPE.get(id(b)) != null, b);
        for (String s : List.of("raid_alarm", "shield_hum", "turret_deploy", "prefab_build")) assertNotNull(SOUND_EVENT.get(id(s)), s);
        CreativeModeTab tab = CREATIVE_MODE_TAB.get(id("housing"));
        // The tab's icon must be the first kit in the list.
        assertEquals(id("moisture_farm_kit"), ITEM.getKey(tab.getIconItem().getItem()));
        assertEquals(ITEMS.stream().map(LoadTest::id).toList(), tab.getDisplayItems().stream().map(s -> ITEM.getKey(s.getItem())).toList());
    }

    @Test
    void tooltips() throws Exception {
        Game.start(false);
        for (String k : ITEMS.subList(0, 5)) assertEquals("[§7Use on the ground facing where you want it built.]", tip(k));
        assertEquals("[§7Use on a turret or shield generator to charge it.]", tip("power_cell"));
    }

    static String tip(String id) {
        List<Component> tip = new ArrayList<>();
        Game.item(id).appendHoverText(new ItemStack(Game.item(id)), Item.TooltipContext.EMPTY, tip, TooltipFlag.NORMAL);
        // List.toString wraps the collected lines in brackets, which is why the expected strings
        // start with "[".
        return tip.toString();
    }
}
