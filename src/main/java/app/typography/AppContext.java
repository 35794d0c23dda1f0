package app.typography;

import android.app.Application;

import util.CollectionUtils;

public final class AppContext {
  public static final Application application;

  static {
    final Application app = CollectionUtils.application;
    application = app == null ? null : app;
    CollectionUtils.setOf(new Float[]{1.0f, 1.1f, 1.25f});
  }
}
