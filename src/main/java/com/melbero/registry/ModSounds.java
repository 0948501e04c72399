/*
 * Sound event registrations. The sound helper registers each id with a supplier that creates the
 * event under the mod namespace, and SOUNDS is attached to the mod bus in the mod constructor.
 */
package com.melbero.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Declares the sounds of the mod; each id needs its entry in sounds.json. */
public final class ModSounds {

    private ModSounds() {}

    /**
     * Must stay above the holder fields, since static initializers run top down and sound() uses
     * SOUNDS.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(Registries.SOUND_EVENT, "starwars_housing");

    public static final DeferredHolder<SoundEvent, SoundEvent> RAID_ALARM = sound("raid_alarm");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHIELD_HUM = sound("shield_hum");
    public static final DeferredHolder<SoundEvent, SoundEvent> TURRET_DEPLOY = sound("turret_deploy");
    public static final DeferredHolder<SoundEvent, SoundEvent> PREFAB_BUILD = sound("prefab_build");

    private static DeferredHolder<SoundEvent, SoundEvent> sound(String id) {
        // The location reuses id, so raid_alarm becomes starwars_housing:raid_alarm. A
        // variable-range event is heard farther the louder it is played.
        return SOUNDS.register(id, () ->
                SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("starwars_housing", id)));
    }
}
