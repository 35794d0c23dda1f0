/*
 * Set provider that resolves all suppliers once, on first get, then serves that result.
 */
package app.lazy;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import inject.Provider;

public final class LazySetSupplier<T> implements Provider<Set<T>> {
  public volatile Set<T> resolvedSet = null;
  public volatile Set<Provider<T>> pendingSuppliers;

  public LazySetSupplier(Collection<Provider<T>> suppliers) {
    pendingSuppliers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    pendingSuppliers.addAll(suppliers);
  }

  // Resolves every pending supplier once, on first access.
  @Override
  public final Set<T> get() {
    // Double-checked locking: the volatile resolvedSet lets later calls skip the lock once
    // resolved.
    if (resolvedSet == null) {
      synchronized (this) {
        if (resolvedSet == null) {
          // A set backed by ConcurrentHashMap drops duplicate values and throws
          // NullPointerException if a supplier returns null.
          Set<T> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
          synchronized (this) {
            for (Provider<T> supplier : pendingSuppliers) {
              set.add(supplier.get());
            }
            resolvedSet = set;
            // Supplier references are released once their values are held.
            pendingSuppliers = null;
          }
        }
      }
    }
    // Each call returns a new read-only view over the same resolved set.
    return Collections.unmodifiableSet(resolvedSet);
  }
}
