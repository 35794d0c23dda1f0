package app.image.codec;

import androidx.collection.ArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {

    /**
     * Options.hashCode returns this map's hash code.
     */
    public final ArrayMap<Option<?>, Object> values = new ArrayMap<>();

    /**
     * Returns the value for the given option if it is contained in this object, or it's default value
     * if it is not.
     *
     * @param option The option whose value we want to retrieve.
     * @param <T>    The type of data the option's value represents.
     */
    public <T> T get(Option<T> option) {
        // Uses containsKey rather than a null check, so a stored null is returned as null and not
        // as the default.
        return values.containsKey(option) ? (T) values.get(option) : option.value;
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

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);

            Option.OptionUpdater<Object> updater = (Option.OptionUpdater<Object>) option.updater;
            // Key bytes are computed once per Option and reused on every later digest.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }
}
