// Stand-in for the optional starwarsmod: registers the ids the housing mod looks up.
package com.starwarsmod;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("starwarsmod")
public class StarWarsMod {
    public static final String ID = "starwarsmod";

    public StarWarsMod(IEventBus modBus) {
        var items = DeferredRegister.createItems(ID);
        for (String id : List.of("credit_case", "credit_stick", "credit_chip"))
            items.register(id, () -> new Item(new Item.Properties()));
        var blocks = DeferredRegister.createBlocks(ID);
        for (String id : List.of("moisture_condenser", "imperial_terminal"))
            blocks.register(id, () -> new Block(BlockBehaviour.Properties.of()));
        var entities = DeferredRegister.create(Registries.ENTITY_TYPE, ID);
        for (String id : List.of("stormtrooper", "trooper_commander", "death_trooper", "battle_droid",
                "super_battle_droid", "droideka", "mandalorian", "at_st"))
            entities.register(id, () -> EntityType.Builder.of(Monster::new, MobCategory.MONSTER).build(id));
        for (String id : List.of("imperial_engineer", "bounty_broker", "citizen"))
            entities.register(id, () -> EntityType.Builder.of(Villager::new, MobCategory.MISC).build(id));
        var sounds = DeferredRegister.create(Registries.SOUND_EVENT, ID);
        sounds.register("blaster_shoot", () -> SoundEvent.createVariableRangeEvent(
                ResourceLocation.fromNamespaceAndPath(ID, "blaster_shoot")));
        items.register(modBus);
        blocks.register(modBus);
        entities.register(modBus);
        sounds.register(modBus);
    }
}
