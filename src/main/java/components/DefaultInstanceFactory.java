/*
 * Factory component that returns a new ModelConfig on every create call and does not use the
 * resolver.
 */
package components;

import app.lazy.Component;
import app.lazy.ComponentResolver;

import common.ModelConfig;

public final class DefaultInstanceFactory implements
    Component {
  public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();
  
  @Override
  public final Object create(ComponentResolver componentResolver) {
    return new ModelConfig();
  }
}
