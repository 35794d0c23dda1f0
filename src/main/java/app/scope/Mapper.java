package app.scope;

import com.uber.autodispose.OutsideScopeException;

import yg.n;

public interface Mapper<E> extends n<E, E> {

  /**
   * Declares the checked OutsideScopeException, so every caller must handle events that fall
   * outside a scope.
   */
  @Override
  E apply(E event) throws OutsideScopeException;
}
