/*
 * Crops the image shown in the preview activity's photo view to a square of cropSize pixels
 * centred on (centerX, centerY) in view coordinates. It saves the result as a JPEG in the
 * activity's cache directory and reports the outcome. run maps the crop square through the inverse
 * of the view's display matrix into drawable coordinates, clamps it to the drawable bounds, then
 * draws the drawable so that region fills the output bitmap. After a successful save it posts an
 * AvatarCropResultEvent with the file path and finishes the activity. On any failure it shows a
 * toast and leaves the activity open.
 */
package avatar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.soltarex.album.uidepend.avatar.AvatarImagePreviewActivity;

import bus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import log.Logger2;

public final class AvatarCropTask implements Runnable {

    public final AvatarImagePreviewActivity activity;

    /**
     * Centre of the crop square, in the photo view's pixel coordinates.
     */
    public final int centerX;
    public final int centerY;
    /**
     * Side of the crop square in view pixels, which is also the width and height of the output
     * bitmap.
     */
    public final int cropSize;

    public AvatarCropTask(AvatarImagePreviewActivity activity,int centerX,int centerY,int cropSize) {
        this.activity = activity;
        this.centerX = centerX;
        this.centerY = centerY;
        this.cropSize = cropSize;
    }

    @Override
    public final void run() {

        /* 执行裁切 */
        Bitmap croppedBitmap = null;

        Drawable drawable = (activity.photoView==null? null :  activity.photoView).getDrawable();
        // With no drawable nothing is cropped, croppedBitmap stays null and the processing-failure
        // toast below is shown.
        if (drawable != null) {
            try {
                // The output is always cropSize by cropSize ARGB_8888, however many drawable
                // pixels the region covers, so the region is scaled up or down to fit.
                Bitmap bitmap = Bitmap.createBitmap(this.cropSize, this.cropSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                Matrix matrix = new Matrix();
                // Works on a private Matrix filled from the attacher's display matrix, so the
                // inversion below leaves the view's transform as it was.
                matrix.set( ( activity.photoView==null ?null: activity.photoView).attacher.getDisplayMatrix());

                Rect drawableBounds = drawable.getBounds();
                float width = (float)drawableBounds.width();
                float height = (float)drawableBounds.height();

                // Example: centerX 540, centerY 960 and cropSize 800 give left 140, top 560, right
                // 940, bottom 1360.
                RectF cropRect = new RectF((float)centerX - (float)cropSize / 2.0F, (float)centerY - (float)cropSize / 2.0F, (float)centerX + (float)cropSize / 2.0F, (float)centerY + (float)cropSize / 2.0F);
                (  activity.photoView==null ? null : activity.photoView).getWidth();
                (  activity.photoView==null? null : activity.photoView).getHeight();
                matrix.mapRect(new RectF(), new RectF(0.0F, 0.0F, width, height));
                // Map the crop circle's bounds from view space back into drawable space
                Matrix inverseMatrix = new Matrix();
                // invert returns false for a singular matrix, such as one with zero scale;
                // cropRect then stays in view coordinates.
                if (matrix.invert(inverseMatrix)) {
                    inverseMatrix.mapRect(cropRect);
                }

                // Each edge is clamped into [0, width] or [0, height]. Example: on a 1080-wide
                // drawable, left -30 becomes 0 and right 1200 becomes 1080.
                cropRect.left = kotlin.ranges.RangesKt.coerceIn(cropRect.left, 0.0F, width);
                cropRect.top = kotlin.ranges.RangesKt.coerceIn(cropRect.top, 0.0F, height);
                cropRect.right = kotlin.ranges.RangesKt.coerceIn(cropRect.right, 0.0F, width);
                cropRect.bottom = kotlin.ranges.RangesKt.coerceIn(cropRect.bottom, 0.0F, height);

                Logger2.debug("AvatarImagePreviewActivity", "=== 裁切调试信息 ===");
                Logger2.debug("AvatarImagePreviewActivity", "PhotoView尺寸: " + (  activity.photoView==null? null : activity.photoView).getWidth() + "x" + (  activity.photoView==null? null :  activity.photoView).getHeight());
                Logger2.debug("AvatarImagePreviewActivity", "CircleMaskView中心: (" + this.centerX + ", " + this.centerY + ")");
                Logger2.debug("AvatarImagePreviewActivity", "裁切区域大小: " + this.cropSize + "x" + this.cropSize);
                Logger2.debug("AvatarImagePreviewActivity", "图片原始尺寸: " + (int)width + "x" + (int)height);
                Logger2.debug("AvatarImagePreviewActivity", "PhotoView坐标系裁切区域: " + cropRect);
                Logger2.debug("AvatarImagePreviewActivity", "图片坐标系裁切区域: left=" + (int)cropRect.left + ", top=" + (int)cropRect.top + ", right=" + (int)cropRect.right + ", bottom=" + (int)cropRect.bottom);


                int saveCount = canvas.save();

                try {

                    Matrix  drawMatrix = new Matrix();
                    // FILL scales x and y separately so the drawable-space region covers the whole
                    // output square. Drawing the full drawable with this matrix leaves only that
                    // region inside the bitmap.
                    drawMatrix.setRectToRect(cropRect, new RectF(0.0F, 0.0F, (float)this.cropSize, (float)this.cropSize), Matrix.ScaleToFit.FILL);
                    canvas.setMatrix(drawMatrix);
                    drawable.draw(canvas);
                } finally {
                    // Restores the saved canvas state even if drawing throws.
                    canvas.restoreToCount(saveCount);
                }
                croppedBitmap = bitmap;
            } catch (Exception e) {
                Logger2.error("AvatarImagePreviewActivity", "裁切失败: " + e.getMessage());
                e.printStackTrace();
            }
        }

        // Stored on the activity even when null, replacing any earlier bitmap.
        activity.bitmap = croppedBitmap;
        if (croppedBitmap != null) {
            // The millisecond timestamp gives each crop its own time-stamped file name in the
            // cache directory.
            File file = new File(activity.getCacheDir(), "cropped_avatar_" + System.currentTimeMillis() + ".jpg");
            String imagePath;
            try {
                FileOutputStream fos = new FileOutputStream(file);
                Throwable cause = null;
                try {
                    // Quality 100 is the highest JPEG setting. A false return becomes an
                    // IOException, so the save is handled as a failure.
                    boolean compressed = croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    if (!compressed) {
                        throw new IOException("Bitmap.compress() returned false");
                    }
                } catch (Throwable t) {
                    // Remembering the exception lets closeFinally add any close error to it as
                    // suppressed, instead of replacing it.
                    cause = t;
                    throw t;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(fos, cause);
                }
                imagePath = file.getAbsolutePath();
                Logger2.debug("AvatarImagePreviewActivity", "保存成功: " + imagePath + " (" + file.length() + " bytes)");
            } catch (Exception e) {
                Logger2.errorThrowable("AvatarImagePreviewActivity", "保存失败: " + e.getMessage(), e);
                // After any save error the partly written file is removed, and the empty path
                // marks the failure below.
                file.delete();
                imagePath = "";
            }
            // Holds the saved path, or an empty string after a failed save.
            activity.placeholder = imagePath;
            // Only a non-empty path, meaning a saved file, is posted; only then is the preview
            // closed.
            if (imagePath.length() > 0) {
                Logger2.debug("AvatarImagePreviewActivity", "裁切图片已保存到: " + activity.placeholder);
                EventBus.post( new AvatarCropResultEvent(activity.placeholder)   );
                activity.finish();
            } else {
                Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "图片处理失败", Toast.LENGTH_SHORT).show();
        }
    }
}
