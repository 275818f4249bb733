/*
 * Holds the values set for Option keys and falls back to each Option's default when none is set.
 * It is itself a Key: equality and hash come from the stored map, and updateDiskCacheKey lets
 * every stored option's updater write into the digest.
 */
package app.option;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class Options implements Key {
    public final SimpleArrayMap<Option<?>, Object> values = new ArrayMap<>();

    public static <T> void updateDigest(
            @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest md) {
        option.update((T) value, md);
    }

    @NonNull
    public <T> T get(@NonNull Option<T> option) {
        // Checking containsKey first means an option that was never set returns its default.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;

            return values.equals(other.values);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

    public void putAll(@NonNull Options other) {
        // Entries from other replace any entry here with an equal option key.
        values.putAll(other.values);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // Order follows the map's index order, which ArrayMap sorts by key hash rather than by
        // insertion.
        for (int i = 0; i < values.size(); i++) {
            updateDigest(values.keyAt(i), values.valueAt(i), digest);
        }
    }
}
