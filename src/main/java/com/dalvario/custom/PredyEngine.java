/*
 * Wraps a native script engine handle created from a name and plugin list once the native library
 * loads. Views register through addPredyView; the first registration while the status is init runs
 * setup, which starts native setup and moves to loading. When onScriptSetup runs, it sets ready or
 * error, records load timing and notifies every registered view, while views added later are
 * answered at once from the stored status. loadAndPlay and runPlayKit forward view work to native
 * code with timeouts reduced by time already spent. destroy tears down views and then the handle,
 * and a zero handle makes most calls log and return.
 */
package com.dalvario.custom;

import android.content.Context;
import android.util.AndroidRuntimeException;
import android.util.Log;

import androidx.annotation.Keep;

import com.dalvario.GL2JNILib;
import com.dalvario.PredyRequest;
import com.dalvario.PredyTrackerUtil;

import java.util.ArrayList;
import java.util.Objects;

@Keep
public class PredyEngine {
  private final static String TAG = "PredyNative-Engine";
  /**
   * Zero means no native engine, either because the library failed to load or after destroy.
   */
  private long mNativePredyEngine = 0;
  private String mName;
  private String mError;
  private EngineStatus status = EngineStatus.init;
  private final ArrayList<PredyView> views = new ArrayList<>();
  private boolean mUseHBC;
  /**
   * Milliseconds from setup to a successful script setup, or -1 on failure or when setup never
   * recorded a start time.
   */
  private long mLoadTime = 0;
  private long mEngineLoadStartTime = 0;
  private ArrayList<String> mPlugins;

  public PredyEngine(EngineOptions options) {
    // If loading fails the constructor returns early, leaving the handle at zero and mName and
    // mPlugins null.
    loadLib(null);
    if (!GL2JNILib.isLibraryLoaded) {
      Log.e(TAG, "PredyEngine: load library failed");
      return;
    }
    mPlugins = new ArrayList<>(options.plugins);
    // Renaming runs before createPredyEngine so native code receives the bytecode file names.
    if (options.useHbc) {
      processPlugins();
    }
    mName = options.name;
    mUseHBC = options.useHbc;
    mNativePredyEngine = createPredyEngine(mName, mPlugins);
  }

  @Keep
  public static void disableAllRequestCache(boolean isCacheDisabled) {
    PredyRequest.disableAllCache = isCacheDisabled;
  }

  public static void loadLib(Context context) {
    GL2JNILib.loadLibrary(context);
  }

  @Keep
  private void onScriptSetup() {
    boolean success = true;

    mError = getScriptError(mNativePredyEngine);
    // An empty error string from native code is the only success signal.
    if (mError.isEmpty()) {
      status = EngineStatus.ready;
    } else {
      status = EngineStatus.error;
      success = false;
    }

    // The else branch covers both a script error and a zero start time, so either case is tracked
    // as a load error with mLoadTime -1.
    if (mEngineLoadStartTime != 0 && success) {
      long timeCost = System.currentTimeMillis() - mEngineLoadStartTime;
      String v = getPredyScriptVerison(mNativePredyEngine);
      PredyTrackerUtil.trackNativeEngineTime(mName, timeCost, v, mUseHBC);
      mLoadTime = timeCost;
    } else {
      mLoadTime = -1;
      PredyTrackerUtil.trackNativeLoadError(mName, "", 1);
    }

    // Holding the views lock keeps addPredyView from adding to the list while it is being
    // iterated.
    synchronized (views) {
      for (PredyView view : views) {
        if (success) {
          view.onEngineReady(this);
        } else {
          view.onEngineError(this, mError);
        }
      }
    }
  }

  private void processPlugins() {
    for (int i = 0; i < mPlugins.size(); i++) {
      String plugin = mPlugins.get(i);
      if (plugin != null && plugin.endsWith(".js")) {
        // Replaces the last three characters, e.g. "a/b.js" becomes "a/b.v1.hbc"; other entries
        // and nulls stay unchanged.
        String hbcPlugin = plugin.substring(0, plugin.length() - 3) + ".v1.hbc";
        mPlugins.set(i, hbcPlugin);
      }
    }
  }

  private void setup(Context context) {
    // The guard makes setup run once: later calls, including those from addPredyView in the
    // loading state, do nothing.
    if (status == EngineStatus.init) {
      PredyRequest.initialize(context);
      mEngineLoadStartTime = System.currentTimeMillis();
      setupNativeEngine(mNativePredyEngine, this, context);
      status = EngineStatus.loading;
    }
  }

