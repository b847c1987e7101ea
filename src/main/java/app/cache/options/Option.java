package app.cache.options;

import java.security.MessageDigest;

import app.cache.util.Preconditions;

/**
 * A typed key with a default value. Its key bytes and a value are written into a
 * {@link MessageDigest} through an {@link Updater}.
 */
public final class Option<T> {

    /**
     * Shared by every Option that writes nothing to the digest; it ignores all arguments, so one
     * instance serves every type.
     */
    private static final Updater<Object> NO_OP_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value,
                MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    private final String key;
    private final T defaultValue;
    private final Updater<T> updater;

    /**
     * Volatile so bytes encoded on one thread are seen by others; a race only encodes the same
     * bytes twice.
     */
    private volatile byte[] keyBytes;

    public static <T> Option<T> create(String key, T defaultValue,
            Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    private Option(String key, T defaultValue, Updater<T> updater) {
        // The key must be non-empty and the updater non-null; the default may be null.
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @SuppressWarnings("unchecked")
    private static <T> Updater<T> noOpUpdater() {
        return (Updater<T>) NO_OP_UPDATER;
    }

    // The key bytes are encoded once and cached.
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Digestible.CHARSET);
        }
        return keyBytes;
    }

    /**
     * Returns a new {@link Option} with the given key, a null default value and no digest
     * updating.
     */
    public static <T> Option<T> ofKey(String key) {
        return new Option<>(key, /*defaultValue=*/ null, Option.<T>noOpUpdater());
    }

    /**
     * Returns a new {@link Option} with the given key and default value and no digest
     * updating.
     */
    public static <T> Option<T> ofDefault(String key, T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>noOpUpdater());
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    /**
     * Equality and hash use only the key, so options with the same key but different defaults or
     * updaters are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option<?>) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    public void updateDigest(T value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
