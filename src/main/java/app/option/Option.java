/*
 * Typed, named configuration entry with a default value and an Updater that decides whether and
 * how the entry feeds a disk cache key. Identity rests on the key string alone, so two Options
 * with the same key are equal whatever their values or updaters, and Options uses them as map keys
 * on that basis. update passes the lazily cached UTF-8 key bytes, the value and the digest to the
 * updater.
 */
package app.option;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class Option<T> {
    public final T value;
    public final String key;
    public final Updater<T> updater;
    public volatile byte[] keyBytes;

    public Option(String key, T value, Updater<T> updater) {
        // Rejects an empty key and a null updater at construction, so equals, hashCode and
        // getKeyBytes can use them without checks.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    public static <T> Updater<T> emptyUpdater() {
        // The shared no-op updater ignores its value, so this unchecked cast cannot fail for any
        // T.
        return (Updater<T>) EMPTY_UPDATER;
    }

    public static <T> Option<T> ofKey(String key) {
        // ofKey gives no default, so Options.get returns null for it until a value is set.
        return new Option<T>(key, null, emptyUpdater());
    }

    public static <T> Option<T> of(String key, T defaultValue) {
        return new Option<T>(key, defaultValue, Option.<T>emptyUpdater());
    }

    public static <T> Option<T> of(String key, T defaultValue, Updater<T> updater) {
        return new Option<T>(key, defaultValue, updater);
    }

    public static final Updater<Object> EMPTY_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /** Lazily encodes the key with {@link Key#CHARSET}. */
    public final byte[] getKeyBytes() {
        // Unsynchronized lazy init: two threads may both encode the key, but they store equal
        // arrays and volatile publishes the result.
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    public void update(T value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    /**
     * An interface for optionally updating the disk cache keys for a given {@link Option}.
     *
     * @param <T> The type of objects that this option allows to update the digest.
     */
    public interface Updater<T> {

        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

}