  public void addPredyView(PredyView view) {
    Objects.toString(view);
    toString();
    if (mNativePredyEngine == 0) {
      Log.e(TAG, "PredyEngine: setupEngine failed, engine not initialized");
      return;
    }
    synchronized (views) {
      views.add(view);
    }
    // Status is read outside the lock, so a view added just as onScriptSetup runs may be notified
    // both from here and from that loop.
    switch (status) {
      case init:
      case loading:
        setup(view.getContext());
        break;
      case ready:
        view.onEngineReady(this);
        break;
      case error:
        view.onEngineError(this, mError);
        break;
      default:
        throw new AndroidRuntimeException("StatusError");
    }
  }

  public native long createPredyEngine(String name, ArrayList<String> plugins);

  public native void destroyNativeEngine(long instance);

  public native String getScriptError(long instance);

  public native String getPredyScriptVerison(long instance);

  /**
   * Views are destroyed and cleared before the native handle is freed, and zeroing the handle
   * makes a second call, such as from finalize, skip the native destroy.
   */
  public synchronized void destroy() {
    synchronized (views) {
      for (PredyView view : views) {
        if (null != view) {
          view.destroy();
        }
      }
      views.clear();
    }
    if (mNativePredyEngine != 0) {
      destroyNativeEngine(mNativePredyEngine);
      mNativePredyEngine = 0;
    }
    toString();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      destroy();
    } finally {
      super.finalize();
    }
  }

  public native void setupNativeEngine(long instance, PredyEngine engine, Context context);

  /**
   * 在渲染后台线程做一些轻量的渲染相关的操作，比如bin包修改，直接在当前线程执行，引擎会自动切换线程执行。
   */
  public void runOnJSThread(Runnable runnable) {
    if (mNativePredyEngine == 0) {
      Log.e(TAG, "PredyEngine: runOnJSThread failed, engine not initialized");
      return;
    }
    runOnJSThread(mNativePredyEngine, runnable);
  }

  /**
   * 在渲染后台线程做一些轻量的渲染相关的操作，比如bin包修改，直接在当前线程执行，引擎会自动切换线程执行。
   */
  public native void runOnJSThread(long instance, Runnable runnable);

  public String getName() {
    return mName;
  }

  public long getNativePredyEngine() {
    return mNativePredyEngine;
  }

  public long getLoadTime() {
    return mLoadTime;
  }

  public EngineStatus getStatus() {
    return status;
  }

  /**
   * Try to load and play the pem from the url performance related logics are called.
   */
  public void loadAndPlay(PredyView view, PredyViewLoadOptions loadOptions, PredyViewPlayOptions playOptions) {
    Objects.toString(view);
    String url = loadOptions.url;
    if (mNativePredyEngine == 0) {
      Log.e(TAG, "PredyEngine: loadAndPlay failed, engine not initialized");
      return;
    }
    // A null playOptions is replaced with defaults, but a null view or loadOptions throws before
    // this.
    if (playOptions == null) {
      playOptions = new PredyViewPlayOptions();
    }
    if (mNativePredyEngine != 0) {
      long nativeContext = view.nativeContext();
      // A view without a native context is skipped without a log.
      if (nativeContext == 0) {
        return;
      }

      long loadTime = view.getStartTime(loadOptions.url);

      // Whole seconds since the view's recorded start for this URL; e.g. a start 3,500 ms ago
      // gives 3, turning a timeout of 10 into 7. A start in the future is clamped to 0, and the
      // caller's options object is changed in place.
      int elapsedTime = (int) ((System.currentTimeMillis() - loadTime) / 1000);
      loadOptions.timeout -= Math.max(0, elapsedTime);

      //noinspection ConstantConditions
      nativeLoadAndPlay(mNativePredyEngine, nativeContext, loadOptions, playOptions);
    }
  }

  public native void nativeLoadAndPlay(long instance,
                                       long context,
                                       PredyViewLoadOptions loadOptions,
                                       PredyViewPlayOptions playOptions);

  public void runPlayKit(PredyView view, PredyViewPlayKitOptions playKitOptions) {
    Objects.toString(view);
    // A null playKitOptions throws NullPointerException even when the engine handle is zero.
    Objects.requireNonNull(playKitOptions);

    if (mNativePredyEngine != 0) {
      // Uses the view's start time for a null URL, then trims the timeout in seconds exactly as
      // loadAndPlay does.
      long loadTime = view.getStartTime(null);
      int elapsedTime = (int) ((System.currentTimeMillis() - loadTime) / 1000);
      playKitOptions.timeout -= Math.max(0, elapsedTime);

      nativeRunPlayKit(mNativePredyEngine, view.nativeContext(), playKitOptions);
    }
  }

  public native void nativeRunPlayKit(long instance,
                                      long context,
                                      PredyViewPlayKitOptions playKitOptions);
}
