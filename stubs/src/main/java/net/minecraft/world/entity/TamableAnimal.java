// Stand-in for Minecraft 1.21.1's TamableAnimal: an animal that can be a player's pet.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Mob {
    private boolean tame;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean isTame() { return tame; }

    /**
     * The side-effects flag is ignored; a wolf in Minecraft gains health when it is true.
     */
    public void setTame(boolean tame, boolean applyTamingSideEffects) { this.tame = tame; }
}
