package com.soltarex.collage.ui.canvas;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.collage.canvas.ColorPickerMarker;
import app.collage.render.CollageRenderer;
import app.collage4.AspectRatio;
import app.collage4.BackgroundTransform;
import app.collage4.CollageContentInsets;
import app.collage4.CollageCrop;
import app.collage4.CollageDocument;
import app.collage4.CollageElement;
import app.collage4.OverlayElement;
import app.collage4.Orientation;
import app.collage4.Transform;
import app.crop.gesture.CropGestureController;
import app.crop.gesture.CropGestureHandler;
import app.crop.provider.CanvasActionHandler;
import app.crop.provider.CanvasBiCallback;
import app.crop.provider.CanvasCallback;
import app.crop.provider.CanvasFunction1;
import app.crop.provider.CanvasOrEditorCallback;
import app.crop.provider.CanvasStringCallback;
import app.crop.provider.CanvasSupplier0;
import app.crop.provider.CanvasValueSupplier;

import com.soltarex.collage.render.FileCollageRenderAssets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import function.Function1;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The collage editor's canvas: draws the document inside contentRect (the canvas ratio fitted into
 * the padded view) with CollageRenderer, and turns touches into element selection and
 * move/pinch/rotate transforms. A gesture previews through liveTransformOverride and reports the
 * result once through onTransformCommitted when the last finger lifts.
 */
public final class CollageCanvasView extends View {
    public static final int NO_FLAGS = 0;

    public CollageDocument document = new CollageDocument();
    public final RectF contentRect = new RectF();
    public final RectF contentBounds = new RectF();
    public final FileCollageRenderAssets renderAssets;
    public final CollageRenderer renderer;
    public Map<String, Bitmap> livePreviewFrames = Collections.emptyMap();
    public Pair<String, Transform> liveTransformOverride;
    public Pair<String, CollageCrop> liveCropOverride;
    public BackgroundTransform backgroundTransform;
    public boolean pendingRedraw;
    public Bitmap magnifierBitmap;
    public boolean deleteHovered;
    public boolean showVerticalGuide;
    public boolean showHorizontalGuide;
    public Float rotationAngle;
    public ValueAnimator shapeAnimator;
    public String selectedElementId;
    public float positionOffset;
    public final ColorPickerMarker pickerMarker = new ColorPickerMarker();
    public boolean colorPickerVisible;
    // The element whose layer a drag changes (the state's layerEditingElementId).
    public String layerEditingElementId;

    public Function1<String, ?> onElementClick;
    public Function1<String, ?> onElementSelect;
    public Function1<String, ?> onElementLongPress;
    public Function1<String, ?> onElementDoubleTap;
    public Function1<String, ?> onElementRemove;
    public Function1<String, ?> onElementContextClick;
    public Function1<Integer, ?> onColorPicked;
    public Function1<BackgroundTransform, ?> onBackgroundTransformChanged;
    public Function2<String, Integer, ?> onElementAction;
    public Function2<String, Transform, ?> onTransformCommitted;
    public Function2<String, CollageCrop, ?> onCropCommitted;
    public Function2<String, Integer, ?> onLayerMove;
    public Function1<String, ?> onLayerCommit;
    public Function2<Float, Float, ?> onDragMove;
    public Function2<Float, Float, ?> onDragEnd;
    public Function3<Float, Float, Boolean, ?> onBackgroundDragEnd;
    public Function0<?> onBackgroundClick;
    public Function0<?> onGestureEnd;
    public Function0<Boolean> cropEditEnabled;

    private final float touchSlop;
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Gesture state: the element being transformed, its transform at the start and the pointer
    // geometry (centroid, spread, angle) at the start of the current pointer set.
    private String gestureElementId;
    private Transform gestureStart;
    private float startX;
    private float startY;
    private float startSpread;
    private float startAngle;
    private boolean moved;
    // Set when the gesture edits the crop of the selected photo (cropEditEnabled), with the crop
    // it starts from.
    private CropGestureController.CropEditContext cropEdit;
    private CollageCrop cropStart;
    // The layer index the layer-editing element starts a drag from; -1 outside layer editing.
    private int layerStartIndex = -1;
    private final GestureDetector gestureDetector;
    private final CropGestureHandler backgroundGesture;

