/*
 * Renders a dot-stamp preview of the loaded image into an offscreen bitmap and draws that bitmap
 * through a zoom/pan matrix. It also routes touches to a paint callback, an eyedropper or the
 * zoom/pan gestures. updateState and the property setters bump contentVersion, and onDraw rebuilds
 * the back buffer only when that differs from renderedVersion. While rebuilding, onDraw stores the
 * image region in layoutPadding, which onTouchEvent later reads to map touches back onto the
 * image. onSizeChanged allocates the buffer at 1× or 2×; without a buffer onDraw paints only the
 * background, and detaching frees the buffer while attaching rebuilds it.
 */
package com.soltarex.dooo0t.editor

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.res.ResourcesCompat
import aspect.AspectMath
import com.soltarex.common.R as CommonR
import com.soltarex.dooo0t.R
import app.dots.AspectRatio
import app.dots.BackgroundType
import app.dots.DotPoint
import app.dots.DotState
import app.dots.LayoutDirection
import app.dots.StampRenderer
import app.dots.TargetSide
import app.dots.copy
import app.ascii.sticker.EditorHelpers
import gesture.zoom.ZoomPanController
import collage.layout.CollageLayoutPadding
import app.collage.stroke.StrokeRenderer
import app.render.BitmapSampler
import app.editor.coroutines.TouchPointMapper

class DotCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Current editor state; when its imageSource is null the view shows the empty-state hint and
     * only tells taps from drags.
     */
    @JvmField var state: DotState? = null
    /**
     * Dots in ratio coordinates; they are converted to region pixels on each buffer rebuild, never
     * stored in pixels.
     */
    private var dots: List<DotPoint> = emptyList()

    /**
     * Receives a touch mapped into image-region coordinates plus the masked action (DOWN, MOVE or
     * UP). While set, it takes every touch before the eyedropper and gestures.
     */
    var onPaintEvent: ((Float, Float, Int) -> Unit)? = null
    /**
     * Switching modes changes the whole layout (fitted full image versus split or centered frame),
     * so the buffer must be rebuilt.
     */
    var paintMode: Boolean = false
        set(value) {
            field = value
            contentVersion++
            invalidate()
        }
    /**
     * When non-null this bitmap replaces the source bitmap and is drawn as is, without running the
     * edit layers through StrokeRenderer.
     */
    var livePreviewBitmap: Bitmap? = null
        set(value) {
            field = value
            contentVersion++
            invalidate()
        }

    // 图片在画布上的实际渲染区域：paddingRight/paddingBottom 为左/上偏移，paddingLeft/paddingTop 为宽/高
    @JvmField val layoutPadding = CollageLayoutPadding()

    /**
     * Every transform change from the controller bumps contentVersion, so the next onDraw also
     * rebuilds the back buffer.
     */
    @JvmField val gestureHandler = ZoomPanController(context) {
        contentVersion++
        invalidate()
    }.apply {
        // 单击交给 touchMapper：换算到所点格子内的位置与面，再交给手动加点回调
        tapListener = { rawX: Float, rawY: Float -> touchMapper(rawX, rawY) }
    }

    /**
     * Built with this view and the gesture controller, which it receives for mapping tap
     * positions.
     */
    private val touchMapper: TouchPointMapper = TouchPointMapper(this, gestureHandler)

    // ===== Eyedropper =====
    var onColorPicked: ((Int) -> Unit)? = null
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Given lambdas rather than values, so sampling always sees the current buffer and scale after
     * onSizeChanged reallocates them.
     */
    private val colorPicker = BitmapSampler({ backBuffer }, { renderScale })
    /**
     * Squared against the squared drag distance in the empty state to tell a tap from a drag.
     */
    private val touchSlop: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var hasMoved = false

    /**
     * Public hook for manually added dots: a position given as x and y ratios and the side it
     * targets.
     */
    @JvmField var onManualDotAdded: ((xRatio: Float, yRatio: Float, side: TargetSide) -> Unit)? = null

    // 动画播放期间冻结用户交互
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * While true, onTouchEvent consumes every event and does nothing with it.
     */
    @JvmField var livePreviewPlaying = false

    // ===== 双缓冲 =====
    @JvmField var backBuffer: Bitmap? = null
    /**
     * Drawing canvas for backBuffer, pre-scaled by renderScale so rendering code can use view
     * pixels.
     */
    private var backCanvas: Canvas? = null
    /**
     * Starts at -1 so the first onDraw always renders; setting it to -1 forces a rebuild.
     */
    private var renderedVersion: Long = -1
    /**
     * Bumped by every change that affects the buffer's contents.
     */
    private var contentVersion: Long = 0L
    private var renderScale: Float = 1f  // 缓冲相对画布的倍率（1 或 2）

    /**
     * Takes the new state and dots and marks the content as changed.
     */
    fun updateState(newState: DotState, newDots: List<DotPoint>) {
        // Compares by reference: a new imageSource object counts as a new image even if it holds
        // the same pixels.
        val imageChanged = state?.imageSource !== newState.imageSource
        state = newState
        dots = newDots
        contentVersion++
        if (imageChanged) {
            gestureHandler.resetTransform()
        } else {
            invalidate()
        }
    }

    private val backgroundPaint = Paint().apply {
        color = Color.parseColor("#EDE8E0")
        style = Paint.Style.FILL
    }
    /**
     * Used only to blit the back buffer, with filtering because the gesture matrix and the 2×
     * buffer scale resample it.
     */
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        isDither = true
    }
    private val bitmapMatrix = Matrix()

    /**
     * Dashed rounded border framing the empty-state hint, with stroke and dash lengths in dp.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#BBBBBB")
        style = Paint.Style.STROKE
        strokeWidth = 2f * context.resources.displayMetrics.density
        pathEffect = DashPathEffect(
            floatArrayOf(12f * context.resources.displayMetrics.density,
                8f * context.resources.displayMetrics.density), 0f
        )
    }
    private val hintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textAlign = Paint.Align.CENTER
        textSize = 15f * context.resources.displayMetrics.density
    }
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#2C2C2C")
        textAlign = Paint.Align.CENTER
        textSize = 17f * context.resources.displayMetrics.density
        typeface = ResourcesCompat.getFont(context, CommonR.font.fusion_pixel)
    }

    /**
     * The buffer is freed on detach, so reattaching at an unchanged size would otherwise leave no
     * buffer. This replays onSizeChanged with the current size.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (backBuffer == null && width > 0 && height > 0) {
            onSizeChanged(width, height, width, height)
        }
    }

    /**
     * Drops pending main-thread callbacks and frees the buffer. Resetting renderedVersion forces a
     * full render once a new buffer exists.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainHandler.removeCallbacksAndMessages(null)
        backBuffer?.recycle()
        backBuffer = null
        backCanvas = null
        renderedVersion = -1
        renderScale = 1f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val s = state
        val buffer = backBuffer
        val bc = backCanvas

        // The background is painted first on every frame, so areas the transformed buffer leaves
        // uncovered stay in the canvas color.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        val src = s?.imageSource
        // Empty state: a 200×120 dp dashed box centered in the view, with the title above the
        // center line and the hint just below.
        if (s == null || src == null) {
            // 未载入图片时的空态提示
            val density = resources.displayMetrics.density
            val cx = width / 2f
            val cy = height / 2f
            val borderW = 200f * density
            val borderH = 120f * density
            val borderRect = RectF(cx - borderW/2, cy - borderH/2, cx + borderW/2, cy + borderH/2)
            canvas.drawRoundRect(borderRect, 16f * density, 16f * density, borderPaint)

            canvas.drawText("dooo0t", cx, cy - titlePaint.textSize * 0.65f, titlePaint)
            canvas.drawText(context.getString(R.string.dot_no_image_hint), cx, cy + hintPaint.textSize * 0.35f, hintPaint)
        } else {
            if (buffer != null && bc != null) {
                // 仅在内容版本变化时重绘离屏缓冲
                if (renderedVersion != contentVersion) {
                    // The version is recorded before rendering, so a frame that leaves early (no
                    // bitmap) still counts as rendered until the next bump.
                    renderedVersion = contentVersion
                    // The render label lets a missing source bitmap end the rebuild with
                    // return@render and still reach the blit below.
                    run render@{
                        val vw = width
                        val vh = height
                        val curDots = dots
                        val curPaint = paintMode
                        val curLive = livePreviewBitmap
                        // Margins of 12 dp and 8 dp, each capped at half of (view size − 1). For
                        // example, at density 3 in a 1080 px wide view, scrollX is 36 and availW
                        // is 1008.
                        val padX = 12f * resources.displayMetrics.density
                        val padY = 8f * resources.displayMetrics.density
                        val p = layoutPadding
                        bc.drawColor(Color.parseColor("#EDE8E0"))
                        val srcBmp = curLive ?: src.getBitmap() ?: return@render
                        val canvasBmp = if (curLive != null) srcBmp else StrokeRenderer.renderLayers(srcBmp.width, srcBmp.height, srcBmp, s.editLayers)
                        // True only when StrokeRenderer returned a new bitmap. That copy belongs
                        // to this frame and is recycled after drawing, while the source bitmap is
                        // left alone.
                        val isOwnedCopy = canvasBmp !== srcBmp
                        val bRatio = canvasBmp.width.toFloat() / canvasBmp.height
                        val scrollX = padX.coerceIn(0f, (vw - 1).coerceAtLeast(0) / 2f)
                        val scrollY = padY.coerceIn(0f, (vh - 1).coerceAtLeast(0) / 2f)
                        val availW = (vw - scrollX * 2f).coerceAtLeast(1f)
                        val availH = (vh - 2f * scrollY).coerceAtLeast(1f)
                        if (curPaint) {
                            // 绘制模式：整图等比缩放居中显示
                            val fitScale = Math.min(availW / canvasBmp.width, availH / canvasBmp.height)
                            val fitW = canvasBmp.width * fitScale
                            val fitH = canvasBmp.height * fitScale
                            val imgLeft = (availW - fitW) / 2f + scrollX
                            val imgTop = (availH - fitH) / 2f + scrollY
                            bc.drawBitmap(canvasBmp, null, RectF(imgLeft, imgTop, imgLeft + fitW, imgTop + fitH), null)
                            // Records the fitted rectangle so paint touches can be mapped back to
                            // image pixels.
                            p.paddingRight = imgLeft.toInt(); p.paddingBottom = imgTop.toInt()
                            p.paddingLeft = fitW.toInt(); p.paddingTop = fitH.toInt()
                            if (isOwnedCopy && !canvasBmp.isRecycled) canvasBmp.recycle()
                        } else {
                            // 分割比例 → 两侧各自裁掉的百分比
                            val sr = (s.splitRatio * 100).toInt().coerceIn(0, 100)
                            val sl = if (sr <= 50) (50 - sr) * 2 else 0
                            val sr2 = if (sr >= 50) (sr - 50) * 2 else 0
                            val direction = s.layoutDirection
                            var scaledW = 0
                            var scaledH = 0
                            when (direction) {
                                LayoutDirection.LEFT_RIGHT, LayoutDirection.RIGHT_LEFT -> {
                                    // Side by side: each panel is half the width, its height
                                    // follows the bitmap ratio but is capped at availH, and the
                                    // pair is centered in the area.
                                    val halfW = (availW / 2f).toInt().coerceAtLeast(1)
                                    val imgH = (halfW.toFloat() / bRatio).toInt().coerceAtMost(availH.toInt()).coerceAtLeast(1)
                                    p.paddingLeft = halfW; p.paddingTop = imgH
                                    p.paddingRight = ((availW - halfW.toFloat() * 2f) / 2f + scrollX).toInt()
                                    p.paddingBottom = ((availH - imgH) / 2f + scrollY).toInt()
                                }
                                LayoutDirection.TOP_BOTTOM, LayoutDirection.BOTTOM_TOP -> {
                                    // Stacked: each panel is half the height, its width follows
                                    // the bitmap ratio but is capped at availW, and the pair is
                                    // centered in the area.
                                    val halfH = (availH / 2f).toInt().coerceAtLeast(1)
                                    val imgW = (bRatio * halfH.toFloat()).toInt().coerceAtMost(availW.toInt()).coerceAtLeast(1)
                                    p.paddingLeft = imgW; p.paddingTop = halfH
                                    p.paddingRight = ((availW - imgW) / 2f + scrollX).toInt()
                                    p.paddingBottom = ((availH - halfH.toFloat() * 2f) / 2f + scrollY).toInt()
                                }
                                LayoutDirection.CENTER -> {
                                    // 按所选画幅比例确定居中区域
                                    val targetRatio: Float? = when (s.centerBackgroundAspectRatio) {
                                        AspectRatio.BACKGROUND_ORIGINAL -> {
                                            val photo = s.backgroundBitmap
                                            if (s.backgroundSource == BackgroundType.PHOTO && photo != null && photo.height > 0) {
                                                photo.width.toFloat() / photo.height
                                            } else null
                                        }
                                        AspectRatio.ORIGINAL -> null
                                        AspectRatio.THREE_TWO -> 1.5f
                                        AspectRatio.ONE_ONE -> 1f
                                        AspectRatio.FOUR_FIVE -> 0.8f
                                        AspectRatio.SIXTEEN_NINE -> 16f / 9f
                                    }
                                    // The crop size is fitted into the area with a scale of at
                                    // least 0.001, and the frame is centered. scaledW and scaledH
                                    // give the whole bitmap at that same scale, for supersampled
                                    // rendering.
                                    val (cropW, cropH) = AspectMath.croppedSize(canvasBmp.width, canvasBmp.height, targetRatio)
                                    val fitScale = if (cropW > 0f && cropH > 0f) {
                                        Math.min(availW / cropW, availH / cropH).coerceAtLeast(0.001f)
                                    } else 1f
                                    val frameW = (cropW * fitScale).toInt().coerceAtLeast(1)
                                    p.paddingLeft = frameW
                                    val frameH = (cropH * fitScale).toInt().coerceAtLeast(1)
                                    p.paddingTop = frameH
                                    p.paddingRight = ((availW - frameW) / 2f + scrollX).toInt()
                                    p.paddingBottom = ((availH - frameH) / 2f + scrollY).toInt()
                                    scaledW = (canvasBmp.width * fitScale).toInt().coerceAtLeast(1)
                                    scaledH = (canvasBmp.height * fitScale).toInt().coerceAtLeast(1)
                                }
                            }
                            // Reads the region back out of layoutPadding, so every layout branch
                            // feeds the drawing code the same way.
                            val frameLeft = p.paddingRight.toFloat()
                            val frameTop = p.paddingBottom.toFloat()
                            val imgW = p.paddingLeft
                            val imgH = p.paddingTop
                            val sizeRef = if (imgW > 0) imgW else 1
                            val sizeRefY = if (imgH > 0) imgH else 1
                            // Dot radii are in thousandths of the region width. With imgW 500, sc
                            // is 0.5, so a radius of 20 becomes 10 px; non-finite or sub-1 results
                            // become 1 px.
                            val sc = sizeRef / 1000f
                            // 把圆点从比例坐标换算到当前区域的像素坐标
                            val drawDotList = ArrayList<DotPoint>(curDots.size)
                            for (dd in curDots) {
                                val cppm = dd.radius * sc
                                val safeRad = if (cppm.isFinite() && cppm >= 1f) cppm else 1f
                                drawDotList.add(dd.copy(
                                    x = StampRenderer.clampOffset(dd.xRatio, safeRad, sizeRef),
                                    y = StampRenderer.clampOffset(dd.yRatio, safeRad, sizeRefY),
                                    radius = safeRad))
                            }
                            // Crop widths and heights in pixels. For example, with imgW 500 and
                            // sr2 50, hiW is 250.
                            val hiW = (imgW * sr2 / 100f).toInt()
                            val lowW = (imgW * sl / 100f).toInt()
                            val hiH = (sr2 * imgH / 100f).toInt()
                            val lowH = (sl * imgH / 100f).toInt()
                            when (direction) {
                                // The left panel shows the paper layer with hiW clipped from its
                                // left edge, and the right panel shows textured shapes with lowW
                                // clipped from its right edge. Each translate makes the panel's
                                // top-left corner (0,0) for the renderer.
                                LayoutDirection.LEFT_RIGHT -> {
                                    val midX = imgW + frameLeft
                                    val bottom = frameTop + imgH
                                    bc.save(); bc.clipRect(hiW + frameLeft, frameTop, midX, bottom); bc.translate(frameLeft, frameTop)
                                    StampRenderer.drawPaperLayer(bc, drawDotList, s, imgW, imgH, canvasBmp); bc.restore()
                                    val clipRight = imgW * 2 + frameLeft - lowW
                                    bc.save(); bc.clipRect(midX, frameTop, clipRight, bottom); bc.translate(midX, frameTop)
                                    StampRenderer.drawShapesTextured(bc, drawDotList, s, imgW, imgH, canvasBmp); bc.restore()
                                }
                                // Mirror of LEFT_RIGHT: the textured shapes panel is on the left
                                // with lowW cropped, and the paper panel is on the right with hiW
                                // cropped.
                                LayoutDirection.RIGHT_LEFT -> {
                                    val midX = frameLeft + imgW
                                    val bottom = frameTop + imgH
                                    bc.save(); bc.clipRect(lowW + frameLeft, frameTop, midX, bottom); bc.translate(frameLeft, frameTop)
                                    StampRenderer.drawShapesTextured(bc, drawDotList, s, imgW, imgH, canvasBmp); bc.restore()
                                    val clipRight = imgW * 2 + frameLeft - hiW
                                    bc.save(); bc.clipRect(midX, frameTop, clipRight, bottom); bc.translate(midX, frameTop)
                                    StampRenderer.drawPaperLayer(bc, drawDotList, s, imgW, imgH, canvasBmp); bc.restore()
                                }
                                // Same as LEFT_RIGHT along the vertical axis: the paper layer on
                                // top loses hiH from its top, and the textured shapes below lose
                                // lowH from their bottom.
                                LayoutDirection.TOP_BOTTOM -> {
                                    val right = imgW + frameLeft
                                    val midY = frameTop + imgH
                                    bc.save(); bc.clipRect(frameLeft, hiH + frameTop, right, midY); bc.translate(frameLeft, frameTop)
                                    StampRenderer.drawPaperLayer(bc, drawDotList, s, imgW, imgH, canvasBmp); bc.restore()
                                    val clipBottom = imgH * 2 + frameTop - lowH
                                    bc.save(); bc.clipRect(frameLeft, midY, right, clipBottom); bc.translate(frameLeft, midY)
                                    StampRenderer.drawShapesTextured(bc, drawDotList, s, imgW, imgH, canvasBmp); bc.restore()
                                }
                                // Mirror of TOP_BOTTOM: the textured shapes panel is on top with
                                // lowH cropped, and the paper panel below has hiH cropped.
                                LayoutDirection.BOTTOM_TOP -> {
                                    val right = frameLeft + imgW
                                    val midY = frameTop + imgH
                                    bc.save(); bc.clipRect(frameLeft, lowH + frameTop, right, midY); bc.translate(frameLeft, frameTop)
                                    StampRenderer.drawShapesTextured(bc, drawDotList, s, imgW, imgH, canvasBmp); bc.restore()
                                    val clipBottom = imgH * 2 + frameTop - hiH
                                    bc.save(); bc.clipRect(frameLeft, midY, right, clipBottom); bc.translate(frameLeft, midY)
                                    StampRenderer.drawPaperLayer(bc, drawDotList, s, imgW, imgH, canvasBmp); bc.restore()
                                }
                                LayoutDirection.CENTER -> {
                                    // The CENTER layout takes the raw ratio dots instead of
                                    // drawDotList. The rendered bitmap is drawn filtered into the
                                    // frame rectangle and recycled immediately.
                                    val hi = StampRenderer.renderSupersampled(curDots, s, scaledW, scaledH, canvasBmp, 1)
                                    bc.drawBitmap(hi, null, RectF(frameLeft, frameTop, imgW + frameLeft, frameTop + imgH), EditorHelpers.paintWithFilter(1, true)); hi.recycle()
                                }
                            }
                            if (isOwnedCopy && !canvasBmp.isRecycled) canvasBmp.recycle()
                        }
                    }
                }
                val m = bitmapMatrix
                // The blit runs every frame, even when the buffer was not rebuilt.
                m.set(gestureHandler.matrix)
                // At 2× the buffer is twice the view width, so a pre-scale of width / buffer.width
                // (0.5) maps buffer pixels back to view pixels before the gesture transform
                // applies.
                if (buffer.width != width) {
                    val s2 = width.toFloat() / buffer.width
                    m.preScale(s2, s2)
                }
                canvas.drawBitmap(buffer, m, bitmapPaint)

                // Eyedropper: noticeable circle in canvas coords (above finger for visibility)
                val pickerActive = onColorPicked != null
                if (pickerActive) {
                    val density = resources.displayMetrics.density
                    // The loupe has a 32 dp radius, and its center sits 24 dp plus one radius
                    // above the last touch so the finger does not hide it. At density 3 that is 96
                    // px radius, 168 px up.
                    val mr = 32f * density
                    val ocx = colorPicker.lastX
                    val ocy = colorPicker.lastY + -(24f * density + mr)
                    val rp = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.STROKE
                        strokeWidth = 5f * density
                        color = Color.argb(120, 0, 0, 0)
                    }
                    canvas.drawCircle(ocx, ocy, mr, rp)
                    colorPicker.fillPaint.color = colorPicker.lastSample
                    // The fill radius is reduced by half the ring's stroke width so the sampled
                    // color sits inside the dark ring.
                    canvas.drawCircle(ocx, ocy, mr - 5f * density / 2f, colorPicker.fillPaint)
                    val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.STROKE; strokeWidth = 3f * density
                        color = Color.WHITE
                    }
                    canvas.drawCircle(ocx, ocy, mr, whitePaint)
                    val ch = 8f * density
                    // Crosshair arms reach 8 dp on each side of the loupe center.
                    canvas.drawLine(ocx - ch, ocy, ocx + ch, ocy, BitmapSampler.createStrokePaint(density))
                    canvas.drawLine(ocx, ocy - ch, ocx, ocy + ch, BitmapSampler.createStrokePaint(density))
                }
            }
        }
    }

    /**
     * Recreates the back buffer for the new size, picks its scale and resets zoom and pan. Zero
     * sizes are ignored.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            backBuffer?.recycle()
            val am = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val isLowRam = am?.isLowRamDevice == true
            // 低内存设备、最长边 ×2 超过 2880 或预估占用超过堆的 15% 时用 1×，否则 2×
            renderScale = if (isLowRam) 1f else {
                val ms = Math.max(w, h)
                val cScale = if (ms * 2 > 2880) 1f else {
                    val mem = w.toLong() * h * 2 * 2 * 4
                    if (mem > (Runtime.getRuntime().maxMemory() * 0.15).toLong()) 1f else 2f
                }
                cScale
            }
            backBuffer = try {
                Bitmap.createBitmap((w * renderScale).toInt().coerceAtLeast(1), (h * renderScale).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            } catch (e: OutOfMemoryError) {
                renderScale = 1f
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            }
            // The canvas scale comes from the buffer actually created, so it is still correct
            // after the fallback.
            backCanvas = Canvas(backBuffer!!).apply {
                val bufferScale = backBuffer!!.width.toFloat() / w
                if (bufferScale != 1f) scale(bufferScale, bufferScale)
            }
            renderedVersion = -1
            gestureHandler.resetTransform()
            contentVersion++
            invalidate()
        }
    }

    // 动画播放期间吞掉所有触屏事件
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // During playback, events are consumed so neither the parent nor any gesture reacts.
        if (livePreviewPlaying) return true
        val s = state
        // 空态：只区分点击与拖动
        if (s?.imageSource == null) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> { touchStartX = event.x; touchStartY = event.y; hasMoved = false }
                MotionEvent.ACTION_UP -> { if (!hasMoved) super.performClick(); hasMoved = false }
                MotionEvent.ACTION_MOVE -> { val dx = event.x - touchStartX; val dy = event.y - touchStartY; if (dx * dx + dy * dy > touchSlop * touchSlop) hasMoved = true }
                MotionEvent.ACTION_CANCEL -> hasMoved = false
            }
            return true
        }
        when (event.actionMasked) {
            // Keeps the parent from intercepting while a gesture is in progress, and releases it
            // on UP or CANCEL.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        val paintListener = onPaintEvent
        val c = gestureHandler
        // 绘制通道：把触点换算到图片区域坐标后回调
        if (paintListener != null) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                    val s2 = state ?: return true
                    val rawX = event.x; val rawY = event.y
                    val m = c.matrix
                    val p = layoutPadding
                    val left = p.paddingRight; val top = p.paddingBottom
                    val source = s2.imageSource
                    // A missing source falls back to 1×1, which makes the paint-mode scaling
                    // produce 0 and 1 ratios instead of dividing by null.
                    val ebw = source?.width ?: 1; val ebh = source?.height ?: 1
                    val ccw = p.paddingLeft; val cch = p.paddingTop
                    val isPaintm = paintMode
                    // 逆变换后减去区域偏移；绘制模式下再缩放到原图像素
                    fun toImagePoint(firstCordX: Float, firstCordY: Float): FloatArray {
                        val inv = Matrix()
                        if (!m.invert(inv)) return floatArrayOf(firstCordX, firstCordY)
                        val pts = floatArrayOf(firstCordX, firstCordY); inv.mapPoints(pts)
                        pts[0] -= left.toFloat(); pts[1] -= top.toFloat()
                        if (isPaintm && ccw > 0 && cch > 0) {
                            pts[0] = pts[0] * ebw / ccw
                            pts[1] = pts[1] * ebh / cch
                        }
                        return pts
                    }
                    val dp = toImagePoint(rawX, rawY)
                    onPaintEvent?.invoke(dp[0], dp[1], event.actionMasked)
                }
            }
        return true }
        // 取色通道
        if (onColorPicked != null) {
            val picker = colorPicker
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    picker.lastX = event.x; picker.lastY = event.y
                    picker.lastSample = picker.sampleColor(event.x, event.y, c.matrix)
                    invalidate()
                }
                // The listener is cleared before the callback runs, so each activation yields one
                // pick, and the callback may install a new listener.
                MotionEvent.ACTION_UP -> {
                    val sampledColor = picker.sampleColor(event.x, event.y, c.matrix)
                    val callback = onColorPicked
                    onColorPicked = null
                    invalidate()
                    callback?.invoke(sampledColor)
                }
                // A cancelled touch ends picking without calling the callback.
                MotionEvent.ACTION_CANCEL -> { onColorPicked = null; invalidate() }
            }
            return true
        }
        // 其余交给缩放/平移手势
        c.handleTouch(event)
        return true
    }

    /**
     * Reports the click as handled regardless of what the base implementation returns.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

}
