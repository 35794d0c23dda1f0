package app.scope;

import com.uber.autodispose.m_2;

import ug.l;

public interface ScopeSource<E> extends m_2 {

  l<E> getSource();

  /**
   * A null value makes the helper throw LifecycleNotStartedException.
   */
  E getValue();

  Mapper<E> getMapper();

  @Override
  default ug.d a() {
    return ScopeHelper.completeWhenScopeEnds(this);
  }
}