    public CollageCanvasView(Context context) {
        this(context, null);
    }

    public CollageCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.renderAssets = new FileCollageRenderAssets(context);
        this.renderer = new CollageRenderer(renderAssets);
        float density = getResources().getDisplayMetrics().density;
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(1.5f * density);
        selectionPaint.setColor(0xFF3B82F6);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2f * density);
        markerPaint.setColor(0xFFFFFFFF);
        // With nothing selected, one finger drags the background photo and two scale and rotate
        // it; the lift commits its transform.
        backgroundGesture = new CropGestureHandler(new CanvasSupplier0(this, 4), new CanvasSupplier0(this, 2),
                new CanvasValueSupplier(this, 1), new CanvasSupplier0(this, 3), 8f * density, touchSlop,
                new CanvasValueSupplier(this, 2), new CanvasCallback(this, 4), new CanvasFunction1(this, 1),
                new CanvasActionHandler(this, 1));
        // Double tap and long press on an element are reported through onElementDoubleTap and
        // onElementLongPress.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                String id = hitTest(e.getX(), e.getY());
                if (id != null) {
                    new CanvasStringCallback(CollageCanvasView.this, 1).invoke(id);
                }
                return id != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                String id = hitTest(e.getX(), e.getY());
                if (id != null && !moved) {
                    new CanvasStringCallback(CollageCanvasView.this, 0).invoke(id);
                }
            }
        });
    }

    /** Shows a new document; a transform or crop preview of an element ends with it. */
    public void setDocument(CollageDocument document) {
        this.document = document;
        this.liveTransformOverride = null;
        this.liveCropOverride = null;
        this.backgroundTransform = null;
        updateContentRect();
        invalidate();
    }

    public void setLivePreviewFrames(Map<String, Bitmap> frames) {
        this.livePreviewFrames = frames;
        invalidate();
    }

    /** Drops the decoded bitmaps so that changed files are read again, then redraws. */
    public static void refresh(CollageCanvasView view) {
        view.renderAssets.clearCaches();
        view.invalidate();
    }

    /** Width over height of the document's background image, 0 when there is none. */
    public float getCanvasAspectRatio() {
        app.collage4.CanvasBackgroundImage image = document.getCanvas().getBackgroundImage();
        if (image == null || image.getOriginalWidth() <= 0 || image.getOriginalHeight() <= 0) {
            return 0f;
        }
        return image.getOriginalWidth() / (float) image.getOriginalHeight();
    }

    /** The drop zone for deleting a dragged element: a 64 dp square at the bottom centre. */
    public RectF getDeleteButtonRect() {
        float size = 64f * getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        return new RectF(cx - size / 2f, getHeight() - size * 1.5f, cx + size / 2f, getHeight() - size / 2f);
    }

    /** The document as shown: with the previewed transform and background transform applied. */
    public CollageDocument buildDocumentSnapshot() {
        CollageDocument doc = document;
        Pair<String, Transform> override = liveTransformOverride;
        Pair<String, CollageCrop> crop = liveCropOverride;
        List<CollageElement> elements = doc.getElements();
        if (override != null || crop != null) {
            List<CollageElement> updated = new ArrayList<>(elements.size());
            for (CollageElement element : elements) {
                if (override != null && element.getId().equals(override.getFirst())) {
                    element = CollageElement.copy(element, null, null, override.getSecond(), null, 0xFB);
                } else if (crop != null && element.getId().equals(crop.getFirst()) && element.getStyle() instanceof OverlayElement.Photo) {
                    element = CollageElement.copy(element, null, null, null, OverlayElement.Photo.copy$default((OverlayElement.Photo) element.getStyle(), null, true, crop.getSecond(), null, null, 0f, false, 121), 0xF7);
                }
                updated.add(element);
            }
            elements = updated;
        }
        app.collage4.CollageCanvasState canvas = doc.getCanvas();
        if (backgroundTransform != null) {
            canvas = app.collage4.CollageCanvasState.copy(canvas, null, null, null, null, null, null, 0f, 0f,
                    null, null, null, 0f, 0f, null, null, null, null, null, backgroundTransform, null, 0f, 0f,
                    null, 0f, 0f, null, 267911167);
        }
        if (override == null && crop == null && backgroundTransform == null) {
            return doc;
        }
        return CollageDocument.copy(doc, canvas, elements, null, null, null, 0xF9);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateContentRect();
    }

    private void updateContentRect() {
        app.collage4.CollageCanvasState canvas = document.getCanvas();
        PointF size = CanvasSizeCalculator.computeCanvasSize(getWidth(), getHeight(), getPaddingLeft(),
                getPaddingRight(), getPaddingTop(), getPaddingBottom(), canvas.getRatio(),
                canvas.getOrientation(), getCanvasAspectRatio());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size.x) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size.y) / 2f;
        contentRect.set(left, top, left + size.x, top + size.y);
        contentBounds.set(contentRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (contentRect.isEmpty()) {
            return;
        }
        CollageDocument shown = buildDocumentSnapshot();
        renderer.drawPage(canvas, shown, contentRect, System.currentTimeMillis(), null, livePreviewFrames, false);
        pendingRedraw = false;
        String selected = shown.getSelectedElementId();
        CollageElement element = selected == null ? null : findElement(shown, selected);
        if (element != null) {
            canvas.save();
            Transform t = element.getTransform();
            RectF frame = frameOf(t);
            canvas.rotate(t.getRotationDegrees(), frame.centerX(), frame.centerY());
            canvas.drawRect(frame, selectionPaint);
            canvas.restore();
        }
        if (colorPickerVisible) {
            canvas.drawCircle(pickerMarker.x, pickerMarker.y, 14f * getResources().getDisplayMetrics().density, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colorPickerVisible) {
            return pickColor(event);
        }
        if ((backgroundGesture.isTracking || event.getActionMasked() == MotionEvent.ACTION_DOWN
                && hitTest(event.getX(), event.getY()) == null) && backgroundGesture.onTouchEvent(event)) {
            return true;
        }
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                moved = false;
                gestureElementId = hitTest(event.getX(), event.getY());
                CollageElement element = gestureElementId == null ? null : findElement(document, gestureElementId);
                gestureStart = element == null ? null : element.getTransform();
                cropEdit = gestureElementId == null ? null : (CropGestureController.CropEditContext) new CanvasCallback(this, 0).invoke(gestureElementId);
                cropStart = cropEdit == null ? null : cropEdit.currentCrop;
                layerStartIndex = layerEditingElementId == null ? -1 : document.getElements().indexOf(findElement(document, layerEditingElementId));
                startPointerSet(event);
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP: {
                // The start is rebased on the current transform, so adding or lifting a finger
                // does not make the element jump.
                if (liveTransformOverride != null) {
                    gestureStart = liveTransformOverride.getSecond();
                }
                if (liveCropOverride != null && cropEdit != null) {
                    cropStart = liveCropOverride.getSecond();
                }
                startPointerSet(event);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = CropGestureController.averageX(event) - startX;
                float dy = CropGestureController.averageY(event) - startY;
                if (!moved && Math.hypot(dx, dy) < touchSlop && event.getPointerCount() < 2) {
                    return true;
                }
                moved = true;
                if (layerEditingElementId != null) {
                    // Layer editing: each 32 dp upwards brings the element a layer forward,
                    // downwards sends it back (also when the long press itself goes on to drag).
                    if (layerStartIndex < 0) {
                        layerStartIndex = document.getElements().indexOf(findElement(document, layerEditingElementId));
                    }
                    if (onLayerMove != null) {
                        onLayerMove.invoke(layerEditingElementId, layerStartIndex - Math.round(dy / (32f * getResources().getDisplayMetrics().density)));
                    }
                    return true;
                }
                if (gestureElementId == null || gestureStart == null || contentRect.isEmpty()) {
                    return true;
                }
                if (cropEdit != null) {
                    // The photo moves under the finger inside its frame: view pixels become
                    // bitmap pixels at the scale the renderer draws the crop with. The crop centre
                    // is the bitmap point at the middle of the shape (the frame less its insets);
                    // it keeps half the shape's size in bitmap fractions from the bitmap's edges,
                    // so the photo keeps covering the shape.
                    float aspect = cropEdit.elementWidthPx / cropEdit.elementHeightPx;
                    float fullWidth = cropEdit.bitmapWidth / (float) cropEdit.bitmapHeight > aspect ? aspect * cropEdit.bitmapHeight : cropEdit.bitmapWidth;
                    float perPixel = Math.min(fullWidth / Math.max(cropStart.getScale(), 1f), cropEdit.bitmapWidth) / cropEdit.elementWidthPx;
                    CollageContentInsets insets = cropEdit.contentInsets;
                    float halfWidth = perPixel * cropEdit.elementWidthPx * (1f - insets.left - insets.right) / 2f / cropEdit.bitmapWidth;
                    float halfHeight = perPixel * cropEdit.elementHeightPx * (1f - insets.top - insets.bottom) / 2f / cropEdit.bitmapHeight;
                    new CanvasBiCallback(this, 0).invoke(gestureElementId, new CollageCrop(
                            Math.max(halfWidth, Math.min(1f - halfWidth, cropStart.getCenterX() - dx * perPixel / cropEdit.bitmapWidth)),
                            Math.max(halfHeight, Math.min(1f - halfHeight, cropStart.getCenterY() - dy * perPixel / cropEdit.bitmapHeight)),
                            cropStart.getScale()));
                    return true;
                }
                float scale = gestureStart.getScale();
                float rotation = gestureStart.getRotationDegrees();
                if (event.getPointerCount() >= 2 && startSpread > 0f) {
                    scale *= CropGestureController.pointerDistance(event) / startSpread;
                    rotation += CropGestureController.pointerAngleDegrees(event) - startAngle;
                }
                Transform next = new Transform(gestureStart.getCenterX() + dx / contentRect.width(),
                        gestureStart.getCenterY() + dy / contentRect.height(), scale, rotation,
                        gestureStart.getBaseWidth(), gestureStart.getBaseHeight()).clamped();
                liveTransformOverride = new Pair<>(gestureElementId, next);
                if (onDragMove != null) {
                    onDragMove.invoke(event.getRawX(), event.getRawY());
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (layerStartIndex >= 0) {
                    // The lift commits the layer order and ends layer editing.
                    if (onLayerCommit != null) {
                        onLayerCommit.invoke(layerEditingElementId);
                    }
                } else if (!moved) {
                    performClick();
                    if (gestureElementId != null) {
                        if (onElementSelect != null) {
                            onElementSelect.invoke(gestureElementId);
                        }
                    } else if (onBackgroundClick != null) {
                        onBackgroundClick.invoke();
                    }
                } else if (liveCropOverride != null) {
                    new CanvasOrEditorCallback(this, 0).invoke(liveCropOverride.getFirst(), liveCropOverride.getSecond());
                } else if (liveTransformOverride != null) {
                    Pair<String, Transform> result = liveTransformOverride;
                    if (onDragEnd != null) {
                        onDragEnd.invoke(event.getRawX(), event.getRawY());
                    }
                    if (onTransformCommitted != null) {
                        onTransformCommitted.invoke(result.getFirst(), result.getSecond());
                    }
                }
                endGesture();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                liveTransformOverride = null;
                liveCropOverride = null;
                endGesture();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * While the eyedropper shows, the marker follows the finger; lifting it reports the colour of
     * the rendered document under the marker and hides the eyedropper.
     */
    private boolean pickColor(MotionEvent event) {
        pickerMarker.x = Math.max(contentRect.left, Math.min(contentRect.right - 1f, event.getX()));
        pickerMarker.y = Math.max(contentRect.top, Math.min(contentRect.bottom - 1f, event.getY()));
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !contentRect.isEmpty()) {
            Bitmap page = CollageRenderer.renderToBitmap(renderer, buildDocumentSnapshot(),
                    (int) contentRect.width(), (int) contentRect.height(), 0L, livePreviewFrames, 0);
            int color = page.getPixel((int) (pickerMarker.x - contentRect.left), (int) (pickerMarker.y - contentRect.top));
            page.recycle();
            colorPickerVisible = false;
            if (onColorPicked != null) {
                onColorPicked.invoke(color);
            }
        }
        invalidate();
        return true;
    }

    private void startPointerSet(MotionEvent event) {
        startX = CropGestureController.averageX(event);
        startY = CropGestureController.averageY(event);
        startSpread = CropGestureController.pointerDistance(event);
        startAngle = CropGestureController.pointerAngleDegrees(event);
    }

    private void endGesture() {
        gestureElementId = null;
        gestureStart = null;
        cropEdit = null;
        layerStartIndex = -1;
        moved = false;
        if (onGestureEnd != null) {
            onGestureEnd.invoke();
        }
    }

    /** The element's unrotated, scaled frame in view pixels. */
    private RectF frameOf(Transform t) {
        float cx = contentRect.left + contentRect.width() * t.getCenterX();
        float cy = contentRect.top + contentRect.height() * t.getCenterY();
        float halfW = contentRect.width() * t.getBaseWidth() * t.getScale() / 2f;
        float halfH = contentRect.height() * t.getBaseHeight() * t.getScale() / 2f;
        return new RectF(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
    }

    /** The topmost visible element under the point, rotation included; null for the background. */
    private String hitTest(float x, float y) {
        List<CollageElement> elements = document.getElements();
        float[] point = new float[2];
        Matrix matrix = new Matrix();
        for (int i = elements.size() - 1; i >= 0; i--) {
            CollageElement element = elements.get(i);
            if (!element.isVisible()) {
                continue;
            }
            Transform t = element.getTransform();
            RectF frame = frameOf(t);
            matrix.setRotate(-t.getRotationDegrees(), frame.centerX(), frame.centerY());
            point[0] = x;
            point[1] = y;
            matrix.mapPoints(point);
            if (frame.contains(point[0], point[1])) {
                return element.getId();
            }
        }
        return null;
    }

    private static CollageElement findElement(CollageDocument document, String id) {
        for (CollageElement element : document.getElements()) {
            if (element.getId().equals(id)) {
                return element;
            }
        }
        return null;
    }

    /** Works out the canvas size for a ratio before the view lays out with it. */
    public static final class CanvasSizeCalculator {
        private CanvasSizeCalculator() {
        }

        /**
         * The largest size of the given ratio that fits the view less its padding. ORIGINAL takes
         * the background's ratio (3:4 without one); landscape turns a portrait ratio on its side.
         */
        public static PointF computeCanvasSize(int width, int height, int paddingLeft, int paddingRight,
                int paddingTop, int paddingBottom, AspectRatio ratio, Orientation orientation,
                float originalAspectRatio) {
            float availableWidth = width - paddingLeft - paddingRight;
            float availableHeight = height - paddingTop - paddingBottom;
            if (availableWidth <= 0f || availableHeight <= 0f) {
                return new PointF(0f, 0f);
            }
            float r;
            switch (ratio) {
                case RATIO_1_1: r = 1f; break;
                case RATIO_4_5: r = 4f / 5f; break;
                case RATIO_9_16: r = 9f / 16f; break;
                case RATIO_16_9: r = 16f / 9f; break;
                case RATIO_4_3: r = 4f / 3f; break;
                case RATIO_5_4: r = 5f / 4f; break;
                case ORIGINAL: r = originalAspectRatio > 0f ? originalAspectRatio : 3f / 4f; break;
                default: r = 3f / 4f; break;
            }
            if (orientation == Orientation.LANDSCAPE && r < 1f) {
                r = 1f / r;
            }
            if (availableWidth / availableHeight > r) {
                return new PointF(availableHeight * r, availableHeight);
            }
            return new PointF(availableWidth, availableWidth / r);
        }
    }
}
