/*
 * Loads the native fd monitor library when the class is first initialized, and declares static
 * native entry points to configure fd leak tracking, read the fd limit and fetch leak data.
 */
package io.sentry.monitor.fd;

import java.util.concurrent.atomic.AtomicBoolean;

public class SentryFDMonitor {
  static {
    System.loadLibrary("sentry-fd-monitor");
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  public SentryFDMonitor() {
  }

  private static native void nativeFDLeakConfig(int enabled);

  private static native int nativeGetFdLimits();

  private static native String nativeGetFDLeakData();
}
