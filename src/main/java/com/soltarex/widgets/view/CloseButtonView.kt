/*
 * Draws a rounded translucent button entirely on a Canvas: a base fill, a 60% layer holding a
 * clipped blurred shadow, an additive layer holding clipped blurred glows, a centred black icon
 * and an additive gradient border. onSizeChanged builds the rounded clip path and the border
 * gradient from the view size, and onDraw relies on both, so a draw before the first positive size
 * clips the shadow and glows to an empty path. Software layer rendering is set in init, so every
 * layer and blur is rasterised on the CPU.
 */
package com.soltarex.widgets.view

import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.soltarex.base.widgets.R

import util.DimensionUtils

import kotlin.math.sqrt

/**
 * Rounded close button: layered fills, blurred glows, a centred icon and a
 * gradient border, all drawn in one View.
 */
class CloseButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    // ── Geometry (dp → px) ─────────────────────────────────────────
    private val cornerRadius = DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f)

    /**
     * Scratch rectangle: each draw step sets it again before use, so no value carries between
     * steps.
     */
    private val rect = RectF()
    /**
     * Rounded outline of the whole view, rebuilt in onSizeChanged and used as the clip for the
     * shadow and glows.
     */
    private val path = Path()

    // ── Paints ─────────────────────────────────────────────────────

    /** Root background fill. */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // Alpha 0x44 is 68 of 255, about 27% white.
        color = 0x44FFFFFF.toInt()
    }

    /** Dark tint over the root, drawn in a 60% alpha layer. */
    private val tintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // Nearly transparent black; the 60% layer alpha lowers it further.
        color = 0x03000000
    }

    /** Blurred dark shadow, clipped to the root shape. */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0x29000000
        maskFilter = BlurMaskFilter(
            DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.23f),
            BlurMaskFilter.Blur.NORMAL
        )
    }

    /** White highlight, drawn through ADD blend mode. */
    private val glossPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0x03FFFFFF
    }

    /** Blurred white glow, clipped to the root shape. */
    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0x2EFFFFFF
        maskFilter = BlurMaskFilter(
            DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.49f),
            BlurMaskFilter.Blur.NORMAL
        )
    }

    /** Faint blurred white edge, clipped to the root shape. */
    private val edgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0x0FFFFFFF
        maskFilter = BlurMaskFilter(
            DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.49f),
            BlurMaskFilter.Blur.NORMAL
        )
    }

    /** The border stroke: 0.65dp, its gradient shader is set in onSizeChanged. */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0.65f, Resources.getSystem().displayMetrics
        )
        // Alpha 76 is about 30% of 255, and it still scales the gradient shader set later.
        alpha = 76
    }

    /**
     * mutate() gives this view its own drawable state, so tinting black does not alter other users
     * of the same resource.
     */
    private var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_close_x)?.mutate()?.apply {
        setTint(Color.BLACK)
    }

    fun setFillColor(color: Int) {
        invalidate()
    }

    /** Set / change the icon drawable. */
    fun setIcon(drawable: Drawable?) {
        // Null clears the icon, and onDraw then skips it.
        icon = drawable?.mutate()?.apply { setTint(Color.BLACK) }
        invalidate()
    }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Converts dp with the system display metrics rather than this view's context.
     */
    private val Float.dp: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
        )

    // ── Drawing ────────────────────────────────────────────────────
    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Glow blur radius, reused as how far the glow rectangles extend past each edge.
        val shadowR = DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.49f)
        // Shadow blur radius, reused as how far the shadow rectangle extends past the view.
        val shadowOffset = DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.23f)
        // Half the stroke width, used to inset the border so the whole stroke stays inside the
        // view.
        val borderHalf = borderPaint.strokeWidth / 2f

        // Root fill.
        rect.set(0f, 0f, w, h)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)

        // Everything until the matching restore is composited at 153 of 255 alpha, since 255 * 0.6
        // truncates to 153.
        canvas.saveLayerAlpha(0f, 0f, w, h, (255 * 0.6f).toInt())
        rect.set(0f, 0f, w, h)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, tintPaint)

        // Saving inside the layer lets restoreToCount drop only the clip, while the layer stays
        // open until the restore below.
        val userSpace = canvas.save()
        canvas.clipPath(path)
        // The top and left edges sit 1.31dp closer in, 3.92dp outside against 5.23dp on the other
        // sides, so inside the clip the blurred fringe shows more along the top and left.
        rect.set(
            -shadowOffset + 1.31f.dp, -shadowOffset + 1.31f.dp,
            w + shadowOffset, h + shadowOffset
        )
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint)
        canvas.restoreToCount(userSpace)
        canvas.restore()

        val glossLayer = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
        }
        // ADD sums this layer onto the pixels below on restore, so the gloss and glows can only
        // brighten.
        canvas.saveLayer(0f, 0f, w, h, glossLayer)
        rect.set(0f, 0f, w, h)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, glossPaint)

        val insetPath = canvas.save()
        canvas.clipPath(path)
        // The glow's top and left edges sit 0.87dp further out than the other two, so less of its
        // blurred fringe reaches inside the clip along those edges.
        rect.set(
            -shadowR - 0.87f.dp, -shadowR - 0.87f.dp,
            w + shadowR, h + shadowR
        )
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, glowPaint)
        // Only the top edge extends further out, by 0.44dp.
        rect.set(
            -shadowR, -shadowR - 0.44f.dp,
            w + shadowR, h + shadowR
        )
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, edgePaint)
        canvas.restoreToCount(insetPath)
        canvas.restore()
        // × glyph, centred.
        icon?.let {
            // The 22dp box is centred with integer halves, so an odd pixel size loses a pixel; 33
            // px gives half 16 and a 32 px box.
            val iconSize = DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f).toInt()
            val cx = (w / 2f).toInt()
            val cy = (h / 2f).toInt()
            it.setBounds(cx - iconSize / 2, cy - iconSize / 2, cx + iconSize / 2, cy + iconSize / 2)
            it.draw(canvas)
        }

        // Border on the outer root edge.
        val borderLayer = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
            alpha = 76
        }
        canvas.saveLayer(0f, 0f, w, h, borderLayer)
        rect.set(borderHalf, borderHalf, w - borderHalf, h - borderHalf)
        // The corner radius shrinks by the same half stroke, so the stroke's outer edge follows
        // the clip path's curve.
        canvas.drawRoundRect(
            rect,
            cornerRadius - borderHalf,
            cornerRadius - borderHalf,
            borderPaint
        )
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero or negative sizes skip the rebuild, so path and shader keep their previous values.
        if (w <= 0 || h <= 0) return

        path.reset()
        path.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)

        // Gradient at 108.32°: direction vector (sin(deg), -cos(deg)),
        // spanning the view's diagonal through its centre.
        val diagonal = sqrt((w * w + h * h).toDouble()).toFloat()
        // At 108.32°, sin is about 0.949 and -cos about 0.314, so the gradient runs mostly left to
        // right and slightly downward.
        val angle = Math.toRadians(108.32)
        val dx = kotlin.math.sin(angle).toFloat()
        val dy = (-kotlin.math.cos(angle)).toFloat()
        val cx = w / 2f
        val cy = h / 2f
        val half = diagonal / 2f
        // The endpoints sit half a diagonal either side of the centre; a 100×100 view has diagonal
        // ≈141.4, so they lie ≈70.7 px away, and positions before 0.1777 or after 0.9733 clamp to
        // the end colours.
        borderPaint.shader = LinearGradient(
            cx - dx * half,
            cy - dy * half,
            cx + dx * half,
            cy + dy * half,
            intArrayOf(
                0xB2FFFFFF.toInt(), 0x00F3F8FF, 0x66FFFFFF.toInt(), 0xCCE4EFFF.toInt(),
            ),
            floatArrayOf(0.1777f, 0.4483f, 0.7211f, 0.9733f),
            Shader.TileMode.CLAMP,
        )
    }
}
