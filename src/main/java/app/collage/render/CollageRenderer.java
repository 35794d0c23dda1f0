/*
 * Renders a collage document onto an Android Canvas. drawPage clips to the page bounds and paints
 * the canvas background: solid colour, stripes, dots, gradient, a material bitmap, or plain colour
 * for photo backgrounds. It then adds the optional background image and draws each visible
 * element, except the one whose id matches selectedId, through drawLayer. drawLayer positions an
 * element from its clamped transform and its animation values, then branches on payload type to
 * photo, sticker, text or shape drawing. Bitmaps come from the CollageResourceLoader unless the
 * overrides map supplies one by element id or under the "canvas-background" key. Stylized
 * background images pass through a FilteredBitmapCache, asynchronously when a coroutine scope is
 * set.
 */
package app.collage.render;

import app.ascii.sticker.EditorHelpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.collage3.RectFitter;

import app.collage4.BackgroundTransform;
import app.collage4.CanvasBackgroundImage;
import app.collage4.CollageCanvasState;
import app.collage4.CollageCrop;
import app.collage4.CollageDocument;
import app.collage4.CollageElement;
import app.collage4.CollageFonts;
import app.collage4.ElementPayload;
import app.collage4.ElementShape;
import app.collage4.GrainEffect;
import app.collage4.HslColor;
import app.collage4.OverlayElement;
import app.collage4.StickerShape;
import app.collage4.BackgroundPlacement;
import app.collage4.TextFontDefinition;
import app.collage4.Transform;

import app.album.repo.DispatchAction;

import com.soltarex.collage.render.FileCollageRenderAssets;

import app.callback.SwitchFunction0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScope;

import util.StringUtils;

public final class CollageRenderer {
    /**
     * Source of material bitmaps, photos, background images, sticker thumbnails and typefaces.
     * When a lookup returns nothing, the item is skipped, or for typefaces Typeface.DEFAULT is
     * used.
     */
    public final CollageResourceLoader assets;
    /**
     * The paints are shared and mutated while drawing, and each drawing path sets or resets what
     * it relies on. For example, filterPaint's colour filter is cleared per sticker, labelPaint is
     * reset per text, and outlinePaint's path effect is set on every outline.
     */
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint filterPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set from labelPaint before each text layout, so StaticLayout finds wrap points with the same
     * typeface and size that drawText later uses.
     */
    public final TextPaint layoutTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shapeFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapFilterPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint borderPaint = EditorHelpers.paintWithColor(Paint.ANTI_ALIAS_FLAG, Color.WHITE);
    /**
     * Holds stylized background images keyed by source path, canvas state and target size;
     * drawBackgroundImage reads from it and stores into it.
     */
    public final FilteredBitmapCache bitmapCache = new FilteredBitmapCache();

