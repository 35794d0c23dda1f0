/*
 * Provider whose get returns null, shared through INSTANCE.
 */
package app.lazy;

import inject.Provider;

public final class NullSupplier implements Provider {
  public static final NullSupplier INSTANCE = new NullSupplier();

  @Override
  public final Object get() {
    return null;
  }
}
