/*
 * Test helpers over the host.Game harness. said drains everything sent to the player, count totals
 * one item across the main inventory, raiders filters level entities with Raids.raider, and raid
 * advances night time until a raider appears.
 */
package com.melbero;

import com.melbero.base.Raids;
import host.Game;
import java.util.List;
import java.util.stream.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/** Shared shortcuts: what the player was told, what they hold, raiders. */
public final class Help {
    public static String said(Game g) {
        var p = g.player;
        String s = Stream.concat(p.chat.stream(), p.actionBar.stream()).map(Component::getString).collect(Collectors.joining("\n"));
        // Clearing makes each call return only what arrived since the last call, so tests also
        // call it just to drop earlier output.
        p.chat.clear();
        p.actionBar.clear();
        return s;
    }

    public static int count(Game g, String id) {
        return g.player.getInventory().items.stream().filter(s -> s.is(Game.item(id))).mapToInt(ItemStack::getCount).sum();
    }

    public static List<Entity> raiders(Game g) { return g.level.getEntities().stream().filter(Raids::raider).toList(); }

    public static List<Entity> raid(Game g) {
        // Up to 3000 rounds of 200 ticks. Each round resets day time to 14000, which is night, so
        // every check sees night. If no raider ever comes, the result is an empty list.
        for (int i = 0; i < 3000 && raiders(g).isEmpty(); i++) {
            g.level.setDayTime(14000);
            g.tick(200);
        }
        return raiders(g);
    }
}
