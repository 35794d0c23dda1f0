/*
 * Converts a touch point on the DotCanvasView into a manual dot placement. It undoes the zoom/pan
 * matrix, subtracts the layout offsets, and checks that the point lies within the one or two cells
 * the state's layout direction spans. It then finds which side, PUNCH or PAPER, was hit and the
 * point's fractional position within that cell, and passes these to the view's onManualDotAdded
 * listener through an EditorCallbackAdapter of kind 0. Touches are ignored when there is no
 * listener, no state, no image source, a non-positive cell size, or a matrix that cannot be
 * inverted.
 */
package app.editor.coroutines;

import android.graphics.Matrix;

import kotlin.jvm.functions.Function2;

import com.soltarex.dooo0t.editor.DotCanvasView;

import kotlin.NoWhenBranchMatchedException;

import app.dots.DotState;
import app.dots.LayoutDirection;
import app.dots.TargetSide;
import app.render.LayoutSwitchMaps;
import collage.layout.CollageLayoutPadding;
import gesture.zoom.ZoomPanController;

import kotlin.Unit;

public final class TouchPointMapper implements Function2 {
    public final DotCanvasView view;
    public final ZoomPanController matrixHolder;

    public TouchPointMapper(DotCanvasView dotCanvasView, ZoomPanController zoomPanController) {
        this.view = dotCanvasView;
        this.matrixHolder = zoomPanController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        float touchX = (Float) obj;
        float touchY = (Float) obj2;
        DotCanvasView dotCanvasView = this.view;
        DotState dotState = dotCanvasView.state;
        if (dotCanvasView.onManualDotAdded != null && dotState != null) {
            Matrix matrix = this.matrixHolder.matrix;
            CollageLayoutPadding collageLayoutPadding = dotCanvasView.layoutPadding;
            // The padding fields are read by position: left and top serve as cell width and
            // height, and right and bottom as the origin offset.
            int cellWidth = collageLayoutPadding.paddingLeft;
            int cellHeight = collageLayoutPadding.paddingTop;
            int offsetX = collageLayoutPadding.paddingRight;
            int offsetY = collageLayoutPadding.paddingBottom;
            // Kind 0 forwards the result to the view's onManualDotAdded listener.
            EditorCallbackAdapter editorCallbackAdapter = new EditorCallbackAdapter(dotCanvasView, 0);
            if (dotState.imageSource != null && cellWidth > 0 && cellHeight > 0) {
                Matrix inverse = new Matrix();
                // A matrix that cannot be inverted, for example one with a zero scale, makes
                // invert return false, and the touch is dropped.
                if (matrix.invert(inverse)) {
                    // Map the touch point back into unscaled canvas coordinates
                    float[] point = {touchX, touchY};
                    inverse.mapPoints(point);
                    // Offsets are subtracted after inverting, so they are in unscaled canvas
                    // units.
                    float x = point[0] - offsetX;
                    float y = point[1] - offsetY;
                    int[] switchMap = LayoutSwitchMaps.LayoutDirectionMap.$SwitchMap$app$dots$LayoutDirection;
                    LayoutDirection layoutDirection = dotState.layoutDirection;
                    int totalWidth;
                    // Cases 1 and 2 place two cells side by side, so the width doubles. Cases 3
                    // and 4 stack two cells vertically, and case 5 uses a single cell.
                    switch (switchMap[layoutDirection.ordinal()]) {
                        case 1:
                        case 2:
                            totalWidth = cellWidth * 2;
                            break;
                        case 3:
                        case 4:
                        case 5:
                            totalWidth = cellWidth;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    int totalHeight;
                    switch (switchMap[layoutDirection.ordinal()]) {
                        case 1:
                        case 2:
                        case 5:
                            totalHeight = cellHeight;
                            break;
                        case 3:
                        case 4:
                            totalHeight = cellHeight * 2;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Edges are inclusive. With cellWidth 100 in a side-by-side layout, x values
                    // of 0 and 200 are accepted and 200.5 is rejected.
                    if (!(x < 0.0f) && !(y < 0.0f) && !(x > totalWidth) && !(y > totalHeight)) {
                        TargetSide targetSide;
                        float relativeX;
                        float relativeY;
                        switch (switchMap[layoutDirection.ordinal()]) {
                            case 1:
                                {
                                    float width = cellWidth;
                                    // The left cell is PUNCH. For example, x 150 with width 100
                                    // falls in the right cell, giving PAPER and relativeX 0.5.
                                    targetSide = x < width ? TargetSide.PUNCH : TargetSide.PAPER;
                                    // The modulo folds the second cell back onto 0..1. Note that x
                                    // exactly 200 with width 100 gives 0 here, not 1.
                                    relativeX = kotlin.ranges.RangesKt.coerceIn(x % width / width, 0.0f, 1.0f);
                                    relativeY = kotlin.ranges.RangesKt.coerceIn(y / cellHeight, 0.0f, 1.0f);
                                    break;
                                }
                            case 2:
                                {
                                    float width = cellWidth;
                                    // Mirror of case 1: the right cell, from x equal to the width
                                    // onward, is PUNCH.
                                    targetSide = x >= width ? TargetSide.PUNCH : TargetSide.PAPER;
                                    relativeX = kotlin.ranges.RangesKt.coerceIn(x % width / width, 0.0f, 1.0f);
                                    relativeY = kotlin.ranges.RangesKt.coerceIn(y / cellHeight, 0.0f, 1.0f);
                                    break;
                                }
                            case 3:
                                {
                                    float height = cellHeight;
                                    // The vertical counterpart: the top cell is PUNCH, and the
                                    // modulo folds y into the cell that was hit.
                                    targetSide = y < height ? TargetSide.PUNCH : TargetSide.PAPER;
                                    relativeX = kotlin.ranges.RangesKt.coerceIn(x / cellWidth, 0.0f, 1.0f);
                                    relativeY = kotlin.ranges.RangesKt.coerceIn(y % height / height, 0.0f, 1.0f);
                                    break;
                                }
                            case 4:
                                {
                                    float height = cellHeight;
                                    // The bottom cell, from y equal to the height onward, is
                                    // PUNCH.
                                    targetSide = y >= height ? TargetSide.PUNCH : TargetSide.PAPER;
                                    relativeX = kotlin.ranges.RangesKt.coerceIn(x / cellWidth, 0.0f, 1.0f);
                                    relativeY = kotlin.ranges.RangesKt.coerceIn(y % height / height, 0.0f, 1.0f);
                                    break;
                                }
                            case 5:
                                // A single cell always reports PAPER, and both fractions are plain
                                // divisions by the cell size.
                                targetSide = TargetSide.PAPER;
                                relativeX = kotlin.ranges.RangesKt.coerceIn(x / cellWidth, 0.0f, 1.0f);
                                relativeY = kotlin.ranges.RangesKt.coerceIn(y / cellHeight, 0.0f, 1.0f);
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // Sends fractions in 0..1 together with the side, not canvas coordinates.
                        editorCallbackAdapter.invoke(relativeX, relativeY, targetSide);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
