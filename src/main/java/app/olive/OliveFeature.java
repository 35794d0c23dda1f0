/*
 * Adds to DataSource a static check of whether the device declares the olive gallery system
 * feature; a context without a package manager counts as unsupported.
 */
package app.olive;

import android.content.Context;
import android.content.pm.PackageManager;

import app.source.DataSource;

public interface OliveFeature extends DataSource {
    public static final int beginValue = initBeginValue();

    public static int initBeginValue() {
        return 0;
    }

    public static boolean isOliveSupported(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager == null ? false : packageManager.hasSystemFeature("oplus.software.gallery.olive");
    }
}
