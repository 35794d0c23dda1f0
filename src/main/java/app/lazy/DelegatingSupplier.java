/*
 * Provider that hands each get call to a swappable delegate. It starts with NullSupplier, so get
 * returns null until delegate is replaced.
 */
package app.lazy;

import app.device.DeviceUtils;
import inject.DeferredCallback;
import inject.Provider;

public final class DelegatingSupplier<T> implements Provider<T> {
  public static final int NO_VALUE;
  public DeferredCallback<T> provider;
  /**
   * Volatile so a delegate set on one thread is seen by get on another.
   */
  public volatile Provider<T> delegate;

  static {
    NO_VALUE = 0;
  }

  public DelegatingSupplier() {
    DeviceUtils handler = DeviceUtils.seventhInstance;
    NullSupplier emptySupplier = NullSupplier.INSTANCE;
    provider = handler;
    delegate = emptySupplier;
  }

  @Override
  public final T get() {
    return delegate.get();
  }
}
