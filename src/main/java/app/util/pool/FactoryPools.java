package app.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Provides a utility method to generate useful instances of {@code Pool} automatically.
 */
public final class FactoryPools {

    @SuppressWarnings("unchecked")
    public static <T> FactoryPool<T> create(int size, Factory<T> factory) {
        // Access to the pool is synchronized, and it holds at most size idle instances.
        final Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<T>(size);
        // This unchecked cast is harmless because the shared resetter never reads its argument.
        final Resetter<T> resetter = (Resetter<T>) noopResetter;
        return new FactoryPool<T>(pool, factory, resetter);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.SynchronizedPool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool falls back to the factory, so the caller never waits for a release.
            if (result == null) {
                result = factory.create();
                // Level 2 is Log.VERBOSE.
                if (Log.isLoggable("FactoryPools", 2)) {
                    // Only evaluated when verbose logging is enabled; the result is discarded.
                    ((Object) result).getClass().toString();
                }
            }
            // An acquired object is marked with a = false and a released one with a = true, so
            // each acquire must pair with one release.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().a = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().a = true;
            }
            // The flag and the reset both apply even when the pool is full and rejects the
            // instance. In that case release returns false.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * One shared instance is cast to every T in create.
     */
    public static final Resetter<Object> noopResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    /**
     * Interface for objects that want to provide custom logic for ensuring that objects are not reused
     * while they are in a pool.
     */
    public interface Poolable {

        /**
         * Returns the state verifier for this object.
         */
        j2.d.a_2 getStateVerifier();
    }
}
