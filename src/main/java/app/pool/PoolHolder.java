package app.pool;

import app.album.decode.ValueSupplier;

import sh.k;

public final class PoolHolder {
    public static final k newPool;

    static {
        // Runs once, when PoolHolder is first loaded. Every caller shares newPool.
        ValueSupplier supplier = new ValueSupplier(19);
        newPool = new k<>(supplier);
    }
}
