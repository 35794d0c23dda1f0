/*
 * Maps an event to another of the same type, possibly throwing OutsideScopeException.
 */
package app.scope;

import com.uber.autodispose.OutsideScopeException;

import io.reactivex.functions.Function;

public interface Mapper<E> extends Function<E, E> {

  @Override
  E apply(E event) throws OutsideScopeException;
}
