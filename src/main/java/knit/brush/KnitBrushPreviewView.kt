package knit.brush

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.overlay.Overlay

/**
 * Brush preview in the draw panel header: the current brush stamp drawn once at the view centre,
 * at the size it paints on the canvas. previewScale is the canvas's page units per view pixel.
 */
class KnitBrushPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    @JvmField var overlay: Overlay? = null
    /** Zero or below until the first positive scale arrives; the stamp then draws unscaled. */
    @JvmField var previewScale = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stamp = overlay ?: return
        val scale = if (previewScale > 0f) 1f / previewScale else 1f
        val cx = width / 2f
        val cy = height / 2f
        canvas.save()
        canvas.scale(scale, scale, cx, cy)
        stamp.draw(canvas, cx, cy, 0f)
        canvas.restore()
    }
}
