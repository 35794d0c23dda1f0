/*
 * Creates a LivePhotoProvider by picking an implementation class from the major number of a fixed
 * version string and instantiating it reflectively. create maps the major number to a class name,
 * and reflect loads that class and calls its constructor that takes a Context.
 */
package com.vivo.external_livephoto;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import java.lang.reflect.Constructor;

import livephoto.LivePhotoProvider;

@Keep
public class VivoLivePhotoFactory {
    private static final String TAG = "VivoLivePhotoFactory";

    public static LivePhotoProvider create(Context context) throws InstantiationException {
        String[] version = "2.4.7".split("\\.");
        Log.e(TAG, "create BuildConfig.VERSION_NAME. 2.4.7");
        // With "2.4.7", version[0] is "2", so the V2 class is chosen. Only an unknown major number
        // makes create throw.
        switch (version[0]) {
            case "1": {
                final String className = "com.vivo.external_livephoto.v1.VivoLivePhotoV1";
                return reflect(className, context);
            }
            case "2": {
                final String className = "com.vivo.external_livephoto.v2.VivoLivePhotoV2";
                return reflect(className, context);
            }
            default: {
                throw new InstantiationException("unknown version." + version[0]);
            }
        }
    }

    /**
     * Any failure returns null after logging, including a missing class, no Context constructor, a
     * throwing constructor or a failed cast, so callers of create must check for null.
     */
    private static LivePhotoProvider reflect(String className, Context context) {
        try {
            Constructor<?> constructor = Class.forName(className).getConstructor(Context.class);
            constructor.setAccessible(true);
            return (LivePhotoProvider) constructor.newInstance(context);
        } catch (Exception e) {
            Log.e(TAG, "can not create instance. " + className, e);
            return null;
        }
    }
}
