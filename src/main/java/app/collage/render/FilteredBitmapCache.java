/*
 * Serves stylized, downscaled collage bitmaps from a byte-bounded LRU cache and renders misses
 * through StylizeJob. getFilteredBitmap caps the requested size and builds a key from the collage
 * id, the capped size and the active effect's parameters. On a hit it returns the cached bitmap.
 * On a miss it launches a render only when no key is current; otherwise it parks the request as
 * pendingAction. Meanwhile it falls back to lastBitmap when that belongs to the same collage. This
 * class touches currentKey, pendingAction, renderJob, lastBitmap and lastKey only while holding
 * lock.
 */
package app.collage.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.collage4.CollageCanvasState;
import app.collage4.GrainEffect;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.hash.HashUtils;

public final class FilteredBitmapCache {

    /**
     * Set to the key of the render launched here; while it is non-null, requests for any other key
     * are deferred instead of launched.
     */
    public String currentKey;

    /**
     * Each new deferral overwrites the previous one, so only the most recent waiting request is
     * kept.
     */
    public Function0<Unit> pendingAction;

    public Job renderJob;

    /**
     * lastKey is compared with the collage id rather than the full cache key, so this fallback can
     * show the same collage at another size or effect setting.
     */
    public Bitmap lastBitmap;

    public String lastKey;

    /**
     * The budget is 67108864 bytes (64 MiB) of pixel data, because FilterBitmapLruCache weighs
     * entries by byte count.
     */
    public final FilterBitmapLruCache cache = new FilterBitmapLruCache(67108864);

    public final Object lock = new Object();

    /**
     * The builder holds a prefix such as "c1|288x512", and the effect part looks like "blur|0.50".
     * Only the active effect's own parameters enter the key, so changing an inactive effect's
     * settings does not miss the cache.
     */
    public static String buildCacheKey(String collageId, CollageCanvasState effect, int cappedW, int cappedH) {
        String effectKey;
        GrainEffect grainEffect = effect.getStylizeEffect();
        switch (grainEffect) {
            case NONE:
                effectKey = "none";
                break;
            case DUOTONE:
                // Locale.US keeps a decimal point in every locale. The hue is rounded to a whole
                // number, so 11.6 and 12.4 both give "12" and share one entry.
                Locale locale = Locale.US;
                String format = "duotone|%.0f";
                Object[] args = {Float.valueOf(effect.getStylizeDuotoneHue())};
                effectKey = String.format(locale, format, Arrays.copyOf(args, args.length));
                break;
            case BLUR:
                Locale locale2 = Locale.US;
                String format2 = "blur|%.2f";
                Object[] args2 = {Float.valueOf(effect.getStylizeBlurIntensity())};
                effectKey = String.format(locale2, format2, Arrays.copyOf(args2, args2.length));
                break;
            case NOISE:
                Locale locale3 = Locale.US;
                String format3 = "noise|%.2f";
                Object[] args3 = {Float.valueOf(effect.getStylizeNoiseIntensity())};
                effectKey = String.format(locale3, format3, Arrays.copyOf(args3, args3.length));
                break;
            case RISO:
                Locale locale4 = Locale.US;
                String format4 = "riso|%s|%.2f";
                // Lowercasing makes ink colours that differ only in hex letter case share one
                // entry.
                Object[] args4 = {effect.getStylizeRisoInkColorHex().toLowerCase(locale4), Float.valueOf(effect.getStylizeRisoDotSpacing())};
                effectKey = String.format(locale4, format4, Arrays.copyOf(args4, args4.length));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return HashUtils.appendAndBuild(new StringBuilder().append(collageId).append("|").append(cappedW).append("x").append(cappedH), "|", effectKey);
    }

    public final Bitmap getFilteredBitmap(CoroutineScope scope, String collageId, CollageCanvasState effect, int displayW, int displayH, Function0<Bitmap> onLoaded, Function0<Unit> onRenderDone) {
        // With no effect, nothing is cached or rendered, and the caller gets null.
        if (effect.getStylizeEffect() == GrainEffect.NONE) {
            return null;
        }
        Bitmap result = null;
        if (displayW <= 0 || displayH <= 0) {
            return null;
        }
        // Limit the rendered size to 512 pixels on the longer side.
        int maxSide = Math.max(displayW, displayH);
        Pair<Integer, Integer> pair;
        if (maxSide <= 512) {
            pair = new Pair<>(Integer.valueOf(displayW), Integer.valueOf(displayH));
        } else {
            // For example, 1080×1920 gives a scale of 512/1920, which yields 288×512. For 4000×3
            // the height truncates to 0 and is raised to 1.
            float scale = 512.0f / maxSide;
            int scaledW = (int) (displayW * scale);
            Integer cappedWidth = scaledW < 1 ? 1 : scaledW;
            int scaledH = (int) (displayH * scale);
            Integer cappedHeight = scaledH < 1 ? 1 : scaledH;
            pair = new Pair<>(cappedWidth, cappedHeight);
        }
        int cappedW = ((Number) pair.component1()).intValue();
        int cappedH = ((Number) pair.component2()).intValue();
        String cacheKey = buildCacheKey(collageId, effect, cappedW, cappedH);
        Bitmap bitmap = (Bitmap) this.cache.get(cacheKey);
        if (bitmap != null) {
            // A recycled cached bitmap is treated as a miss and falls through to a new render.
            if (bitmap.isRecycled()) {
                bitmap = null;
            }
            if (bitmap != null) {
                return bitmap;
            }
        }
        synchronized (this.lock) {
            // If this key is already current, nothing is launched, because its render is in
            // flight.
            if (!Intrinsics.areEqual(this.currentKey, cacheKey)) {
                if (this.currentKey != null) {
                    this.pendingAction = new FilterRenderAction(this, scope, collageId, effect, cappedW, cappedH, onLoaded, onRenderDone);
                } else {
                    this.currentKey = cacheKey;
                    // currentKey is set inside the same lock as the launch, so a concurrent caller
                    // sees the in-flight key and defers.
                    this.renderJob = new StylizeJob(onLoaded, this, effect, cappedW, cappedH, cacheKey, collageId, onRenderDone).launchIn(scope);
                }
            }
        }
        synchronized (this.lock) {
            Bitmap previous = this.lastBitmap;
            if (previous == null || previous.isRecycled()) {
                previous = null;
            }
            // Unless a fallback of the same collage exists, the caller gets null while the render
            // runs.
            if (Intrinsics.areEqual(this.lastKey, collageId) && previous != null) {
                result = previous;
            }
        }
        return result;
    }

    /**
     * Scales src to exactly cappedW×cappedH with bitmap filtering when its size differs, then runs
     * BitmapStylizer.stylize on the result.
     */
    public static Bitmap applyEffects(Bitmap src, CollageCanvasState effect, int cappedW, int cappedH) {
        Bitmap bitmap;
        if (src.getWidth() != cappedW || src.getHeight() != cappedH) {
            Bitmap scaled = Bitmap.createBitmap(cappedW, cappedH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaled);
            canvas.drawBitmap(src, null, new RectF(0.0f, 0.0f, cappedW, cappedH), new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            bitmap = scaled;
        } else {
            bitmap = src;
        }
        Bitmap stylized = BitmapStylizer.stylize(bitmap, effect);
        // The temporary scaled copy is recycled only when it is neither the caller's src nor the
        // returned bitmap. src is never recycled here, and when stylize returns its input, the
        // scaled copy is returned.
        if (bitmap != src && bitmap != stylized) {
            bitmap.recycle();
        }
        return stylized;
    }
}
