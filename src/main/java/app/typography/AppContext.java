/*
 * Exposes the Application held by XYUtilsCenter as a static field, read once when this class first
 * initializes.
 */
package app.typography;

import android.app.Application;

import kotlin.collections.SetsKt;
import com.lorvodex.utils.XYUtilsCenter;

public final class AppContext {
  public static final Application application;

  static {
    final Application app = XYUtilsCenter.application;
    application = app == null ? null : app;
    SetsKt.setOf(new Float[]{1.0f, 1.1f, 1.25f});
  }
}
