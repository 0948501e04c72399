// Stand-in for Minecraft 1.21.1's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    /**
     * Values run false then true here; Minecraft lists true first, so any() differs.
     */
    private BooleanProperty(String name) { super(name, Boolean.class, List.of(false, true)); }

    public static BooleanProperty create(String name) { return new BooleanProperty(name); }
}
