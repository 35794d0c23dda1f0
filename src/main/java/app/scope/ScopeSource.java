/*
 * Supplies an event stream, current event and mapper, from which requestScope builds a completion
 * through ScopeHelper.
 */
package app.scope;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;

public interface ScopeSource<E> extends ScopeProvider {

  Observable<E> getSource();

  E getValue();

  Mapper<E> getMapper();

  @Override
  default io.reactivex.CompletableSource requestScope() {
    return ScopeHelper.completeWhenScopeEnds(this);
  }
}
