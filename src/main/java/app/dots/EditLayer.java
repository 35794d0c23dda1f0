/*
 * Contract for an identified layer that draws onto a Canvas with a Bitmap and can be released.
 */
package app.dots;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public interface EditLayer {
    String getId();
    void draw(Canvas canvas, Bitmap bitmap);
    void release();
}
