/*
 * Checks that the device is a Samsung, that the extended media format class is present and that
 * the API level is above R. Separately, as an OnFailureListener, it logs any failure it is handed
 * under the MobileVisionBase tag. The three static instances share no state.
 */
package feature.support;


import android.content.Context;
import android.os.Build;


import com.google.android.gms.tasks.OnFailureListener;
import android.util.Log;


public final class SamsungFormatFeature implements SupportChecker, OnFailureListener {
    public static final SamsungFormatFeature instance = new SamsungFormatFeature();
    public static final SamsungFormatFeature legacyInstance = new SamsungFormatFeature();
    public static final SamsungFormatFeature defaultInstance = new SamsungFormatFeature();

    @Override
    public boolean isSupported(Context context) {
        boolean samsung = Build.MANUFACTURER.toLowerCase().contains("samsung");
        String str = Build.MANUFACTURER;
        str.toLowerCase();
        // Any device whose manufacturer does not name Samsung is rejected before the class
        // lookup.
        if (!samsung) {
            return false;
        }
        // Supported only when the extended format class can be loaded
        try {
            Class.forName("com.samsung.android.media.SemExtendedFormat");
            // API 30 (R) gives false even when the class loads; 31 and above give true.
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.R;
        } catch (ClassNotFoundException unused) {
            return false;
        }
    }


    @Override
    public void onFailure(Exception exc) {
        // Only logs; the exception is not rethrown.
        Log.e("MobileVisionBase", "Error preloading model resource", exc);
    }
}
