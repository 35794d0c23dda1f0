/*
 * Renders composite music stickers onto a Canvas. drawStickers walks the children of a
 * MusicCompositeShapeSpec, loads each bitmap with loadBitmap, picks a tint and a shared tinted
 * Paint, and fits the child into the given bounds. When live, it animates the child by a sweep
 * reveal with optional slide and shake, a horizontal scroll, or a stepped wobble, pivoting on the
 * centroid from computeCentroid. Bitmaps, paints and centroids sit in static caches, each locked
 * on itself, and the static assets field must be set before any bitmap loads.
 */
package app.sticker;

import app.ascii.sticker.EditorHelpers;
import app.headphone.PlacedSticker;

import kotlin.io.CloseableKt;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

import function.Function1;

import kotlin.collections.CollectionsKt;

import kotlin.Result;

import kotlin.collections.CollectionsKt;

public final class StickerDrawer {
    // 按访问顺序排列，超过上限时淘汰最久未使用的位图
    public static final LinkedHashMap<String, Bitmap> bitmapCache = new LinkedHashMap<>(96, 0.75f, true);
    /**
     * One tinted Paint per ARGB color, locked on this map.
     */
    public static final HashMap<Integer, Paint> paintCache = new HashMap<>();
    public static final StickerDrawer INSTANCE = new StickerDrawer();
    /**
     * Keyed by asset name alone, so a name keeps the first centroid stored for it.
     */
    public static final HashMap<String, UnitPoint> centroidCache = new HashMap<>();

    /**
     * Point given as fractions of a bitmap's width and height.
     */
    public static final class UnitPoint {
        public final float x;
        public final float y;
        public static final UnitPoint CENTER = new UnitPoint(0.5f, 0.5f);

