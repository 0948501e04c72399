// Stand-in for Minecraft 1.21.1's Property: a named block-state property and its possible values (the first is the default).
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Properties compare by identity here; Minecraft's compare by name, value class and values.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;
    private final List<T> values;

    protected Property(String name, Class<T> clazz, List<T> values) {
        this.name = name;
        this.clazz = clazz;
        this.values = values;
    }

    public String getName() { return name; }

    public Class<T> getValueClass() { return clazz; }

    public List<T> getPossibleValues() { return values; }

    @Override public String toString() { return name; }
}
