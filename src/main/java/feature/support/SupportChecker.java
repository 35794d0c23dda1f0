/*
 * Single check a feature implements to say, for a given Context, whether this device supports it.
 */
package feature.support;

import android.content.Context;

public interface SupportChecker {
    boolean isSupported(Context context);
}
