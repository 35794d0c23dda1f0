/*
 * Singleton that loads the "scalpel" native library on demand and then forwards to its native
 * install or compatibility check. Both public methods hold the instance lock, then the
 * LibraryLoader class lock only while loading. Any Throwable from loading makes them return false
 * without touching native code.
 */
package com.lorvodex.scalpel.memory.shrinker;

import loader.LibraryLoader;

public class GCSemiSpaceTrimmer {
    public static final GCSemiSpaceTrimmer INSTANCE = new GCSemiSpaceTrimmer();

    private native boolean nativeInstall();

    private native boolean nativeIsCompatible();

    public final boolean install() {
        synchronized (this) {
            boolean loaded;
            synchronized (LibraryLoader.class) {
                loaded = false;
                try {
                    // A repeat loadLibrary call for an already loaded library returns without
                    // reloading, so calling these methods again costs only the lookup.
                    System.loadLibrary("scalpel");
                    loaded = true;
                } catch (Throwable ignored) {
                    // library unavailable: report as not installed
                }
            }
            if (loaded) {
                return nativeInstall();
            }
        }
        return false;
    }

    public final boolean isCompatible() {
        synchronized (this) {
            boolean loaded;
            synchronized (LibraryLoader.class) {
                loaded = false;
                try {
                    System.loadLibrary("scalpel");
                    loaded = true;
                } catch (Throwable ignored) {
                    // library unavailable: report as not compatible
                }
            }
            if (loaded) {
                return nativeIsCompatible();
            }
        }
        return false;
    }
}
