/*
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
package com.lorvodex.tiny.internal;

import android.content.res.AssetManager;

import android.content.ContentResolver;

import android.content.pm.PackageManager;

import android.content.res.Resources;

import android.os.Looper;

import android.content.Context;

import java.io.File;

import android.content.pm.ApplicationInfo;

public final class DeviceInfo {

    public static Invoker<Context> applicationContext;

    public static Invoker<ApplicationInfo> applicationInfo;

    public static Invoker<File> cacheDir;

    public static Invoker<ClassLoader> classLoader;

    public static Invoker<File> codeCacheDir;

    public static Invoker<File> externalCacheDir;

    public static Invoker<File[]> externalCacheDirs;

    public static Invoker<File[]> externalMediaDirs;

    public static Invoker<File> filesDir;

    public static <R> R invoke(Object... args) {
        throw new UnsupportedOperationException("DeviceInfo.invoke");
    }

    public static Invoker<Looper> mainLooper;

    public static Invoker<File> noBackupFilesDir;

    public static Invoker<File> obbDir;

    public static Invoker<File[]> obbDirs;

    public static Invoker<String> packageCodePath;

    public static Invoker<String> packageResourcePath;

    public static Invoker<Resources.Theme> theme;

    public static AssetManager getAssetManager(Context context) {
        return context.getAssets();
    }

    public static ContentResolver getContentResolver(Context context) {
        return context.getContentResolver();
    }

    public static PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }
}
