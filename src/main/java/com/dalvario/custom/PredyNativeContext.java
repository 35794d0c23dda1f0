/*
 * Pairs a view with a native rendering context created from the engine's handle and the view's env
 * during construction. As a Runnable, each run draws one frame natively and then calls the view's
 * onFrame. The volatile flags give state changes cross-thread visibility, and touchHandlers is a
 * synchronized table keyed by integer.
 */
package com.dalvario.custom;

import android.view.Surface;

import java.util.Hashtable;
import java.util.Map;

class PredyNativeContext implements Runnable {
  public int contextId;
  public PredyEngine engine;
  public long nativeContext = 0;
  public final PredyView view;
  public volatile boolean paused = false;
  public volatile boolean running = false;
  public volatile boolean disposed = false;
  public Surface surface = null;
  public final boolean shared;
  public final Hashtable<Integer, PredyUITouch> touchHandlers = new Hashtable<>();

  public PredyNativeContext(int contextId, PredyEngine engine, PredyView view, boolean shared) {
    this.contextId = contextId;
    this.engine = engine;
    this.view = view;
    this.shared = shared;
    // The engine handle is read here, so an engine that never initialised or was destroyed passes
    // zero to native creation.
    this.nativeContext = createNativePredyContext(contextId,
      engine.getNativePredyEngine(),
      view,
      view.env);
  }

  public native long createNativePredyContext(int contextId,
                                              long predyEngine,
                                              PredyView view,
                                              String env);

  public native void destroyNativeContext(int composition,
                                          long predyEngine,
                                          long native_context);

  public native void destroyComposition(long predyEngine, long native_context, String pem);

  public native void drawInJSThread(long predyEngine, long native_context);

  public native void dispatchEventInJSThread(long predyEngine, long native_context, PredyUIEvent event);

  public native void dispatchCustomEventInJSThread(
    long predyEngine,
    long native_context,
    Map<String, String> event
  );

  private static native void nativeDrawOnce(long nativeContext);

  @Override
  public final void run() {
    // Drawing precedes onFrame so the view is notified only after the frame has been produced.
    nativeDrawOnce(nativeContext);
    view.onFrame();
  }
}
