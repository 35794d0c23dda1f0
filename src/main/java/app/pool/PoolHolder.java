/*
 * Holds a pool that is built on first access through a kotlin Lazy backed by a ValueSupplier.
 */
package app.pool;

import app.album.decode.ValueSupplier;

import kotlin.Lazy;

public final class PoolHolder {
    public static final Lazy newPool;

    static {
        ValueSupplier supplier = new ValueSupplier(19);
        newPool = kotlin.LazyKt.lazy(supplier);
    }
}
