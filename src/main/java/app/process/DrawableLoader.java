/*
 * Contract for loading a Drawable by integer id, plus clearCache.
 */
package app.process;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawableLoader {
    Drawable loadDrawable(Context context, int drawableId);

    void clearCache();
}