    {
        // These styles are set once. Later drawing only changes colours, widths, typefaces and
        // effects on these paints and never resets them, so the styles persist.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setTextAlign(Paint.Align.LEFT);
        fillPaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        shapeFillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Stroke paint for snowflake dots; drawBackground sets its colour and width for each dot.
     */
    public final Paint snowPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {{
        setStyle(Style.STROKE);
    }};
    public Function0<Unit> onRedraw;
    /**
     * When non-null, drawBackgroundImage hands stylize filtering to the cache's scope-based path.
     * When null, the filter runs synchronously inside the draw call.
     */
    public CoroutineScope scope;

    public CollageRenderer(FileCollageRenderAssets assets) {
        this.assets = assets;
    }

    /**
     * Renders a whole document into a new ARGB_8888 bitmap of the given size, with the page
     * filling the bitmap from 0,0.
     */
    public static Bitmap renderToBitmap(CollageRenderer collageRenderer, CollageDocument collageDocument, int width, int height, long timeMillis, Map map, int mask) {
        // Bit 8 of mask drops the timestamp to 0 and bit 0x20 swaps the override map for an empty
        // one, matching how drawPage$default reads the same bits.
        long timeMillis2 = (mask & 8) != 0 ? 0L : timeMillis;
        Map overrides2 = (mask & 0x20) != 0 ? kotlin.collections.MapsKt.emptyMap() : map;
        // A zero or negative size fails here with IllegalArgumentException before any bitmap is
        // allocated.
        if (!(width > 0 && height > 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Mask 80 includes bit 0x40, so the page is drawn with respectZOrder true; bits 8 and 0x20
        // are absent, so the time and map given above pass through.
        drawPage$default(collageRenderer, new Canvas(bitmap), collageDocument, new RectF(0.0f, 0.0f, (float) width, (float) height), timeMillis2, overrides2, false, 80);
        return bitmap;
    }

    /**
     * Draws the full page into bounds: background first, then elements in list order, so later
     * elements paint over earlier ones.
     */
    public final void drawPage(Canvas canvas, CollageDocument document, RectF bounds, long timeMillis, String selectedId, Map<String, Bitmap> overrides, boolean respectZOrder) {
        // With respectZOrder, drawBackground also draws the background image, inside the same page
        // clip and straight after the pattern.
        if (respectZOrder) {
            canvas.save();
            canvas.clipRect(bounds);
            drawBackground(canvas, document.getCanvas(), bounds, overrides, false);
            // Hidden elements and the element whose id equals selectedId are left out; the rest
            // are drawn in document order.
            List<CollageElement> visibleLayers = new ArrayList<>();
            for (CollageElement it : document.getElements()) {
                if (it.isVisible() && !Intrinsics.areEqual(it.getId(), selectedId)) {
                    visibleLayers.add(it);
                }
            }
            for (CollageElement layer : visibleLayers) {
                drawLayer(canvas, layer, bounds, timeMillis, overrides);
            }
            canvas.restore();
            return;
        }
        // Without respectZOrder, the pattern is clipped to bounds, but the background image is
        // drawn after that clip is restored, so it is not limited to the page. Elements are then
        // clipped to bounds again.
        canvas.save();
        canvas.clipRect(bounds);
        drawBackground(canvas, document.getCanvas(), bounds, overrides, true);
        canvas.restore();
        drawBackgroundImage(canvas, document.getCanvas(), bounds, overrides);
        canvas.save();
        canvas.clipRect(bounds);
        List<CollageElement> visibleLayers2 = new ArrayList<>();
        for (CollageElement it2 : document.getElements()) {
            if (it2.isVisible() && !Intrinsics.areEqual(it2.getId(), selectedId)) {
                visibleLayers2.add(it2);
            }
        }
        for (CollageElement layer2 : visibleLayers2) {
            drawLayer(canvas, layer2, bounds, timeMillis, overrides);
        }
        canvas.restore();
    }

    /**
     * Applies defaults chosen by mask bits: 8 zeroes the time, 0x20 uses an empty override map,
     * and 0x40 forces respectZOrder true. selectedId is passed as null, so no element is excluded.
     */
    public static void drawPage$default(CollageRenderer collageRenderer, Canvas canvas, CollageDocument collageDocument, RectF rectF, long timeMillis, Map map, boolean respectZOrder, int mask) {
        collageRenderer.drawPage(canvas, collageDocument, rectF,
                (mask & 8) != 0 ? 0L : timeMillis,
                null,
                (mask & 0x20) != 0 ? kotlin.collections.MapsKt.emptyMap() : map,
                (mask & 0x40) != 0 ? true : respectZOrder);
    }

    /**
     * Fills bounds with the pattern picked by backgroundKind, then draws the background image as
     * well unless renderBackgroundImageUpTop is true. The primary and secondary colours parsed
     * here are the fallback values handed to each pattern's own parseColor calls.
     */
    public final void drawBackground(Canvas canvas, CollageCanvasState canvasState, RectF bounds, Map<String, Bitmap> overrides, boolean renderBackgroundImageUpTop) {
        int primaryColor = StringUtils.parseColor(-1, canvasState.getPrimaryColor());
        int secondaryColor = StringUtils.parseColor(-3355444, canvasState.getSecondaryColor());
        switch (canvasState.getBackgroundKind()) {
            case SOLID:
                canvas.drawColor(primaryColor);
                break;
            case STRIPES: {
                int c0 = StringUtils.parseColor(primaryColor, canvasState.getStripePrimaryColor());
                int c1 = StringUtils.parseColor(secondaryColor, canvasState.getStripeSecondaryColor());
                canvas.drawColor(c0);
                // Stripe width is a percentage of the shorter side, with a 2 px floor. For
                // example, a 1000x800 page with stripe width 5 gives 40 px stripes repeating every
                // 80 px.
                float width = canvasState.getStripeWidth() / 100.0f;
                float spacing = Math.min(bounds.width(), bounds.height()) * width;
                float stripeSpacing = spacing < 2.0f ? 2.0f : spacing;
                canvas.save();
                // The canvas is rotated about the centre, and the bands reach width plus height
                // past the centre in every direction, which keeps the rotated page covered at any
                // angle. Only the secondary-coloured bands are drawn; the gaps show the primary
                // fill.
                canvas.rotate(canvasState.getStripeAngleDegrees(), bounds.centerX(), bounds.centerY());
                float bigSize = bounds.height() + bounds.width();
                float y = bounds.centerY() - bigSize;
                Paint paint = new Paint();
                paint.setColor(c1);
                for (; y < bounds.centerY() + bigSize; y += 2.0f * stripeSpacing) {
                    canvas.drawRect(bounds.centerX() - bigSize, y, bounds.centerX() + bigSize, y + stripeSpacing, paint);
                }
                canvas.restore();
                break;
            }
            case DOTS: {
                int c0 = StringUtils.parseColor(primaryColor, canvasState.getDotPrimaryColor());
                int c1 = StringUtils.parseColor(secondaryColor, canvasState.getDotSecondaryColor());
                canvas.drawColor(c0);
                // Dot radius is dotSize times 64/100, so dot size 10 gives 6.4 px. Radius and
                // spacing are each held at 1 or more so the loops below always advance.
                float radius = canvasState.getDotSize() * 64.0f / 100.0f;
                if (radius < 1.0f) {
                    radius = 1.0f;
                }
                float spacing = canvasState.getDotSpacing();
                if (spacing < 1.0f) {
                    spacing = 1.0f;
                }
                Paint paint = EditorHelpers.paintWithColor(Paint.ANTI_ALIAS_FLAG, c1);
                // The second pass shifts the grid by half the spacing on both axes, giving a
                // staggered pattern. Starting one spacing before the edges and ending one after
                // lets dots at the border be partly drawn.
                for (int pass = 0; pass < 2; pass++) {
                    float offset = pass == 0 ? 0.0f : spacing / 2.0f;
                    for (float y = bounds.top - spacing + offset; y <= bounds.bottom + spacing; y += spacing) {
                        for (float x = bounds.left - spacing + offset; x <= bounds.right + spacing; x += spacing) {
                            // The dot shape is chosen per dot; star and drop shapes allocate a new
                            // Path for every dot.
                            switch (canvasState.getDotShape()) {
                                case CIRCLE:
                                    canvas.drawCircle(x, y, radius, paint);
                                    break;
                                case SQUARE:
                                    canvas.drawRect(x - radius, y - radius, x + radius, y + radius, paint);
                                    break;
                                case STAR:
                                    canvas.drawPath(starPath(new RectF(x - radius, y - radius, x + radius, y + radius), 5), paint);
                                    break;
                                // Teardrop: the point sits at the top of the dot's box, and two
                                // cubic curves bulge out to meet at the bottom edge.
                                case DROP: {
                                    Path dropPath = new Path();
                                    dropPath.moveTo(x, y - radius);
                                    dropPath.cubicTo(x + radius, y, x + radius, y + radius, x, y + radius);
                                    dropPath.cubicTo(x - radius, y + radius, x - radius, y, x, y - radius);
                                    dropPath.close();
                                    canvas.drawPath(dropPath, paint);
                                    break;
                                }
                                case SNOW: {
                                    Paint snowPaint = this.snowPaint;
                                    snowPaint.setColor(paint.getColor());
                                    // Three lines through the centre at 0, 60 and 120 degrees form
                                    // a six-armed flake. The stroke width is 30% of the radius, at
                                    // least 1 px.
                                    float strokeWidth = 0.3f * radius;
                                    if (strokeWidth < 1.0f) {
                                        strokeWidth = 1.0f;
                                    }
                                    snowPaint.setStrokeWidth(strokeWidth);
                                    for (int i3 = 0; i3 < 3; i3++) {
                                        double angleRad = Math.toRadians(i3 * 60.0);
                                        canvas.drawLine(x - ((float) Math.cos(angleRad)) * radius,
                                                y - ((float) Math.sin(angleRad)) * radius,
                                                ((float) Math.cos(angleRad)) * radius + x,
                                                ((float) Math.sin(angleRad)) * radius + y, snowPaint);
                                    }
                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                    }
                }
                break;
            }
            case GRADIENT: {
                int c0 = StringUtils.parseColor(primaryColor, canvasState.getGradientPrimaryColor());
                int c1 = StringUtils.parseColor(secondaryColor, canvasState.getGradientSecondaryColor());
                Shader shader;
                switch (canvasState.getGradientMode()) {
                    case LINEAR:
                        // The linear gradient runs from the top-left to the bottom-right corner.
                        // The radial one reaches half the longer side, and CLAMP keeps the end
                        // colour beyond that.
                        shader = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom, c0, c1, Shader.TileMode.CLAMP);
                        break;
                    case RADIAL:
                        shader = new RadialGradient(bounds.centerX(), bounds.centerY(),
                                Math.max(bounds.width(), bounds.height()) / 2.0f, c0, c1, Shader.TileMode.CLAMP);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(shader);
                canvas.drawRect(bounds, paint);
                break;
            }
            case MATERIAL: {
                // The primary colour shows if the material id is null or the bitmap is missing or
                // recycled. Otherwise drawBitmapInset scales the material to cover bounds with no
                // crop.
                canvas.drawColor(primaryColor);
                String materialId = canvasState.getMaterialId();
                if (materialId != null) {
                    Bitmap bitmap = this.assets.loadBitmap(materialId);
                    if (bitmap != null) {
                        Bitmap bitmap2 = bitmap.isRecycled() ? null : bitmap;
                        if (bitmap2 != null) {
                            drawBitmapInset(canvas, bitmap2, bounds, null, ElementShape.RECTANGLE);
                        }
                    }
                }
                break;
            }
            // Photo backgrounds only lay down the primary colour; the image itself comes from
            // drawBackgroundImage.
            case PHOTO:
                canvas.drawColor(primaryColor);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // When true, the caller draws the image itself after restoring its clip, as drawPage does
        // without respectZOrder.
        if (!renderBackgroundImageUpTop) {
            drawBackgroundImage(canvas, canvasState, bounds, overrides);
        }
    }

    /**
     * Draws the canvas background image fitted to bounds. A bitmap under "canvas-background" in
     * overrides wins over loading localPath. With no image entry, no local path, or only recycled
     * bitmaps, nothing is drawn.
     */
    public final void drawBackgroundImage(Canvas canvas, CollageCanvasState canvasState, RectF bounds, Map<String, Bitmap> overrides) {
        CanvasBackgroundImage canvasBackgroundImage = canvasState.getBackgroundImage();
        if (canvasBackgroundImage == null) {
            return;
        }
        String localPath = canvasBackgroundImage.getLocalPath();
        if (localPath == null) {
            return;
        }
        Bitmap bitmap = overrides.get("canvas-background");
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = null;
        }
        if (bitmap == null) {
            Bitmap loadedBitmap = this.assets.loadMask(localPath);
            if (loadedBitmap != null) {
                bitmap = loadedBitmap.isRecycled() ? null : loadedBitmap;
            } else {
                bitmap = null;
            }
            if (bitmap == null) {
                return;
            }
        }
        // The transform is clamped before use. The placement, taken from the image or from the
        // aspect-based default below, decides how RectFitter fits the image; the transform then
        // shifts that rect relative to bounds.
        BackgroundTransform transform = canvasState.getBackgroundTransform().clamped();
        CanvasBackgroundImage canvasBackgroundImage2 = canvasState.getBackgroundImage();
        BackgroundPlacement placement;
        if (canvasBackgroundImage2 == null || (placement = canvasBackgroundImage2.getPlacement()) == null) {
            // Landscape images default to top-and-bottom placement, portrait ones to center
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                placement = BackgroundPlacement.TOP_AND_BOTTOM;
            } else {
                placement = BackgroundPlacement.CENTER;
            }
        }
        RectF contentRect = RectFitter.centerOnTransform(
                RectFitter.fitWithin(bitmap.getWidth(), bitmap.getHeight(), placement, bounds), transform, bounds);
        // Any stylize effect swaps in a filtered copy when one is obtained; if none comes back,
        // the original bitmap is drawn.
        if (canvasState.getStylizeEffect() != GrainEffect.NONE) {
            CoroutineScope cs = this.scope;
            // The filter size starts at the source bitmap's size, at least 1x1.
            int maxWidth = bitmap.getWidth();
            if (maxWidth < 1) {
                maxWidth = 1;
            }
            int maxHeight = bitmap.getHeight();
            if (maxHeight < 1) {
                maxHeight = 1;
            }
            CanvasBackgroundImage canvasBackgroundImage3 = canvasState.getBackgroundImage();
            // Cache entries are keyed by the image's local path, or by an empty key when it is
            // null.
            String sourceKey = canvasBackgroundImage3 != null ? canvasBackgroundImage3.getLocalPath() : null;
            if (sourceKey == null) {
                sourceKey = "";
            }
            if (cs != null) {
                // Scope path: the cache gets the scope, the source bitmap and the size. A null
                // result leaves the unfiltered bitmap in use for this draw.
                Bitmap filteredBitmap = this.bitmapCache.getFilteredBitmap(cs, sourceKey, canvasState, maxWidth, maxHeight,
                        new DispatchAction(bitmap, 4), new SwitchFunction0(this, 5));
                if (filteredBitmap != null) {
                    bitmap = filteredBitmap;
                }
            } else {
                // Synchronous path: the filter size is capped at the drawn rect's size, so a large
                // source is filtered only at display size. For example, a 4000x3000 image drawn
                // into a 1080x810 rect is filtered at 1080x810, while a rect larger than the
                // source keeps the source size.
                int targetWidth = (int) contentRect.width();
                if (targetWidth < 1) {
                    targetWidth = 1;
                }
                if (targetWidth <= maxWidth) {
                    maxWidth = targetWidth;
                }
                int targetHeight = (int) contentRect.height();
                if (targetHeight < 1) {
                    targetHeight = 1;
                }
                if (targetHeight <= maxHeight) {
                    maxHeight = targetHeight;
                }
                FilteredBitmapCache cache = this.bitmapCache;
                Bitmap cached = null;
                if (canvasState.getStylizeEffect() != GrainEffect.NONE && maxWidth > 0 && maxHeight > 0 && !bitmap.isRecycled()) {
                    // A missing or recycled entry is rebuilt with applyEffects and stored. The
                    // lock makes lastKey and lastBitmap change together.
                    String key = FilteredBitmapCache.buildCacheKey(sourceKey, canvasState, maxWidth, maxHeight);
                    cached = (Bitmap) cache.cache.get(key);
                    if (cached == null || cached.isRecycled()) {
                        cached = FilteredBitmapCache.applyEffects(bitmap, canvasState, maxWidth, maxHeight);
                        cache.cache.put(key, cached);
                        synchronized (cache.lock) {
                            cache.lastKey = sourceKey;
                            cache.lastBitmap = cached;
                        }
                    }
                }
                if (cached != null) {
                    bitmap = cached;
                }
            }
        }
        // Rotation pivots on the fitted rect's centre, and save/restore keeps it from reaching
        // later drawing.
        if (transform.getRotationDegrees() != 0.0f) {
            canvas.save();
            canvas.rotate(transform.getRotationDegrees(), contentRect.centerX(), contentRect.centerY());
            canvas.drawBitmap(bitmap, null, contentRect, this.backgroundPaint);
            canvas.restore();
        } else {
            canvas.drawBitmap(bitmap, null, contentRect, this.backgroundPaint);
        }
    }

    /**
     * Scales the whole bitmap so that the crop region, adjusted by the shape's content insets
     * through applyInsets, covers bounds at the bitmap's aspect ratio. Parts outside bounds are
     * drawn too, so the callers shown draw under a clip. A null crop becomes CollageCrop(0), and a
     * recycled bitmap draws nothing.
     */
    public final void drawBitmapInset(Canvas canvas, Bitmap bitmap, RectF bounds, CollageCrop crop, ElementShape shape) {
        if (bitmap.isRecycled()) {
            return;
        }
        float dstAspect = bounds.width() / bounds.height();
        canvas.drawBitmap(bitmap, null,
                computeBitmapRect(bitmap, bounds,
                        StringUtils.applyInsets(crop == null ? new CollageCrop(0) : crop, bitmap.getWidth(), bitmap.getHeight(), dstAspect, shape.contentInsets())),
                this.bitmapPaint);
    }

    /**
     * Draws one element inside a frame derived from its clamped transform, with the transform and
     * the time-based animation combined. Every exit must go through canvas.restore to balance the
     * save below, including the early return for a missing photo.
     */
    public final void drawLayer(Canvas canvas, CollageElement element, RectF bounds, long timeMillis, Map<String, Bitmap> overrides) {
        Transform transform = element.getTransform().clamped();
        // Frame size and centre are fractions of the page. For example, on a 1000x800 page a base
        // height of 0.25 and centre Y of 0.5 give a 200 px tall frame with its top at 300.
        float baseWidth = bounds.width() * transform.getBaseWidth();
        float baseHeight = bounds.height() * transform.getBaseHeight();
        float left = EditorHelpers.widthTimesPlus(bounds, transform.getCenterX(), bounds.left) - baseWidth / 2.0f;
        float top = (bounds.height() * transform.getCenterY() + bounds.top) - baseHeight / 2.0f;
        RectF frame = new RectF(left, top, baseWidth + left, baseHeight + top);
        // Animation values at timeMillis add to the rotation and multiply the scale, both pivoting
        // on the frame centre; the translation is a fraction of the page size.
        CollageAnimationValue animation = AnimationValues.computeAnimation(element.getStyle(), timeMillis);
        canvas.save();
        canvas.rotate(transform.getRotationDegrees() + animation.rotation, frame.centerX(), frame.centerY());
        float animationScale = animation.scale;
        canvas.scale(transform.getScale() * animationScale, transform.getScale() * animationScale, frame.centerX(), frame.centerY());
        canvas.translate(bounds.width() * animation.translationX, bounds.height() * animation.translationY);
        ElementPayload payload = element.getPayload();
        CollageResourceLoader assets = this.assets;
        if (payload instanceof ElementPayload.PhotoPayload) {
            String elementId = element.getId();
            ElementPayload.PhotoPayload photoPayload = (ElementPayload.PhotoPayload) payload;
            OverlayElement overlayState = element.getStyle();
            // An override keyed by element id replaces the stored photo. A null or recycled
            // override falls back to loading localPath, and if that also fails the element is
            // skipped.
            Bitmap img = overrides.get(element.getId());
            if (img == null || img.isRecycled()) {
                img = null;
            }
            if (img == null) {
                img = assets.loadMask(photoPayload.getLocalPath());
                if (img == null || img.isRecycled()) {
                    img = null;
                }
                if (img == null) {
                    canvas.restore();
                    return;
                }
            }
            // A missing or non-photo style falls back to a default Photo instance.
            OverlayElement.Photo photoState = overlayState instanceof OverlayElement.Photo ? (OverlayElement.Photo) overlayState : null;
            if (photoState == null) {
                photoState = new OverlayElement.Photo(null, null, null, null, 127);
            }
            // With a crop applied, the image fills the frame through the crop shape. Otherwise it
            // is fitted whole inside the frame: an 800x800 image in a 400x300 frame scales by
            // 0.375 to 300x300, centred, and the frame effects use that fitted rect.
            boolean isCropApplied = photoState.isCropApplied();
            RectF contentRect;
            if (isCropApplied) {
                contentRect = frame;
            } else if (img.getWidth() > 0 && img.getHeight() > 0) {
                float fitScale = Math.min(frame.width() / img.getWidth(), frame.height() / img.getHeight());
                float w = img.getWidth() * fitScale;
                float h = img.getHeight() * fitScale;
                float cx = frame.centerX();
                float cy = frame.centerY();
                contentRect = new RectF(cx - w / 2.0f, cy - h / 2.0f, cx + w / 2.0f, cy + h / 2.0f);
            } else {
                contentRect = frame;
            }
            // A crop path is built only for cropped photos; uncropped ones pass null to the frame
            // effects.
            Path shapePath = isCropApplied ? shapePath(photoState.getCropShape(), frame) : null;
            // FNV-1a hash of the element id seeds the frame effect
            byte[] bytes = elementId.getBytes(kotlin.text.Charsets.UTF_8);
            long hash = 1469598103934665603L;
            for (byte b : bytes) {
                hash = (hash ^ (b & 0xff)) * 1099511628211L;
            }
            // Background frame effects are drawn under the photo and foreground ones over it, both
            // with the same rect, path and hash. The hash depends only on the element id, so it is
            // the same on every draw.
            FrameRenderer.drawEffect(FrameRenderer.Side.Background, photoState, contentRect, shapePath, hash, canvas);
            if (isCropApplied) {
                canvas.save();
                // Clipping to the crop shape lets the covering bitmap from drawBitmapInset show
                // only inside the shape.
                canvas.clipPath(shapePath);
                drawBitmapInset(canvas, img, frame, photoState.getCrop(), photoState.getCropShape());
                canvas.restore();
            } else if (img.getWidth() > 0 && img.getHeight() > 0 && !img.isRecycled()) {
                float fitScale = Math.min(frame.width() / img.getWidth(), frame.height() / img.getHeight());
                float w2 = img.getWidth() * fitScale;
                float h2 = img.getHeight() * fitScale;
                float cx2 = frame.centerX();
                float cy2 = frame.centerY();
                canvas.drawBitmap(img, null, new RectF(cx2 - w2 / 2.0f, cy2 - h2 / 2.0f, cx2 + w2 / 2.0f, cy2 + h2 / 2.0f), this.bitmapPaint);
            }
            FrameRenderer.drawEffect(FrameRenderer.Side.Foreground, photoState, contentRect, shapePath, hash, canvas);
        } else if (payload instanceof ElementPayload.StickerPayload) {
            ElementPayload.StickerPayload stickerPayload = (ElementPayload.StickerPayload) payload;
            OverlayElement overlayState2 = element.getStyle();
            // Stickers are drawn from the loader's thumbnail; a missing or recycled one draws
            // nothing.
            Bitmap image = assets.loadThumbnail(stickerPayload.getAssetId());
            if (image != null && !image.isRecycled()) {
                OverlayElement.Sticker stickerState = overlayState2 instanceof OverlayElement.Sticker ? (OverlayElement.Sticker) overlayState2 : null;
                if (stickerState == null) {
                    stickerState = new OverlayElement.Sticker(0);
                }
                // The shared paint's colour filter is cleared first so a tint from an earlier
                // sticker does not carry over. Only tintable stickers that have a tint colour get
                // a SRC_IN filter, which recolours opaque pixels and keeps their alpha.
                Paint paint = filterPaint;
                paint.setColorFilter(null);
                String tintColor = stickerState.getTintColor();
                if (tintColor != null && stickerPayload.isTintable()) {
                    paint.setColorFilter(new PorterDuffColorFilter(StringUtils.parseColor(-1, tintColor), PorterDuff.Mode.SRC_IN));
                }
                Matrix matrix = new Matrix();
                // CENTER fits the whole image inside the frame, keeping its aspect. Mirroring then
                // flips it horizontally about the frame centre.
                matrix.setRectToRect(new RectF(0.0f, 0.0f, image.getWidth(), image.getHeight()), frame, Matrix.ScaleToFit.CENTER);
                if (stickerState.isMirrored()) {
                    matrix.postScale(-1.0f, 1.0f, frame.centerX(), frame.centerY());
                }
                canvas.drawBitmap(image, matrix, paint);
            }
        } else if (payload instanceof ElementPayload.TextPayload) {
            ElementPayload.TextPayload textPayload = (ElementPayload.TextPayload) payload;
            OverlayElement overlayState3 = element.getStyle();
            OverlayElement.Text textState = overlayState3 instanceof OverlayElement.Text ? (OverlayElement.Text) overlayState3 : null;
            if (textState == null) {
                textState = new OverlayElement.Text(0);
            }
            // Empty text draws nothing, not even its background box.
            if (textPayload.getContent().length() != 0) {
                LinkedHashMap fontDefinitions = CollageFonts.fontsByName;
                TextFontDefinition definition = (TextFontDefinition) fontDefinitions.get(textState.getFontId());
                // Unknown font ids use the "classic" definition's size scale; MapsKt.getValue
                // throws if that entry is absent.
                float fontSizeFactor = (definition == null
                        ? (TextFontDefinition) MapsKt.getValue(fontDefinitions, "classic") : definition).fontSizeScale;
                float referenceSize = frame.width() * 0.25f;
                // Font size is relative to frame width: size 20 means a quarter of the width times
                // the font's scale. A 400 px frame at size 20 and scale 1 gives 100 px text, with
                // a 4 px minimum.
                float fontSizePx = textState.getFontSize() / 20.0f * referenceSize * fontSizeFactor;
                if (fontSizePx < 4.0f) {
                    fontSizePx = 4.0f;
                }
                Typeface typeface = assets.loadTypeface(textState.getFontId());
                if (typeface == null) {
                    typeface = Typeface.DEFAULT;
                }
                Paint labelPaint = this.labelPaint;
                // labelPaint is shared, so it is reset and every property used below is set again.
                labelPaint.reset();
                labelPaint.setAntiAlias(true);
                labelPaint.setTypeface(typeface);
                labelPaint.setTextSize(fontSizePx);
                labelPaint.setColor(StringUtils.parseColor(-16777216, textState.getTextColor()));
                labelPaint.setTextAlign(Paint.Align.LEFT);
                Paint.FontMetrics metrics = labelPaint.getFontMetrics();
                // Lines are spaced at 1.15 times the font size rather than by the font's own
                // metrics.
                float lineHeight = 1.15f * fontSizePx;
                float horizontalPadding = textState.isCompactTintFill() ? fontSizePx * 0.1f : fontSizePx * 0.25f;
                // Wrap width is twice the frame width minus padding on both sides, at least the
                // font size and at least 1. A 400 px frame with 100 px text and 25 px padding
                // wraps at 750 px.
                float availableWidth = frame.width() * 2.0f - horizontalPadding * 2.0f;
                int wrapWidth = (int) (availableWidth < fontSizePx ? fontSizePx : availableWidth);
                if (wrapWidth < 1) {
                    wrapWidth = 1;
                }
                TextPaint layoutPaint = layoutTextPaint;
                layoutPaint.set(labelPaint);
                // Each newline-separated paragraph is wrapped on its own, and an empty paragraph
                // still takes a line, so blank lines keep their height.
                List<String> paragraphs = kotlin.text.StringsKt.split(textPayload.getContent(), new char[]{'\n'}, false, 0);
                List<String> lines = new ArrayList<>(paragraphs.size());
                for (String lineText : paragraphs) {
                    if (lineText.length() == 0) {
                        lines.add("");
                    } else {
                        // StaticLayout only supplies break offsets; the text is drawn line by line
                        // with drawText. Trailing spaces are trimmed from every wrapped line
                        // except a paragraph's last, so they do not widen the measured lines.
                        StaticLayout layout = StaticLayout.Builder.obtain(lineText, 0, lineText.length(), layoutPaint, wrapWidth)
                                .setIncludePad(false).build();
                        int lineCount = layout.getLineCount();
                        for (int i = 0; i < lineCount; i++) {
                            String substringText = lineText.substring(layout.getLineStart(i), layout.getLineEnd(i));
                            if (i < layout.getLineCount() - 1) {
                                substringText = kotlin.text.StringsKt.trimEnd(substringText).toString();
                            }
                            lines.add(substringText);
                        }
                    }
                }
                float blockHeight = lines.size() * lineHeight;
                // The block is centred vertically on the frame. Ascent is negative, so subtracting
                // it lowers the first baseline below the block top. Three lines at 100 px make a
                // 345 px block whose top sits 172.5 px above the frame centre.
                float startY = frame.centerY() - blockHeight / 2.0f - metrics.ascent;
                ArrayList<Float> lineWidths = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lines, 10));
                for (String line : lines) {
                    lineWidths.add(labelPaint.measureText(line));
                }
                // The widest line sets the background width and the edges used for left and right
                // alignment; with no widths it is 0.
                Float maxWidth = CollectionsKt.maxOrNull(lineWidths);
                float maxLineWidth = maxWidth != null ? maxWidth : 0.0f;
                float backgroundPaddingX = textState.isCompactTintFill() ? fontSizePx * 0.1f : fontSizePx * 0.25f;
                float backgroundPaddingY = textState.isCompactTintFill() ? 0.0f : 0.1f * fontSizePx;
                String backgroundColor = textState.getBackgroundColor();
                // Background alpha is a 0..1 fraction, clamped and scaled to 0..255; 0.5 gives
                // 127. This replaces the parsed colour's own alpha below.
                int backgroundAlpha = (int) (RangesKt.coerceIn(textState.getBackgroundAlpha(), 0.0f, 1.0f) * 255.0f);
                float topMetric = metrics.top;
                float bottomMetric = metrics.bottom;
                // Characters from U+2E00 upward (CJK and similar) need extra vertical room
                boolean hasWideGlyphs = false;
                search:
                for (String line : lines) {
                    for (int index = 0; index < line.length(); index++) {
                        char ch = line.charAt(index);
                        // The D800 to DFFF range is matched as well, catching characters outside
                        // the basic plane, which are stored as surrogate pairs.
                        if (ch >= '\u2e00' || ('\ud800' <= ch && ch < '\ue000')) {
                            hasWideGlyphs = true;
                            break search;
                        }
                    }
                }
                if (hasWideGlyphs) {
                    // The top is raised to at least one text size above the baseline and the
                    // bottom lowered to at least a quarter below it. Only the background box
                    // grows; glyph positions do not change.
                    float minAscent = -labelPaint.getTextSize() * 1.0f;
                    float wideBottom = labelPaint.getTextSize() * 0.25f;
                    if (minAscent < topMetric) {
                        topMetric = minAscent;
                    }
                    if (wideBottom > bottomMetric) {
                        bottomMetric = wideBottom;
                    }
                }
                float topOverflow = topMetric;
                float bottomOverflow = bottomMetric;
                if (backgroundColor != null) {
                    int argb = backgroundAlpha << 24 | StringUtils.parseColor(-16777216, backgroundColor) & 0xffffff;
                    Paint backgroundPaint = textBackgroundPaint;
                    backgroundPaint.setColor(argb);
                    // The box spans the widest line around the frame centre plus padding.
                    // Vertically it runs from the first baseline's top metric to the last
                    // baseline's bottom metric.
                    float contentBottom = (lines.size() - 1) * lineHeight + startY + bottomOverflow;
                    float halfWidth = maxLineWidth / 2.0f;
                    RectF rect = new RectF(frame.centerX() - halfWidth - backgroundPaddingX, startY + topOverflow - backgroundPaddingY,
                            frame.centerX() + halfWidth + backgroundPaddingX, contentBottom + backgroundPaddingY);
                    float cornerRadius;
                    // Compact fill uses square corners; otherwise the radius comes from the
                    // padding and line extent through scaleAndOffset.
                    if (textState.isCompactTintFill()) {
                        cornerRadius = 0.0f;
                    } else {
                        cornerRadius = EditorHelpers.scaleAndOffset(backgroundPaddingY, 2.0f, bottomOverflow - topOverflow, 0.12f);
                    }
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint);
                }
                String borderColor = textState.getBorderColor();
                // Outline width is 18% of the font size. Stroked text is drawn before the fill for
                // each line, so the fill covers the inner half of the stroke.
                float strokeWidth = fontSizePx * 0.18f;
                Paint strokePaintInstance;
                if (borderColor != null) {
                    strokePaintInstance = strokePaint;
                    strokePaintInstance.setTypeface(typeface);
                    strokePaintInstance.setTextSize(fontSizePx);
                    strokePaintInstance.setColor(StringUtils.parseColor(-16777216, borderColor));
                    strokePaintInstance.setStrokeWidth(strokeWidth);
                } else {
                    strokePaintInstance = null;
                }
                int lineIndex = 0;
                for (String lineText : lines) {
                    int nextIndex = lineIndex + 1;
                    if (lineIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (lineText.length() != 0) {
                        float lineWidth = lineWidths.get(lineIndex);
                        float x;
                        switch (textState.getAlignment()) {
                            case LEFT:
                                x = frame.centerX() - maxLineWidth / 2.0f;
                                break;
                            case CENTER:
                                x = frame.centerX() - lineWidth / 2.0f;
                                break;
                            case RIGHT:
                                x = maxLineWidth / 2.0f + frame.centerX() - lineWidth;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // Each baseline sits lineHeight below the previous one; empty lines draw
                        // nothing but still take their slot.
                        float y = lineIndex * lineHeight + startY;
                        if (strokePaintInstance != null) {
                            canvas.drawText(lineText, x, y, strokePaintInstance);
                        }
                        canvas.drawText(lineText, x, y, labelPaint);
                    }
                    lineIndex = nextIndex;
                }
            }
        } else {
            // Any payload that is not a photo, sticker, text or shape fails with
            // NoWhenBranchMatchedException.
            if (!(payload instanceof ElementPayload.ShapePayload)) {
                throw new NoWhenBranchMatchedException();
            }
            StickerShape shapeKind = ((ElementPayload.ShapePayload) payload).getKind();
            OverlayElement overlayState4 = element.getStyle();
            OverlayElement.Shape shapeState = overlayState4 instanceof OverlayElement.Shape ? (OverlayElement.Shape) overlayState4 : null;
            if (shapeState == null) {
                shapeState = new OverlayElement.Shape(null, 0.0f, null, 65535);
            }
            Path shapePath = ShapePaths.shapePath(shapeKind, frame, shapeState.getWidthScale(), shapeState.getHeightScale());
            // Animation alpha maps to 0..255 and opacity scales it, so animation alpha 1 and
            // opacity 0.5 give a fill alpha of 127. The fill uses this combined alpha; the outline
            // uses only the animation alpha.
            int baseAlpha = RangesKt.coerceIn((int) (255 * animation.alpha), 0, 255);
            int alpha = RangesKt.coerceIn((int) (shapeState.getOpacity() * baseAlpha), 0, 255);
            // Hollow shapes skip the fill and draw at most the outline.
            if (!shapeState.isHollow()) {
                if (shapeState.isDotted()) {
                    float referenceSide = Math.min(frame.width(), frame.height());
                    // Sizes are in units of 1/88 of the frame's shorter side. A 440 px side gives
                    // a 9 px dot radius and, for dot spacing 10, 50 px spacing. Spacing stays at
                    // least 1 and radius at least 0.5.
                    float spacing = shapeState.getDotSpacing() * referenceSide / 88.0f;
                    if (spacing < 1.0f) {
                        spacing = 1.0f;
                    }
                    float radius = referenceSide * 1.8f / 88.0f;
                    if (radius < 0.5f) {
                        radius = 0.5f;
                    }
                    // The clip to the shape keeps both the fill and the dots inside the path;
                    // restoreToCount removes it afterwards.
                    int layer = canvas.save();
                    canvas.clipPath(shapePath);
                    // Keeps the fill colour's RGB and puts the combined alpha in its top byte.
                    canvas.drawColor(StringUtils.parseColor(-65281, shapeState.getFillColor()) & 0xffffff | RangesKt.coerceIn(alpha, 0, 255) << 24);
                    Paint dotPaint = shapeFillPaint;
                    // Dots take a colour contrasting with the fill, derived from its hue and lightness
                    String hex = kotlin.text.StringsKt.trimStart(shapeState.getFillColor(), '#');
                    int length = hex.length();
                    HslColor hsl;
                    parse: {
                        // Only 6 or 8 hex digits parse; with 8, the first two are dropped. Other
                        // lengths, or text that is not hex, leave hsl null, and the dots take the
                        // dark default.
                        if (length != 6) {
                            if (length != 8) {
                                hsl = null;
                                break parse;
                            }
                            hex = hex.substring(2);
                        }
                        Long rgbValue = kotlin.text.StringsKt.toLongOrNull(hex, 16);
                        if (rgbValue != null) {
                            long rgb = rgbValue;
                            // Standard RGB to HSL. Lightness is the mean of max and min,
                            // saturation is the spread divided by 1 minus |2L-1|, and hue takes
                            // its sector from the largest channel. FF0000 gives hue 0, saturation
                            // 100, lightness 50.
                            double red = (rgb >> 16 & 0xffL) / 255.0;
                            double green = (rgb >> 8 & 0xffL) / 255.0;
                            double blue = (rgb & 0xffL) / 255.0;
                            double max = Math.max(red, Math.max(green, blue));
                            double min = Math.min(red, Math.min(green, blue));
                            double delta = max - min;
                            double lightness = (min + max) / 2.0;
                            double saturation;
                            if (delta == 0.0) {
                                saturation = 0.0;
                            } else {
                                saturation = delta / (1.0 - Math.abs(2.0 * lightness - 1.0));
                            }
                            double hue;
                            if (delta == 0.0) {
                                hue = 0.0;
                            } else {
                                double sector;
                                if (max == red) {
                                    sector = (green - blue) / delta % 6.0;
                                    // Negative remainders are shifted up by the modulus, keeping
                                    // the sector in 0..6 and the degrees below in 0..360.
                                    if (sector != 0.0 && Math.signum(sector) != Math.signum(6.0)) {
                                        sector += 6.0;
                                    }
                                } else if (max == green) {
                                    sector = (blue - red) / delta + 2.0;
                                } else {
                                    sector = (red - green) / delta + 4.0;
                                }
                                double degrees = sector * 60.0 % 360.0;
                                hue = degrees != 0.0 && Math.signum(degrees) != Math.signum(360.0) ? degrees + 360.0 : degrees;
                            }
                            hsl = new HslColor(hue, RangesKt.coerceIn(saturation * 100.0, 0.0, 100.0), RangesKt.coerceIn(lightness * 100.0, 0.0, 100.0));
                        } else {
                            hsl = null;
                        }
                    }
                    String dotColor;
                    if (hsl != null) {
                        double saturation = hsl.saturation;
                        double lightness = hsl.lightness;
                        // Near-grey fills (saturation under 8) get white dots when lightness is
                        // below 55 and dark grey dots otherwise. Coloured fills get the opposite
                        // hue with an adjusted lightness.
                        if (!(saturation < 8.0)) {
                            double hue = (hsl.hue + 180.0) % 360.0;
                            if (hue != 0.0 && Math.signum(hue) != Math.signum(360.0)) {
                                hue += 360.0;
                            }
                            // Very light fills lose 50 points of lightness (not below 18), and
                            // very dark ones gain 60 (not above 88). Mid tones move 28 points:
                            // down from 55 and above, up when below.
                            if (lightness >= 78.0) {
                                lightness = Math.max(18.0, lightness - 50.0);
                            } else if (lightness <= 22.0) {
                                lightness = Math.min(88.0, lightness + 60.0);
                            } else if (Math.abs(lightness - lightness) < 18.0) {
                                if (lightness >= 55.0) {
                                    lightness -= 28.0;
                                } else {
                                    lightness += 28.0;
                                }
                            }
                            double clampedLightness = RangesKt.coerceIn(lightness, 0.0, 100.0);
                            double wrappedHue = hue % 360.0;
                            Double zero = 0.0;
                            if (wrappedHue != 0.0 && Math.signum(wrappedHue) != Math.signum(360.0)) {
                                wrappedHue += 360.0;
                            }
                            // Converts HSL back to RGB using chroma, the secondary component and
                            // the match offset. A pure red fill becomes hue 180, lightness 78:
                            // chroma 0.44, secondary 0.44 and match 0.56, giving #8FFFFF.
                            double s = saturation / 100.0;
                            double l = clampedLightness / 100.0;
                            double chroma = (1.0 - Math.abs(2.0 * l - 1.0)) * s;
                            double huePrime = wrappedHue / 60.0 % 2.0;
                            double secondary = (1.0 - Math.abs((huePrime != 0.0 && Math.signum(huePrime) != Math.signum(2.0)
                                    ? huePrime + 2.0 : huePrime) - 1.0)) * chroma;
                            double match = l - chroma / 2.0;
                            Triple<Double, Double, Double> rgbPrime;
                            if (wrappedHue < 60.0) {
                                rgbPrime = new Triple<>(chroma, secondary, zero);
                            } else if (wrappedHue < 120.0) {
                                rgbPrime = new Triple<>(secondary, chroma, zero);
                            } else if (wrappedHue < 180.0) {
                                rgbPrime = new Triple<>(zero, chroma, secondary);
                            } else if (wrappedHue < 240.0) {
                                rgbPrime = new Triple<>(zero, secondary, chroma);
                            } else if (wrappedHue < 300.0) {
                                rgbPrime = new Triple<>(secondary, zero, chroma);
                            } else {
                                rgbPrime = new Triple<>(chroma, zero, secondary);
                            }
                            double redPrime = rgbPrime.getFirst();
                            double greenPrime = rgbPrime.getSecond();
                            double bluePrime = rgbPrime.getThird();
                            int red = RangesKt.coerceIn(MathKt.roundToInt((redPrime + match) * 255.0), 0, 255);
                            int green = RangesKt.coerceIn(MathKt.roundToInt((greenPrime + match) * 255.0), 0, 255);
                            int blue = RangesKt.coerceIn(MathKt.roundToInt((bluePrime + match) * 255.0), 0, 255);
                            // The contrast colour is formatted as a #RRGGBB string and parsed
                            // again just below.
                            dotColor = String.format("#%02X%02X%02X",
                                    Arrays.copyOf(new Object[]{Integer.valueOf(red), Integer.valueOf(green), Integer.valueOf(blue)}, 3));
                        } else if (!(lightness >= 55.0)) {
                            dotColor = "#FFFFFF";
                        } else {
                            dotColor = "#2C2C2C";
                        }
                    } else {
                        dotColor = "#2C2C2C";
                    }
                    // Dots use the contrast RGB with the same combined alpha as the fill.
                    dotPaint.setColor(StringUtils.parseColor(-1, dotColor) & 0xffffff | RangesKt.coerceIn(alpha, 0, 255) << 24);
                    // The counts add 2 and the loops start at -1, leaving more than a cell of
                    // margin on every side so dots reach the clipped edge. The second pass is
                    // offset by half a spacing diagonally.
                    int columns = (int) (frame.width() / spacing) + 2;
                    int rows = (int) (frame.height() / spacing) + 2;
                    for (int pass = 0; pass < 2; pass++) {
                        float rowOffset = pass == 0 ? 0.0f : spacing / 2.0f;
                        for (int row = -1; row <= rows; row++) {
                            for (int col = -1; col <= columns; col++) {
                                float half = spacing / 2.0f;
                                canvas.drawCircle(col * spacing + (frame.left + half) + rowOffset,
                                        row * spacing + (frame.top + half) + rowOffset, radius, dotPaint);
                            }
                        }
                    }
                    canvas.restoreToCount(layer);
                } else {
                    Paint paint = fillPaint;
                    // The colour is set first, and setAlpha then replaces its alpha with the
                    // combined alpha.
                    paint.setColor(StringUtils.parseColor(-65281, shapeState.getFillColor()));
                    paint.setAlpha(alpha);
                    canvas.drawPath(shapePath, paint);
                }
            }
            // The outline is drawn only when enabled with a positive width, on filled and hollow
            // shapes alike. A blank stroke colour falls back to the fill colour.
            if (shapeState.isStrokeEnabled() && shapeState.getStrokeWidth() > 0.0f) {
                String strokeColor = shapeState.getStrokeColor();
                if (kotlin.text.StringsKt.isBlank(strokeColor)) {
                    strokeColor = null;
                }
                String resolvedStrokeColor = strokeColor == null ? shapeState.getFillColor() : strokeColor;
                float referenceSide = Math.min(frame.width(), frame.height());
                // Width, dash and gap scale by the shorter side over 88, each with a 1 px floor. A
                // 440 px side gives a 40 px dash and a 30 px gap.
                float strokeWidth = shapeState.getStrokeWidth() * referenceSide / 88.0f;
                Paint paint = outlinePaint;
                paint.setColor(StringUtils.parseColor(-1, resolvedStrokeColor));
                paint.setAlpha(baseAlpha);
                paint.setStrokeWidth(strokeWidth < 1.0f ? 1.0f : strokeWidth);
                DashPathEffect effect;
                if (shapeState.isDashed()) {
                    float dash = 8.0f * referenceSide / 88.0f;
                    float gap = referenceSide * 6.0f / 88.0f;
                    effect = new DashPathEffect(new float[]{dash < 1.0f ? 1.0f : dash, gap < 1.0f ? 1.0f : gap}, 0.0f);
                } else {
                    effect = null;
                }
                // The path effect is set on every outline, so a dash left from an earlier shape is
                // cleared when this one is solid.
                paint.setPathEffect(effect);
                canvas.drawPath(shapePath, paint);
            }
        }
        // Balances the save at the top of drawLayer for every payload type.
        canvas.restore();
    }

    /**
     * Returns where the whole bitmap must be drawn so that a region with bounds' aspect ratio,
     * shrunk by the crop zoom and centred on the crop anchor, fills bounds. For a 2000x1000 bitmap
     * into 500x500 bounds at 0,0 with zoom 1 and a centred anchor, the region is 1000x1000, the
     * scale 0.5, and the result (-250, 0, 750, 500).
     */
    public static RectF computeBitmapRect(Bitmap bitmap, RectF bounds, CollageCrop crop) {
        float dstAspect = bounds.width() / bounds.height();
        float scale = 1.0f;
        // Zoom below 1 is raised to 1, so the region never grows past the largest one that fits. A
        // null crop means zoom 1 and a centred anchor.
        float zoom = crop != null ? crop.getScale() : 1.0f;
        if (zoom < 1.0f) {
            zoom = 1.0f;
        }
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        Pair<Float, Float> srcSize;
        // Bitmaps wider than the target aspect keep their full height with a narrower width;
        // others keep their full width with a shorter height.
        if (bitmapWidth / bitmapHeight > dstAspect) {
            srcSize = new Pair<>(dstAspect * bitmapHeight, bitmapHeight);
        } else {
            srcSize = new Pair<>(bitmapWidth, bitmapWidth / dstAspect);
        }
        float srcWidth = srcSize.getFirst() / zoom;
        float maxSrcWidth = bitmap.getWidth();
        if (srcWidth > maxSrcWidth) {
            srcWidth = maxSrcWidth;
        }
        // A zero source width keeps the scale at 1.
        if (srcWidth > 0.0f) {
            scale = bounds.width() / srcWidth;
        }
        // The anchor is a fraction of the bitmap's size, and that point of the bitmap is placed at
        // the centre of bounds.
        float anchorX = crop != null ? crop.getCenterX() : 0.5f;
        float anchorY = crop != null ? crop.getCenterY() : 0.5f;
        float ax = anchorX * bitmap.getWidth();
        float ay = anchorY * bitmap.getHeight();
        float left = bounds.centerX() - ax * scale;
        float top = bounds.centerY() - ay * scale;
        return new RectF(left, top, bitmap.getWidth() * scale + left, bitmap.getHeight() * scale + top);
    }

    /**
     * Builds the outline for a cropped photo: a rectangle, or an oval for both circle kinds. A
     * heart is two cubic curves meeting at a notch 30% down from the top. Every other shape
     * becomes a star with 10 points for JAGGED_STAR and 5 otherwise.
     */
    public static Path shapePath(ElementShape shape, RectF bounds) {
        Path path;
        switch (shape) {
            case RECTANGLE:
                path = new Path();
                path.addRect(bounds, Path.Direction.CW);
                break;
            case CIRCLE:
            case WAVY_CIRCLE:
                path = new Path();
                path.addOval(bounds, Path.Direction.CW);
                break;
            case HEART:
                path = new Path();
                path.moveTo(bounds.centerX(), bounds.bottom);
                path.cubicTo(bounds.left, bounds.centerY(), bounds.left, bounds.top, bounds.centerX(),
                        (bounds.height() * 0.3f + bounds.top));
                path.cubicTo(bounds.right, bounds.top, bounds.right, bounds.centerY(), bounds.centerX(), bounds.bottom);
                path.close();
                break;
            default:
                path = starPath(bounds, shape == ElementShape.JAGGED_STAR ? 10 : 5);
                break;
        }
        return path;
    }

    /**
     * Builds a star with its outer vertices on a circle of half the shorter side, alternating with
     * inner vertices at 45% of that radius. It starts straight up at -90 degrees and steps
     * pi/points radians, so 5 points give 10 vertices 36 degrees apart.
     */
    public static Path starPath(RectF bounds, int points) {
        Path path = new Path();
        float outer = Math.min(bounds.width(), bounds.height()) / 2.0f;
        float inner = 0.45f * outer;
        int count = points * 2;
        for (int step = 0; step < count; step++) {
            double theta = step * 3.141592653589793d / points + -1.5707963267948966d;
            float radius = step % 2 == 0 ? outer : inner;
            float x = (float) Math.cos(theta) * radius + bounds.centerX();
            float y = (float) Math.sin(theta) * radius + bounds.centerY();
            if (step == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
