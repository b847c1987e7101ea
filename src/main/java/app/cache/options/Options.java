/*
 * Keeps a map from Option keys to values. get returns a stored value, or the option's default when
 * none is stored. set and putAll fill the map. updateDigest writes every entry into a
 * MessageDigest through that option's own Updater. Two Options are equal when their maps are
 * equal.
 */
package app.cache.options;

import java.security.MessageDigest;

import app.cache.util.OptionsArrayMap;

public final class Options implements Digestible {
    private final androidx.collection.a_2<Option<?>, Object> values = new OptionsArrayMap<>();

    @SuppressWarnings("unchecked")
    private static <T> void updateEntry(
            Option<T> key, Object value, MessageDigest messageDigest) {
        key.updateDigest((T) value, messageDigest);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.l(i);
            Object value = values.p(i);
            updateEntry(key, value, messageDigest);
        }
    }

    /**
     * Uses containsKey rather than a null check, so an option that was explicitly set to null
     * returns null instead of its default.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(Options options) {
        values.m(options.values);
    }

    /**
     * Replaces any value already held for an option with the same key, because Option equality
     * compares keys only. Returns this so calls can be chained.
     */
    public <T> Options set(Option<T> option, T value) {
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
}
