// Stand-in for Minecraft 1.21.1's MobEffects: the effects the mod grants.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    private MobEffects() {}

    public static final Holder<MobEffect> DIG_SPEED = Holder.direct(new MobEffect("haste"));
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = Holder.direct(new MobEffect("resistance"));
}
