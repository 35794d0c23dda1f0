/*
 * Routes three-argument callbacks from the collage and knit canvases to their targets, with kind
 * picking the branch. Kinds 0 and 2 pass a drag end position to the collage view's optional
 * listeners. Kinds 1 and 3 store guide visibility and a rotation angle on the view and redraw it.
 * Any other kind treats the target as the knit editor activity and arg3 as a paint-stroke action
 * code. Begin sets the canvas fields materials, activeBrush and selectionActive for a live
 * preview, and finish and cancel reset them.
 */
package app.crop.provider;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import app.knit.layout.BitmapCache;
import app.knit.layout.PageRenderer;
import app.paint.state.StrokeWrapper;
import knit.photo.BitmapForFunction;

/**
 * Three-argument callbacks for the collage and knit canvases; {@code kind} selects which one runs.
 */
public final class CanvasActionHandler implements Function3 {
    /**
     * Cast per kind: to the collage canvas view for kinds 0 to 3, and to the knit editor activity
     * for any other value.
     */
    public final KeyEvent.Callback target;
    public final int kind;
    public CanvasActionHandler(KeyEvent.Callback target, int kind) { this.target = target; this.kind = kind; }

    /**
     * Arguments arrive untyped and each branch casts them for its own kind, so a caller passing
     * the wrong types for a kind gets a ClassCastException. Every path returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0: {
                com.soltarex.collage.ui.canvas.CollageCanvasView view = (com.soltarex.collage.ui.canvas.CollageCanvasView) target;
                // These casts unbox, so arg1 and arg2 must be Float and arg3 Boolean; a null
                // argument throws NullPointerException.
                float dragX = (float) arg1;
                float dragY = (float) arg2;
                boolean isRightHanded = (boolean) arg3;
                // The listener is optional; with none set, the drag end is dropped and Unit is
                // still returned.
                if (view.onDragEnd != null) {
                    view.onDragEnd.invoke(dragX, dragY);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                com.soltarex.collage.ui.canvas.CollageCanvasView view = (com.soltarex.collage.ui.canvas.CollageCanvasView) target;
                boolean showVertical = (boolean) arg1;
                boolean showHorizontal = (boolean) arg2;
                Float angle = (Float) arg3;
                view.showVerticalGuide = showVertical;
                view.showHorizontalGuide = showHorizontal;
                view.rotationAngle = angle;
                // Requests a redraw so the new guide flags and angle take effect on screen.
                view.invalidate();
                return Unit.INSTANCE;
            }
            case 2: {
                com.soltarex.collage.ui.canvas.CollageCanvasView view = (com.soltarex.collage.ui.canvas.CollageCanvasView) target;
                float dragX = (float) arg1;
                float dragY = (float) arg2;
                boolean isRightHanded = (boolean) arg3;
                if (view.onBackgroundDragEnd != null) {
                    // Unlike kind 0, this listener also receives the handedness flag as its third
                    // argument.
                    view.onBackgroundDragEnd.invoke(dragX, dragY, isRightHanded);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                com.soltarex.collage.ui.canvas.CollageCanvasView view = (com.soltarex.collage.ui.canvas.CollageCanvasView) target;
                boolean showVertical = (boolean) arg1;
                boolean showHorizontal = (boolean) arg2;
                Float angle = (Float) arg3;
                view.showVerticalGuide = showVertical;
                view.showHorizontalGuide = showHorizontal;
                view.rotationAngle = angle;
                view.invalidate();
                return Unit.INSTANCE;
            }
            default: {
                com.soltarex.dooo0t.knit.screen.KnitEditorActivity activity =
                        (com.soltarex.dooo0t.knit.screen.KnitEditorActivity) target;
                float paintX = (float) arg1;
                float paintY = (float) arg2;
                // Action codes are 0 begin, 1 finish, 2 move and 3 cancel; any other value does
                // nothing and still returns Unit.
                int action = (int) arg3;
                switch (action) {
                    case 0: { // BEGIN
                        // The brush is measured once, and the same object goes to the begin intent
                        // and to canvas.activeBrush, so the view model and the preview share it.
                        StrokeWrapper brush = knit.BrushRenderer.measureBrushSize(activity, activity.draft);
                        activity.getViewModel().handleIntent(new app.knit2.EditorAction2.BeginPaintStroke(paintX, paintY, brush));
                        // Initialize live preview
                        com.soltarex.dooo0t.knit.canvas.KnitCanvasView canvas = activity.getBinding().canvasView;
                        Bitmap preview = canvas.editorState.previewBitmap;
                        // Without a preview bitmap, or without the overlay bitmap and canvas, no
                        // live preview is drawn, but the stroke has already been started in the
                        // view model.
                        if (preview != null) {
                            Bitmap overlay = canvas.overlayBitmap;
                            Canvas overlayCv = canvas.overlayCanvas;
                            if (overlay != null && overlayCv != null) {
                                // CLEAR mode erases every overlay pixel left from an earlier
                                // stroke; save and restore around concat keep the view transform
                                // from stacking on later draws.
                                overlayCv.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
                                overlayCv.save();
                                overlayCv.concat(canvas.viewTransform.transformMatrix);
                                app.knit2.KnitEditorState s = canvas.editorState;
                                knit.texture.ThreadRenderer mr = canvas.getMaterialRenderer();
                                android.content.res.Resources res = canvas.getResources();
                                knit.photo.ResourceStringFunction strFn = new knit.photo.ResourceStringFunction(res);
                                knit.photo.PaletteColorFunction palette = new knit.photo.PaletteColorFunction(canvas);
                                int title = canvas.titleColor;
                                BitmapCache cache = canvas.bitmapCache;
                                // Created lazily from the view's resources and stored back, so
                                // later strokes reuse the same cache.
                                if (cache == null) { cache = new BitmapCache(canvas.getResources());
                                    canvas.bitmapCache = cache; }
                                BitmapForFunction bitmapFn = new BitmapForFunction(cache);
                                int primary = canvas.primaryColor;
                                PageRenderer renderer = canvas.knitRenderer;
                                // In fabric-background layout the renderer draws the whole design;
                                // otherwise the preview, each placed material and the existing
                                // paint strokes are drawn in that order, so later layers cover
                                // earlier ones.
                                if (s.layoutMode == app.knit2.LayoutMode.FABRIC_BACKGROUND) {
                                    renderer.drawDesign(overlayCv, s, preview, mr, strFn,
                                            palette, title, bitmapFn, primary, false);
                                } else {
                                    overlayCv.drawBitmap(preview, 0, 0, renderer.bitmapPaint);
                                    for (app.knit.KnitPlacedMaterial el : s.materials)
                                    renderer.drawElement(overlayCv, preview.getWidth(),
                                                preview.getHeight(), el, mr, strFn, palette, title);
                                    app.collage.stroke.StrokeLayer paintLayer = s.paintLayer;
                                    if (paintLayer != null)
                                        for (app.collage.stroke.StrokeLayer.Stroke st : paintLayer.strokes)
                                            app.collage.stroke.StrokeLayer.drawStroke(overlayCv, st);
                                }
                                overlayCv.restore();
                                // Starts the canvas point list with the touch-down point, e.g. a
                                // touch at (120, 48) leaves a one-element list holding that point.
                                canvas.materials = kotlin.collections.CollectionsKt.mutableListOf(new PointF[]{new PointF(paintX, paintY)});
                                canvas.activeBrush = brush;
                                canvas.selectionActive = true;
                            }
                        }
                        break;
                    }
                    case 1: // FINISH
                        // Resets the fields that begin set, bumps revision, sets lastDrawnRevision
                        // to -1 and redraws before sending the finish intent with the last point.
                        activity.getBinding().canvasView.selectionActive = false;
                        activity.getBinding().canvasView.materials = null;
                        activity.getBinding().canvasView.activeBrush = null;
                        activity.getBinding().canvasView.revision++;
                        activity.getBinding().canvasView.lastDrawnRevision = -1;
                        activity.getBinding().canvasView.invalidate();
                        activity.getViewModel().handleIntent(new app.knit2.EditorAction2.FinishPaintStroke(paintX, paintY));
                        break;
                    case 2: // MOVE
                        // Move only appends the point in the view model; no overlay drawing
                        // happens here.
                        activity.getViewModel().handleIntent(new app.knit2.EditorAction2.AppendPaintPoint(paintX, paintY));
                        break;
                    case 3: // CANCEL
                        // Cancel resets the same canvas fields as finish but sends a cancel intent
                        // that carries no point.
                        activity.getBinding().canvasView.selectionActive = false;
                        activity.getBinding().canvasView.materials = null;
                        activity.getBinding().canvasView.activeBrush = null;
                        activity.getBinding().canvasView.revision++;
                        activity.getBinding().canvasView.lastDrawnRevision = -1;
                        activity.getBinding().canvasView.invalidate();
                        activity.getViewModel().handleIntent(app.knit2.EditorAction2.CancelPaintStroke.INSTANCE);
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
