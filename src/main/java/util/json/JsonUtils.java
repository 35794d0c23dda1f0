/*
 * Holds one Gson instance, created at class load, for shared use.
 */
package util.json;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public final class JsonUtils {
    public static final Gson gson;

    static {
        new Handler(Looper.getMainLooper());
        gson = new Gson();
    }
}
