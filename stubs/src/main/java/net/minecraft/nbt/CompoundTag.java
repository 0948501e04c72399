// Stand-in for Minecraft 1.21.1's CompoundTag: named values, kept in memory instead of written to disk.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * A value stored as another type gives the fallback; the game converts numbers, so getInt
     * reads a long and getBoolean is true for any non-zero number.
     */
    private <T> T get(String key, Class<T> type, T fallback) {
        Object v = values.get(key);
        return type.isInstance(v) ? type.cast(v) : fallback;
    }

    public Set<String> getAllKeys() { return values.keySet(); }

    public boolean contains(String key) { return values.containsKey(key); }

    public void remove(String key) { values.remove(key); }

    public Tag put(String key, Tag value) { values.put(key, value); return value; }

    public void putString(String key, String value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putLong(String key, long value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public void putUUID(String key, UUID value) { values.put(key, value); }

    public String getString(String key) { return get(key, String.class, ""); }

    public int getInt(String key) { return get(key, Integer.class, 0); }

    public long getLong(String key) { return get(key, Long.class, 0L); }

    public boolean getBoolean(String key) { return get(key, Boolean.class, false); }

    public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }

    public UUID getUUID(String key) { return get(key, UUID.class, null); }

    public CompoundTag getCompound(String key) { return get(key, CompoundTag.class, new CompoundTag()); }

    @Override public String toString() { return values.toString(); }
}
