package util;

import android.graphics.Bitmap;
import android.graphics.RectF;

import app.knit2.KnitEditorState;
import app.knit2.LayoutMode;

import knit.outline.OutlineGeometry;

/** Knit editor state helpers: a field-for-field copy and the fabric photo's frame in page fractions. */
public final class StateUtils {

    private StateUtils() {
    }

    /** A field-for-field duplicate (copy mask -1). */
    public static KnitEditorState cloneState(KnitEditorState state) {
        return KnitEditorState.copy(state, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -1);
    }

    /** The fabric photo's frame on the square fabric page (side = the photo's longer side), in fractions of the page. */
    public static RectF computeScaledRect(int imageW, int imageH, RectF cropRect, float offsetX, float offsetY) {
        int side = Math.max(1, Math.max(imageW, imageH));
        RectF frame = OutlineGeometry.computeFrameRect(side, side, imageW, imageH, cropRect, offsetX, offsetY);
        return new RectF(frame.left / side, frame.top / side, frame.right / side, frame.bottom / side);
    }

    /**
     * The fabric photo's frame in page fractions in the fabric-background layout with a photo;
     * null otherwise. Materials whose centre lies inside it are attached to the photo.
     */
    public static RectF getCropRect(KnitEditorState state) {
        Bitmap bitmap = state.previewBitmap;
        if (state.layoutMode != LayoutMode.FABRIC_BACKGROUND || bitmap == null) {
            return null;
        }
        return computeScaledRect(bitmap.getWidth(), bitmap.getHeight(), state.fabricPhotoCropRect, state.fabricPhotoOffset.x, state.fabricPhotoOffset.y);
    }
}
