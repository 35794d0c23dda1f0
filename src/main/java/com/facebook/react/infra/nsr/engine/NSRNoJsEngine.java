/*
 * Builds React view managers and a themed context for rendering without a JavaScript runtime. The
 * constructor creates an application context and a package list of MainReactPackage followed by
 * the caller's packages. getOrCreateViewManagers builds one combined view manager list from those
 * packages, once, under a lock on mPackages. getViewManagerRegistry wraps that list, and
 * prepareEnv only forces it to be built. getThemeReactContext creates a single themed context tied
 * to the engine's catalyst instance, and every later call returns that same context.
 */
package com.facebook.react.infra.nsr.engine;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.ViewManagerRegistry;

import java.util.ArrayList;
import java.util.List;

public class NSRNoJsEngine {

    private ReactInstanceManager noJSEngineReactInstanceManager;
    private ReactApplicationContext reactAppContext;
    private List<ReactPackage> mPackages = new ArrayList<>();
    private NSRCatalyInstanceImpl mCatalystInstance = new NSRCatalyInstanceImpl();
    private ThemedReactContext mReactContext;
    private ViewManagerRegistry mViewManagerRegistry;
    /**
     * Volatile so the double-checked build in getOrCreateViewManagers hands other threads a list
     * that is already fully filled.
     */
    private volatile List<ViewManager> mViewManagers;

    public NSRNoJsEngine(
            Context context,
            List<ReactPackage> nativeRendererPackages) {
        reactAppContext = new EmptyReactApplicationContext(context);
        // Added first, so its managers come before the caller's packages in the combined list.
        mPackages.add(new MainReactPackage());
        mPackages.addAll(nativeRendererPackages);
    }

    /**
     * The argument only matters on the first successful build, and later calls return the cached
     * list whatever context is passed. If any package throws, the stack trace is printed and null
     * is returned with the field still null, so the next call tries the whole build again.
     */
    public List<ViewManager> getOrCreateViewManagers(
            ReactApplicationContext reactApplicationContext) {
        try {
            if (mViewManagers == null) {
                synchronized (mPackages) {
                    if (mViewManagers == null) {
                        List<ViewManager> viewManagerList = new ArrayList<>();
                        for (final ReactPackage reactPackage : mPackages) {
                            List<ViewManager> result = reactPackage.createViewManagers(
                                    reactApplicationContext);
                            viewManagerList.addAll(result);
                        }
                        // Published only after every package has contributed, so no thread sees a
                        // half-built list.
                        mViewManagers = viewManagerList;
                    }
                }
            }
            return mViewManagers;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public ReactApplicationContext getReactApplication() {
        return reactAppContext;
    }

    /**
     * Only the context passed on the first call is used, and later calls ignore their argument.
     */
    public ThemedReactContext getThemeReactContext(Context context) {
        if (mReactContext == null) {
            NSRThemedContext themedContext = new NSRThemedContext(
                    reactAppContext,
                    context,
                    null,
                    -1);
            mReactContext = themedContext;
            themedContext.setCatalystInstance(mCatalystInstance);
        }
        return mReactContext;
    }

    public ViewManagerRegistry getViewManagerRegistry() {
        if (mViewManagerRegistry != null) {
            return mViewManagerRegistry;
        }
        // Built from the engine's own application context, not from any context a caller passed
        // earlier to getOrCreateViewManagers.
        mViewManagerRegistry = new ViewManagerRegistry(getOrCreateViewManagers(reactAppContext));
        return mViewManagerRegistry;
    }

    /**
     * Builds the view manager list and registry now rather than on the first registry lookup.
     */
    public void prepareEnv() {
        getViewManagerRegistry();
    }
}
