/*
 * Runs one blur job on an executor. It draws the request's bitmap at reduced size onto a new
 * ARGB_8888 bitmap with a color filter, then blurs that copy with RenderScript. If RenderScript
 * throws RSRuntimeException, it falls back to an in-place two-pass software stack blur. When
 * config.d is not 1, it scales the result back up. A null, recycled or zero-sized source, or any
 * other exception, yields no result. When there is a result and the request has a listener, the
 * result is wrapped in a BitmapDrawable and a DeleteTask carrying it is posted to the main-thread
 * handler.
 */
package blur;

import executor.ExecutorTask;
import scheduling.Priority2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.RSRuntimeException;

import com.lorvodex.utils.core.ThreadUtils;

import tasks.DeleteTask;

import log.LogLevel;
import log.LogModule;
import log.Logger2;

import java.lang.reflect.Array;

public final class BlurTask extends ExecutorTask {
    public final BlurRequest request;

    public BlurTask(BlurRequest blurRequest, Priority2 priority) {
        super("blur", priority);
        this.request = blurRequest;
    }

    @Override
    public final void execute() {
        Bitmap blurred;
        // bitmap_out is never assigned after this line, so every branch that copies it into
        // blurred leaves no result.
        Bitmap bitmap_out = null;
        BlurRequest blurRequest = this.request;
        Context context = (Context) blurRequest.contextRef.get();
        Bitmap bitmap = blurRequest.bitmap;

        if (bitmap != null) {
            if (bitmap.isRecycled()) {
                blurred = null;
            } else {
                android.support.v4.media.session.a_2 blurConfig = blurRequest.config;
                // Integer division, so config.d must not be zero; it is read before the try below,
                // so an ArithmeticException would escape execute. Example: a=1080, b=1920, d=4
                // gives a 270×480 working bitmap, and any value smaller than d truncates to 0.
                int scaledWidth = blurConfig.a / blurConfig.d;
                int scaledHeight = blurConfig.b / blurConfig.d;
                int[] dimensions = new int[2];
                dimensions[0] = scaledWidth;
                dimensions[1] = scaledHeight;
                boolean valid = false;
                int index = 0;

                // A zero scaled dimension leaves nothing to draw
                while (true) {
                    // Reaching the end of the array means neither scaled dimension was zero; only
                    // zero is rejected here.
                    if (index >= dimensions.length) {
                        valid = true;
                        break;
                    }

                    if (dimensions[index] == 0) {
                        break;
                    }

                    ++index;
                }

                if (valid) {
                    Bitmap resultingBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(resultingBitmap);
                    // Drawing at scale 1/d maps the whole source onto the smaller bitmap; for
                    // example, with d=4 a 1080-pixel-wide source lands in 270 pixels.
                    float scale_factor = 1f / ((float) blurConfig.d);
                    canvas.scale(scale_factor, scale_factor);
                    Paint paint = new Paint();
                    // Flags 3 combine Paint.ANTI_ALIAS_FLAG (1) and Paint.FILTER_BITMAP_FLAG (2),
                    // so the downscaled draw is filtered rather than nearest-pixel.
                    paint.setFlags(3);
                    // With SRC_ATOP, config.e is laid over every drawn pixel while each pixel
                    // keeps its own alpha.
                    paint.setColorFilter(new PorterDuffColorFilter(blurConfig.e, PorterDuff.Mode.SRC_ATOP));
                    try {
                        canvas.drawBitmap(bitmap, 0f, 0f, paint);
                        try {
                            // Blurs resultingBitmap in place with config.c as the radius. An
                            // out-of-range radius makes setRadius throw
                            // RSIllegalArgumentException, a subclass of RSRuntimeException, so
                            // that case also ends up in the software path below.
                            RenderScriptBlur.blurWithRenderScript(context, resultingBitmap, blurConfig.c);
                            blurred = resultingBitmap;
                        } catch (RSRuntimeException e) {
                            // Software stack blur when RenderScript is unavailable
                            int radius = blurConfig.c;
                            if (radius < 1) {
                                blurred = null;
                            } else {
                                // The software blur writes back into the working bitmap, so from
                                // here on blurred and resultingBitmap are the same object.
                                blurred = resultingBitmap;
                                int bitmap_width = resultingBitmap.getWidth();
                                int bitmap_height = resultingBitmap.getHeight();
                                // size is the pixel count; r, g and b hold the horizontal pass
                                // result for every pixel in row-major order, and the vertical pass
                                // then reads from them.
                                int size = bitmap_width * bitmap_height;
                                int[] pixels = new int[size];
                                blurred.getPixels(pixels, 0, bitmap_width, 0, 0, bitmap_width, bitmap_height);
                                int width_max = bitmap_width - 1;
                                int height_max = bitmap_height - 1;
                                // Window width in pixels; for example, radius 3 gives 7.
                                int kernel_size = radius + radius + 1;
                                int[] r = new int[size];
                                int[] g = new int[size];
                                int[] b = new int[size];

                                // vmin caches the index of the pixel that enters the window,
                                // clamped at the edge. It holds one entry per column in the
                                // horizontal pass and one per row in the vertical pass. It is
                                // filled on the first row or column and reused for the rest.
                                int[] vmin = new int[Math.max(bitmap_width, bitmap_height)];

                                // Total of the triangular weights r+1-|i|, which is (r+1)^2; for
                                // radius 3 that is 16, which is 1+2+3+4+3+2+1.
                                int divsum = kernel_size + 1 >> 1;
                                divsum *= divsum;
                                // Lookup table dividing a weighted sum by the total weight
                                int[] dv = new int[divsum * 256];
                                // The largest weighted sum is 255*divsum, so divsum*256 entries
                                // cover every index; for divsum 16 the table has 4096 entries and
                                // dv[4080] is 255.
                                for (int i = 0; i < divsum * 256; i++) {
                                    dv[i] = i / divsum;
                                }

                                // Circular buffer of kernel_size RGB triples holding the pixels
                                // currently inside the sliding window.
                                int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, kernel_size, 3);
                                int radius_plus_one = radius + 1;

                                // yi walks every pixel in row-major order, and yw is the index of
                                // the first pixel of the current row.
                                int yi = 0;
                                int yw = 0;

                                // Horizontal pass
                                for (int y = 0; y < bitmap_height; y++) {
                                    int rsum = 0;
                                    int gsum = 0;
                                    int bsum = 0;
                                    int routsum = 0;
                                    int goutsum = 0;
                                    int boutsum = 0;
                                    int rinsum = 0;
                                    int ginsum = 0;
                                    int binsum = 0;

                                    // Seeds the window for x=0 by clamping taps left of the row to
                                    // pixel 0 and taps right of it to width_max. outsum gathers
                                    // the centre and left half, insum the right half, and each sum
                                    // adds the tap times its weight.
                                    for (int i = -radius; i <= radius; i++) {
                                        int src_pixel = pixels[Math.min(width_max, Math.max(i, 0)) + yi];
                                        int[] sir = stack[i + radius];
                                        sir[0] = (src_pixel & 0xff0000) >> 16;
                                        sir[1] = (src_pixel & 0xff00) >> 8;
                                        sir[2] = src_pixel & 0xff;
                                        int weight = radius_plus_one - Math.abs(i);
                                        rsum += sir[0] * weight;
                                        gsum += sir[1] * weight;
                                        bsum += sir[2] * weight;
                                        if (i > 0) {
                                            rinsum += sir[0];
                                            ginsum += sir[1];
                                            binsum += sir[2];
                                        } else {
                                            routsum += sir[0];
                                            goutsum += sir[1];
                                            boutsum += sir[2];
                                        }
                                    }

                                    // stack_pointer marks the centre slot, and slot (stack_pointer
                                    // - radius + kernel_size) % kernel_size holds the leftmost,
                                    // oldest tap.
                                    int stack_pointer = radius;
                                    for (int x = 0; x < bitmap_width; x++) {
                                        // dv divides each weighted sum by divsum to give the
                                        // averaged channel value for pixel x.
                                        r[yi] = dv[rsum];
                                        g[yi] = dv[gsum];
                                        b[yi] = dv[bsum];

                                        // Advances the window one pixel. The sum loses the left
                                        // half, and the leaving tap is dropped from outsum. Its
                                        // slot is then refilled with the entering pixel, which
                                        // insum gains, and the sum gains the right half. Finally
                                        // the new centre moves from insum to outsum.
                                        rsum -= routsum;
                                        gsum -= goutsum;
                                        bsum -= boutsum;

                                        int[] sir = stack[(stack_pointer - radius + kernel_size) % kernel_size];
                                        routsum -= sir[0];
                                        goutsum -= sir[1];
                                        boutsum -= sir[2];

                                        if (y == 0) {
                                            // The entering pixel is clamped to the last column;
                                            // for example, radius 3 and width 10 give min(12, 9) =
                                            // 9 at x=8, so the edge pixel repeats.
                                            vmin[x] = Math.min(x + radius + 1, width_max);
                                        }

                                        int src_pixel = pixels[yw + vmin[x]];
                                        sir[0] = (src_pixel & 0xff0000) >> 16;
                                        sir[1] = (src_pixel & 0xff00) >> 8;
                                        sir[2] = src_pixel & 0xff;

                                        rinsum += sir[0];
                                        ginsum += sir[1];
                                        binsum += sir[2];

                                        rsum += rinsum;
                                        gsum += ginsum;
                                        bsum += binsum;

                                        stack_pointer = (stack_pointer + 1) % kernel_size;
                                        sir = stack[stack_pointer % kernel_size];

                                        routsum += sir[0];
                                        goutsum += sir[1];
                                        boutsum += sir[2];

                                        rinsum -= sir[0];
                                        ginsum -= sir[1];
                                        binsum -= sir[2];

                                        yi++;
                                    }
                                    // Move the row base to the start of the next row.
                                    yw += bitmap_width;
                                }

                                // Vertical pass
                                for (int x = 0; x < bitmap_width; x++) {
                                    int rsum = 0;
                                    int gsum = 0;
                                    int bsum = 0;
                                    int routsum = 0;
                                    int rinsum = 0;
                                    int goutsum = 0;
                                    int ginsum = 0;
                                    int boutsum = 0;
                                    int binsum = 0;

                                    // yp starts radius rows above the top, and Math.max(0, yp)
                                    // clamps those taps to row 0.
                                    int yp = -radius * bitmap_width;

                                    for (int i = -radius; i <= radius; i++) {
                                        int source_index = Math.max(0, yp) + x;

                                        int[] sir = stack[i + radius];
                                        sir[0] = r[source_index];
                                        sir[1] = g[source_index];
                                        sir[2] = b[source_index];

                                        int weight = radius_plus_one - Math.abs(i);
                                        rsum = r[source_index] * weight + rsum;
                                        gsum = g[source_index] * weight + gsum;
                                        bsum = b[source_index] * weight + bsum;

                                        if (i > 0) {
                                            rinsum += sir[0];
                                            ginsum += sir[1];
                                            binsum += sir[2];
                                        } else {
                                            routsum += sir[0];
                                            goutsum += sir[1];
                                            boutsum += sir[2];
                                        }

                                        // yp advances only while i is below height_max, so in
                                        // short images the lower taps repeat the last row. For
                                        // example, height 3 and radius 3 read rows 0,0,0,0,1,2,2.
                                        if (i < height_max) {
                                            yp += bitmap_width;
                                        }
                                    }

                                    int target_index = x;
                                    int stack_pointer = radius;

                                    for (int y = 0; y < bitmap_height; y++) {
                                        // Reassemble the blurred color value into a single ARGB int pixel, keeping alpha
                                        pixels[target_index] = pixels[target_index] & ~0xffffff | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];

                                        rsum -= routsum;
                                        gsum -= goutsum;
                                        bsum -= boutsum;

                                        // Slide the kernel window for the next iteration of Y-axis
                                        int[] sir = stack[(stack_pointer - radius + kernel_size) % kernel_size];
                                        routsum -= sir[0];
                                        goutsum -= sir[1];
                                        boutsum -= sir[2];

                                        if (x == 0) {
                                            // Cache offsets for vmin if this is left column
                                            vmin[y] = Math.min(y + radius_plus_one, height_max) * bitmap_width;
                                        }

                                        // Unlike the horizontal pass, vmin now holds row offsets
                                        // already multiplied by the width, so adding x gives the
                                        // entering pixel's index.
                                        int source_index = vmin[y] + x;

                                        sir[0] = r[source_index];
                                        sir[1] = g[source_index];
                                        sir[2] = b[source_index];

                                        rinsum += sir[0];
                                        ginsum += sir[1];
                                        binsum += sir[2];

                                        rsum += rinsum;
                                        gsum += ginsum;
                                        bsum += binsum;

                                        stack_pointer = (stack_pointer + 1) % kernel_size;
                                        sir = stack[stack_pointer];

                                        routsum += sir[0];
                                        goutsum += sir[1];
                                        boutsum += sir[2];

                                        rinsum -= sir[0];
                                        ginsum -= sir[1];
                                        binsum -= sir[2];

                                        // Step down one row in the same column.
                                        target_index += bitmap_width;
                                    }
                                }

                                // Writes the finished pixels back into the working bitmap, which
                                // then serves as the result.
                                blurred.setPixels(pixels, 0, bitmap_width, 0, 0, bitmap_width, bitmap_height);
                            }
                        }

                        // With a divisor of 1 the working bitmap already has full size and is
                        // kept. Otherwise it is scaled to config.a × config.b, and the working
                        // copy is recycled because the scaled bitmap replaces it.
                        if (blurConfig.d != 1) {
                            blurred = Bitmap.createScaledBitmap(blurred, blurConfig.a, blurConfig.b, true);
                            resultingBitmap.recycle();
                        }
                    } catch (Exception e) {
                        // Any exception from drawing, blurring or scaling is logged at debug
                        // level, and the task produces no result.
                        Logger2.log(LogModule.COMMON_LOG, "WidgetsLog_", e.getMessage(), null, LogLevel.DEBUG);
                        blurred = bitmap_out;
                    }
                } else {
                    blurred = bitmap_out;
                }
            }
        } else {
            blurred = bitmap_out;
        }

        if (null != blurred) {
            // Uses the Resources captured when the request was built, so this step does not depend
            // on the weakly held Context.
            BitmapDrawable drawable = new BitmapDrawable(this.request.resources, blurred);

            if (this.request.listener != null) {
                // The task is built with 4, this task and the drawable, then posted to the main
                // handler. Without a listener the blurred bitmap is simply dropped.
                DeleteTask task = new DeleteTask(4, this, drawable);
                ThreadUtils.mainHandler.post(task);
            }
        }
    }
}
