/*
 * Holds fd monitor settings in public fields. check clamps them into fixed bounds in place, unless
 * debug has been set.
 */
package io.sentry.monitor.fd;

import androidx.annotation.Keep;

@Keep
public class SentryFDMonitorConfig {
  private static final int INIT_DELAY_MIN = 8;
  private static final double OPEN_SAMPLING_RATE_MAX = 0.1D;
  private static final int CHECK_THRESHOLD_MIN = 600;
  private static final int UPLOAD_THRESHOLD_MIN = 900;

  public boolean enable;
  public int initDelay;
  public double openSamplingRate;
  public int checkThreshold;
  public int uploadThreshold;
  private boolean debug;

  public SentryFDMonitorConfig() {
  }

  public SentryFDMonitorConfig(boolean enable, int initDelay, double openSamplingRate,
                               int checkThreshold, int uploadThreshold) {
    this.enable = enable;
    this.initDelay = initDelay;
    this.openSamplingRate = openSamplingRate;
    this.checkThreshold = checkThreshold;
    this.uploadThreshold = uploadThreshold;
  }

  /**
   * Raises initDelay, checkThreshold and uploadThreshold to their minimums and caps
   * openSamplingRate at 0.1. For example, rate 0.5, delay 3 and checkThreshold 100 become 0.1, 8
   * and 600. Values already inside bounds are kept.
   */
  public void check() {
    if (debug) return;
    if (openSamplingRate > OPEN_SAMPLING_RATE_MAX) {
      openSamplingRate = OPEN_SAMPLING_RATE_MAX;
    }
    if (initDelay < INIT_DELAY_MIN) {
      initDelay = INIT_DELAY_MIN;
    }
    if (checkThreshold < CHECK_THRESHOLD_MIN) {
      checkThreshold = CHECK_THRESHOLD_MIN;
    }
    if (uploadThreshold < UPLOAD_THRESHOLD_MIN) {
      uploadThreshold = UPLOAD_THRESHOLD_MIN;
    }
  }

  /**
   * Affects only later calls to check, so it must be set before clamping to keep raw values.
   */
  public void setDebug(boolean debug) {
    this.debug = debug;
  }
}
