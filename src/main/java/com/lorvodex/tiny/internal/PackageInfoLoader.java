package com.lorvodex.tiny.internal;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class PackageInfoLoader {

    /** The package's info with the given flags. */
    public static android.content.pm.PackageInfo load(android.content.pm.PackageManager pm, String name, int flags)
            throws android.content.pm.PackageManager.NameNotFoundException {
        return pm.getPackageInfo(name, flags);
    }
}
