package app.lazy;

import app.device.DeviceUtils;
import inject.DeferredCallback;
import inject.Provider2;

/**
 * Forwards get() to a replaceable delegate. Until the delegate is replaced it is NullSupplier, so
 * get() returns null.
 */
public final class DelegatingSupplier<T> implements Provider2<T> {
  public static final int NO_VALUE;
  public DeferredCallback<T> provider;
  public volatile Provider2<T> delegate;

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
