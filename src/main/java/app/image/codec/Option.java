package app.image.codec;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * Equality and hash use only the key. Two options with the same key but different defaults
 * therefore count as one entry in Options.
 */
public final class Option<T> {
    /**
     * Adds nothing to the digest, so an option made by of() never changes a cache key.
     */
    public static final OptionUpdater<Object> EMPTY_UPDATER = new OptionUpdater<Object>() {
        @Override
        public void update(
                byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    /**
     * Filled lazily by Options.updateDigest. Threads racing here may each compute it, but they
     * get equal bytes.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final T value;
    public final OptionUpdater<T> updater;

    public Option(String key, T value, OptionUpdater<T> updater) {
        // isEmpty is also true for null, so a null key is rejected here as well.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public static Option of(Object value, String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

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

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public interface OptionUpdater<T> {
        /**
         * @param keyBytes      Bytes of the option key.
         * @param value         The value for the option.
         * @param messageDigest The digest to update.
         */
        void update(
                byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
