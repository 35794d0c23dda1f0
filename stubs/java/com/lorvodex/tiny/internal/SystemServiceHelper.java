/*
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
package com.lorvodex.tiny.internal;

public final class SystemServiceHelper {

    public static final SystemServiceHelper INSTANCE = new SystemServiceHelper();

    public <R> R ensureInitialized(Object... args) {
        throw new UnsupportedOperationException("SystemServiceHelper.ensureInitialized");
    }

    public <R> R loadPrimaryService(Object... args) {
        throw new UnsupportedOperationException("SystemServiceHelper.loadPrimaryService");
    }

    public <R> R loadSecondaryService(Object... args) {
        throw new UnsupportedOperationException("SystemServiceHelper.loadSecondaryService");
    }

    public static Object primaryService;

    public static Object secondaryBase;

    public static Object secondaryService;

    public static Object services;

    public static <R> R combine(Object... args) {
        throw new UnsupportedOperationException("SystemServiceHelper.combine");
    }

    public <R> R findModuleId(Object... args) {
        throw new UnsupportedOperationException("SystemServiceHelper.findModuleId");
    }

    public <R> R getConnectivityService(Object... args) {
        throw new UnsupportedOperationException("SystemServiceHelper.getConnectivityService");
    }

    public <R> R getModuleId(Object... args) {
        throw new UnsupportedOperationException("SystemServiceHelper.getModuleId");
    }

    public <R> R getSdkConfig(Object... args) {
        throw new UnsupportedOperationException("SystemServiceHelper.getSdkConfig");
    }
}
