/*
 * Composites a list of edit layers into one bitmap. Layers are drawn in order, and each one draws
 * onto a cleared buffer using the previous result as its source. The two work buffers take turns,
 * and the one not holding the final image is recycled.
 */
package app.collage.stroke;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;
import java.util.List;

import app.dots.EditLayer;

public final class StrokeRenderer {
    public static Bitmap renderLayers(int width, int height, Bitmap original, List layers) {
        // With no layers the input bitmap itself is returned and no buffers are allocated.
        if (layers.isEmpty()) return original;
        Bitmap ping = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap pong = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap source = original;
        Bitmap current = ping;
        Iterator<EditLayer> iterator = layers.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int next = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            EditLayer layer = iterator.next();
            // layers alternate between the two buffers, each drawing onto the previous result
            Bitmap target;
            if (index % 2 == 0) {
                target = ping;
            } else {
                target = pong;
            }
            target.eraseColor(0);
            layer.draw(new Canvas(target), source);
            source = target;
            index = next;
        }
        // An odd number of layers ends on ping and an even number on pong. For example, with two
        // layers the result is pong, so ping is recycled and pong is returned. The caller receives
        // a new bitmap in every case except the empty one.
        if (source == current) {
            pong.recycle();
        } else {
            current.recycle();
            current = pong;
        }
        return current;
    }
}
