// Stand-in for Minecraft 1.21.1's NonNullList: a fixed-size list that holds no nulls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) { this.list = list; }

    /**
     * A null fill is not rejected here, and clear() throws instead of refilling, unlike the game's
     * list.
     */
    public static <E> NonNullList<E> withSize(int size, E fill) {
        List<E> l = new ArrayList<>();
        for (int i = 0; i < size; i++) l.add(fill);
        return new NonNullList<>(l);
    }

    @Override public E get(int i) { return list.get(i); }

    @Override public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }

    @Override public int size() { return list.size(); }
}