        public UnitPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnitPoint)) {
                return false;
            }
            UnitPoint unitPoint = (UnitPoint) obj;
            return Float.compare(this.x, unitPoint.x) == 0 && Float.compare(this.y, unitPoint.y) == 0;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
        }

        @Override
        public final String toString() {
            return "UnitPoint(x=" + this.x + ", y=" + this.y + ")";
        }
    }

    // 以 alpha 加权求不透明像素的重心，结果为相对宽高的单位坐标
    public static UnitPoint computeCentroid(Bitmap bitmap, String name) {
        // The pixel scan runs outside the lock, so two threads may compute the same name; the
        // second store keeps the first value.
        HashMap<String, UnitPoint> cache = centroidCache;
        synchronized (cache) {
            UnitPoint unitPoint = cache.get(name);
            if (unitPoint != null) {
                return unitPoint;
            }
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        UnitPoint centroid = UnitPoint.CENTER;
        if (width > 0 && height > 0) {
            // About 200 samples along the longer side: a 1000x600 bitmap gives step 5, reading
            // every fifth row and column; under 200 pixels the step is raised from 0 to 1.
            int step = Math.max(width, height) / 200;
            if (step < 1) {
                step = 1;
            }
            int[] row = new int[width];
            double weightSum = 0.0d;
            double weightedX = 0.0d;
            double weightedY = 0.0d;
            for (int y = 0; y < height; y += step) {
                bitmap.getPixels(row, 0, width, 0, y, width, 1);
                for (int x = 0; x < width; x += step) {
                    // Top byte of the ARGB pixel; alpha of 16 or less is ignored, so faint fringes
                    // do not pull the result.
                    int alpha = row[x] >>> 24;
                    if (alpha > 16) {
                        double weight = alpha / 255.0d;
                        weightSum += weight;
                        weightedX += x * weight;
                        weightedY += y * weight;
                    }
                }
            }
            if (weightSum > 0.0d) {
                // Weighted mean pixel position divided by the size: a mean x of 300 in a 1000-wide
                // bitmap gives 0.3. With no pixel above the threshold, CENTER stays.
                centroid = new UnitPoint((float) ((weightedX / weightSum) / width), (float) ((weightedY / weightSum) / height));
            }
        }
        HashMap<String, UnitPoint> cache2 = centroidCache;
        synchronized (cache2) {
            UnitPoint existing = cache2.get(name);
            if (existing == null) {
                cache2.put(name, centroid);
            } else {
                centroid = existing;
            }
        }
        return centroid;
    }

    public static AssetManager assets;

    /**
     * Decodes music_combo/<name>.webp from assets on a cache miss. A null assets field, a missing
     * file, a read error or a null decode all return null and cache nothing, so the next call
     * retries.
     */
    public static Bitmap loadBitmap(String name) {
        LinkedHashMap<String, Bitmap> linkedHashMap = bitmapCache;
        synchronized (linkedHashMap) {
            // get on an access-ordered LinkedHashMap reorders entries, so even lookups hold the
            // lock.
            Bitmap bitmap = linkedHashMap.get(name);
            if (bitmap != null) {
                return bitmap;
            }
        }
        AssetManager assetManager = assets;
        if (assetManager == null) {
            return null;
        }
        Object decoded;
        try {
            InputStream stream = assetManager.open("music_combo/" + name + ".webp");
            try {
                decoded = BitmapFactory.decodeStream(stream);
            } catch (Throwable t) {
                CloseableKt.closeFinally(stream, t);
                throw t;
            }
            CloseableKt.closeFinally(stream, null);
        } catch (Throwable t) {
            decoded = new Result.Failure(t);
        }
        Object obj = decoded;
        if (decoded instanceof Result.Failure) {
            obj = null;
        }
        Bitmap loaded = (Bitmap) obj;
        if (loaded == null) {
            return null;
        }
        LinkedHashMap<String, Bitmap> linkedHashMap2 = bitmapCache;
        Bitmap result;
        synchronized (linkedHashMap2) {
            // One eviction per insert, of the least recently used key: a map at 129 drops to 128
            // and grows back to 129, its peak.
            if (linkedHashMap2.size() > 128) {
                String eldest = (String) CollectionsKt.firstOrNull(linkedHashMap2.keySet());
                if (eldest != null) {
                    linkedHashMap2.remove(eldest);
                }
            }
            // If another thread stored this name meanwhile, its bitmap is returned and the new one
            // is dropped.
            Bitmap existing = linkedHashMap2.get(name);
            if (existing == null) {
                linkedHashMap2.put(name, loaded);
                result = loaded;
            } else {
                result = existing;
            }
        }
        return result;
    }

    /**
     * live enables animation and time drives it, one cycle per 4 time units; empty bounds draw
     * nothing.
     */
    public static void drawStickers(Canvas canvas, PlacedSticker placedSticker, MusicCompositeShapeSpec shapeSpec, RectF bounds, boolean live, float time) {
        if (bounds.isEmpty()) {
            return;
        }
        // Counts every child, including ones whose bitmap fails to load; it staggers the wobble.
        int index = 0;
        for (Object item : shapeSpec.children) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            MusicCompositeChildSpec child = (MusicCompositeChildSpec) item;
            Function1<String, Boolean> hasAsset = name -> name != null && name.length() > 0;
            String assetName;
            // liveAsset is used only when live and non-empty.
            if (!live || (assetName = child.liveAsset) == null || !hasAsset.invoke(assetName)) {
                assetName = child.asset;
            }
            Bitmap bitmap = loadBitmap(assetName);
            if (bitmap != null) {
                int color;
                Number tint;
                // The placed sticker's color wins unless lockColor is set or that color is null; a
                // defaultColor that parseColor rejects falls back to -1, opaque white.
                if (!child.lockColor && (tint = placedSticker.compositeChildrenColor) != null) {
                    color = tint.intValue();
                } else {
                    Object parsed;
                    try {
                        parsed = Color.parseColor(child.defaultColor);
                    } catch (Throwable t) {
                        parsed = new Result.Failure(t);
                    }
                    Integer fallback = -1;
                    if (parsed instanceof Result.Failure) {
                        parsed = fallback;
                    }
                    color = ((Number) parsed).intValue();
                }
                // 每种颜色共用一个带着色滤镜的 Paint
                Paint paint;
                synchronized (paintCache) {
                    paint = paintCache.get(color);
                }
                if (paint == null) {
                    Paint created = EditorHelpers.paintWithFilter(1, true);
                    // SRC_IN keeps the bitmap's alpha and paints its shape in the tint.
                    created.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                    synchronized (paintCache) {
                        Paint existing = paintCache.get(color);
                        if (existing == null) {
                            paintCache.put(color, created);
                            paint = created;
                        } else {
                            paint = existing;
                        }
                    }
                }
                // size scales the child and offsetX, offsetY center it within bounds: bounds
                // 200x100 at (10, 20), size 0.5 and offsets 0.5 give the box (60, 45, 160, 95).
                float drawWidth = bounds.width() * child.size;
                float drawHeight = bounds.height() * child.size;
                float centerX = bounds.width() * child.offsetX + bounds.left;
                float centerY = bounds.height() * child.offsetY + bounds.top;
                float halfWidth = drawWidth / 2.0f;
                float halfHeight = drawHeight / 2.0f;
                RectF target = new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
                float width = target.width();
                float height = target.height();
                // Same box around the origin, since the canvas is translated to the box center and
                // rotations turn about it.
                RectF local = new RectF(-width / 2.0f, -height / 2.0f, width / 2.0f, height / 2.0f);
                // At most one mode applies, in priority sweep, flow, wobble; none applies when not
                // live.
                boolean sweep = live && child.sweepReveal;
                boolean flowing = live && child.flow && !child.sweepReveal;
                boolean wobbling = live && child.animatable && !child.sweepReveal && !child.flow;
                UnitPoint centroid = computeCentroid(bitmap, assetName);
                // 动画周期为 4 个时间单位，phase 为周期内进度 [0, 1)
                float phase = (time % 4.0f + 4.0f) % 4.0f / 4.0f;
                // Negative time still maps into [0, 1): time -1 gives phase 0.75.
                boolean shake = sweep && child.shakeAfterSweep && !child.lockColor;
                float revealSpan = child.shakeAfterSweep ? 0.4f : 0.65f;
                // Slide-in starts later the further right the mass sits: centroid x 0.5 with span
                // 0.4 starts it at phase 0.2.
                float slideEnd = shake ? centroid.x * revealSpan : 0.0f;
                SweepSlideState slide;
                if (shake) {
                    // Before slideEnd the child sits 6% of its width to the left with progress 0.
                    // Over the next 0.05 of phase, progress reaches 1 and the shift reaches 0, so
                    // slideEnd 0.2 and phase 0.225 give 0.5 and -0.03.
                    if (phase < slideEnd) {
                        slide = new SweepSlideState(0.0f, -0.06f, true);
                    } else {
                        float progress = kotlin.ranges.RangesKt.coerceIn((phase - slideEnd) / 0.05f, 0.0f, 1.0f);
                        slide = new SweepSlideState(progress, (1.0f - progress) * -0.06f, false);
                    }
                } else {
                    slide = null;
                }
                float slideOffset = (slide != null ? slide.dxRatio : 0.0f) * width;
                float shakeDegrees;
                // Shake spans 0.2 of phase, starting 0.05 after slideEnd; 12.566371 is 4π, giving
                // two full sine periods of up to 4 degrees either way.
                float shakeProgress = (phase - (slideEnd + 0.05f)) / 0.2f;
                if (shake && !(shakeProgress < 0.0f) && !(shakeProgress >= 1.0f)) {
                    shakeDegrees = (float) Math.sin(shakeProgress * 12.566371f) * 4.0f;
                } else {
                    shakeDegrees = 0.0f;
                }
                float wobbleDegrees;
                // Off until time 0.2. After that, every 0.8 time units the quarters give 0, minus
                // the amplitude, 0, then plus the amplitude (2 degrees if gentle, else 10). index
                // * 0.2 puts each child a quarter ahead: at time 0.4 child 0 is at minus and child
                // 1 at 0.
                if (wobbling) {
                    wobbleDegrees = child.gentle ? 2.0f : 10.0f;
                    if (!(time < 0.2f)) {
                        float cycle = (index * 0.2f + (time - 0.2f)) / 0.8f;
                        float fraction = cycle - (float) Math.floor(cycle);
                        if (!(fraction < 0.25f)) {
                            if (fraction < 0.5f) {
                                wobbleDegrees = -wobbleDegrees;
                            } else if (fraction < 0.75f) {
                                wobbleDegrees = 0.0f;
                            }
                        } else {
                            wobbleDegrees = 0.0f;
                        }
                    } else {
                        wobbleDegrees = 0.0f;
                    }
                } else {
                    wobbleDegrees = 0.0f;
                }
                // The paint is shared through paintCache, so a sweep changes the alpha only on its
                // own copy of it, and the alpha is restored at the end.
                int alpha = paint.getAlpha();
                canvas.save();
                canvas.translate(target.centerX() + slideOffset, target.centerY());
                // rotation is stored in radians.
                canvas.rotate((child.rotation * 180.0f) / 3.1415927f);
                if (shakeDegrees != 0.0f) {
                    // Translate, rotate, translate back: the shake turns about the centroid
                    // instead of the box center, and the wobble below does the same.
                    float pivotX = (centroid.x - 0.5f) * width;
                    float pivotY = (centroid.y - 0.5f) * height;
                    canvas.translate(pivotX, pivotY);
                    canvas.rotate(shakeDegrees);
                    canvas.translate(-pivotX, -pivotY);
                }
                if (wobbleDegrees != 0.0f) {
                    float pivotX = (centroid.x - 0.5f) * width;
                    float pivotY = (centroid.y - 0.5f) * height;
                    canvas.translate(pivotX, pivotY);
                    canvas.rotate(wobbleDegrees);
                    canvas.translate(-pivotX, -pivotY);
                }
                if (flowing) {
                    // 横向循环滚动：并排绘制两份以无缝衔接
                    float scroll = (0.25f * time % 1.0f + 1.0f) % 1.0f;
                    float scrollOffset = scroll * width;
                    float rampIn = Math.min(1.0f, time / 0.5f);
                    // bob shifts by 8% of the centroid's offset from center; pulse scales by up to
                    // 8% only with widthAwareScale.
                    float bob = (centroid.y - 0.5f) * height * 0.08f * rampIn;
                    float pulse = child.widthAwareScale ? (float) Math.sin((scroll + centroid.x) * 6.2831855f) * 0.08f * rampIn + 1.0f : 1.0f;
                    // The two copies sit one width apart and the clip hides their overflow: scroll
                    // 0.25 and width 100 put them at -75 and 25.
                    canvas.clipRect(local);
                    drawTiled(canvas, bitmap, paint, local, scrollOffset - width, bob, pulse, centroid, width, height);
                    drawTiled(canvas, bitmap, paint, local, scrollOffset, bob, pulse, centroid, width, height);
                } else {
                    if (sweep) {
                        paint = new Paint(paint);
                        if (shake) {
                            // Alpha is the base alpha times slide.opacity times a fade from 1 at
                            // phase 0.85 to 0 at 1, for example 0.5 at 0.925, clamped to the base.
                            float fade = phase < 0.85f ? 1.0f : kotlin.ranges.RangesKt.coerceIn((1.0f - phase) / 0.14999998f, 0.0f, 1.0f);
                            paint.setAlpha(kotlin.ranges.RangesKt.coerceIn((int) (alpha * ((slide != null ? slide.opacity : 1.0f) * fade)), 0, alpha));
                        } else {
                            float fade = 1.0f;
                            // reveal rises from 0 to 1 over revealSpan and sets the clip's right
                            // edge through widthTimesPlus, with the left edge fixed at local.left:
                            // span 0.65 and phase 0.325 give 0.5.
                            float reveal = kotlin.ranges.RangesKt.coerceIn(phase / revealSpan, 0.0f, 1.0f);
                            if (!(phase < 0.85f)) {
                                fade = kotlin.ranges.RangesKt.coerceIn((1.0f - phase) / 0.14999998f, 0.0f, 1.0f);
                            }
                            paint.setAlpha(kotlin.ranges.RangesKt.coerceIn((int) (fade * alpha), 0, alpha));
                            float left = local.left;
                            canvas.clipRect(left, local.top, EditorHelpers.widthTimesPlus(local, reveal, left), local.bottom);
                        }
                    }
                    canvas.drawBitmap(bitmap, null, local, paint);
                }
                canvas.restore();
                paint.setAlpha(alpha);
            }
            index = nextIndex;
        }
    }

    /**
     * Draws into rectF shifted by (dx, dy). If scale is not 1, it scales by scale about the point
     * unitPoint within a width x height rect. The transform is undone before returning.
     */
    public static void drawTiled(Canvas canvas, Bitmap bitmap, Paint paint, RectF rectF, float dx, float dy, float scale, UnitPoint unitPoint, float width, float height) {
        canvas.save();
        canvas.translate(dx, dy);
        if (scale != 1.0f) {
            // Scales about the centroid; skipped when the pulse is exactly 1.
            float pivotX = (unitPoint.x - 0.5f) * width;
            float pivotY = (unitPoint.y - 0.5f) * height;
            canvas.translate(pivotX, pivotY);
            canvas.scale(scale, scale);
            canvas.translate(-pivotX, -pivotY);
        }
        canvas.drawBitmap(bitmap, null, rectF, paint);
        canvas.restore();
    }
}
