/*
 * Calls each registered listener in list order while holding one shared lock.
 */
package lifecycle.callbacks;

import java.util.ArrayList;

import app.tracking.TrackEvent;

public final class CallbackHub {
  public static final CallbackHub LOCK = new CallbackHub();
  public static final ArrayList<Callback> listeners = new ArrayList<>();

  public static void dispatchAll(final TrackEvent event) {
    // Code that edits listeners must also hold LOCK, or this loop can throw
    // ConcurrentModificationException.
    synchronized (LOCK) {
      for (final Callback callback : listeners) {
        callback.call();
      }
    }
  }
}
