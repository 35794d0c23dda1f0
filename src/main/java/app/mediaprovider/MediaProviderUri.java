/*
 * Holds a single content-provider Uri, which is parsed once when the class loads.
 */
package app.mediaprovider;

import android.net.Uri;

public final class MediaProviderUri {

    public static final Uri CONTENT_URI;

    static {
        CONTENT_URI = Uri.parse("content://com.hihonor.mediadatacenter.provider");
    }
}
