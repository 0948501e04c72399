// Stand-in for Minecraft 1.21.1's MobEffectInstance: an effect held by an entity (it lasts here until replaced).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;

    /**
     * Duration, amplifier and flags are ignored; Minecraft counts the duration down.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
    }

    public Holder<MobEffect> getEffect() { return effect; }
}
