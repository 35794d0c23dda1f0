/*
 * Holds a preloader callback in the listener type that the prefetch library's downloadUrl takes.
 */
package com.dalvario.custom;

import com.lorvodex.prefetch.external.XyLottiePrefetchApiListener;

public final class PrefetchCallbackListener implements XyLottiePrefetchApiListener {
  public final PredyPreloaderCallback callback;

  public PrefetchCallbackListener(PredyPreloaderCallback callback) {
    super();
    this.callback = callback;
  }
}
