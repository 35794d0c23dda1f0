package com.soltarex.music.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.cover.CoverDrawer
import app.headphone.GrabSide
import app.headphone.HeadphoneInstance
import app.headphone.MusicStickerTransform
import app.headphone.PlacedSticker
import app.headphone.StickerLayer
import app.media3.BackgroundTask
import app.render.stroke.StrokePainter
import app.sticker.MusicComboLibrary
import app.sticker.MusicCompositeShapeSpec
import app.sticker.MusicStickerCatalog
import com.soltarex.music.foundation.SceneRenderer
import com.soltarex.music.state.MusicState
import com.soltarex.music.state.MusicViewModel
import com.soltarex.music.state.Selection
import headphones.CurlRenderer
import selection.SelectionAction
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The music editor canvas: photo, player card, headphones with their cable, and stickers. It draws
 * the MusicState handed to [setState] and reports gestures through the on* callbacks; the view
 * model owns every change.
 */
class MusicCanvasView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var onPlayerMoved: ((Float, Float) -> Unit)? = null
    var onPlayerSelected: (() -> Unit)? = null
    var onClearSelection: (() -> Unit)? = null
    var onPlayerDeleted: (() -> Unit)? = null
    var onPlayerPinchScaled: ((Float) -> Unit)? = null
    var onPlayerTransformChanged: ((Float, Float, Boolean) -> Unit)? = null
    var onHeadphonesSelected: ((String) -> Unit)? = null
    var onHeadphonesMoved: ((String, Float, Float) -> Unit)? = null
    var onHeadphonesDeleted: ((String) -> Unit)? = null
    var onHeadphonesTransformChanged: ((String, Float, Float, Boolean) -> Unit)? = null
    var onHeadphonesPinchScaled: ((Float) -> Unit)? = null
    var onCableEndMoved: ((String, Float, Float) -> Unit)? = null
    var onCableEndDragFinished: ((String, Float, Float, Float) -> Unit)? = null
    var onCableGrabStarted: ((String, Boolean) -> Unit)? = null
    var onCableGrabMoved: ((String, Float, Float) -> Unit)? = null
    var onCableGrabEnded: ((String, Boolean) -> Unit)? = null
    var onCableJointMoved: ((String, Float) -> Unit)? = null
    var onCableJointReset: ((String) -> Unit)? = null
    var onCableTouched: ((Boolean) -> Unit)? = null
    var onStickerSelected: ((String) -> Unit)? = null
    var onStickerDeleted: ((String) -> Unit)? = null
    var onStickerMoved: ((String, Float, Float) -> Unit)? = null
    var onStickerPinchScaled: ((Float) -> Unit)? = null
    var onStickerTransformChanged: ((String, Float, Float) -> Unit)? = null

    private var state = MusicState()
    private val density = resources.displayMetrics.density
    private val overlay = MusicCanvasSelectionOverlay(context)
    private val comboLibrary: MusicComboLibrary? by lazy { BackgroundTask(this, context).invoke() as MusicComboLibrary? }
    private val bitmaps = HashMap<Int, Bitmap?>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /** What the current touch drags. */
    private enum class Drag { NONE, PLAYER, HEADPHONES, STICKER, CABLE_END, CABLE_GRAB, TRANSFORM }

    private var drag = Drag.NONE
    private var dragId = ""
    private var lastX = 0f
    private var lastY = 0f
    private var transformStartDist = 1f
    private var transformStartAngle = 0f
    private var transformStartWidth = 0f
    private var transformStartRotation = 0f
    private var pinching = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean { pinching = true; return true }
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val f = detector.scaleFactor
            when (state.selection) {
                is Selection.Player -> onPlayerPinchScaled?.invoke(f)
                is Selection.Headphones -> onHeadphonesPinchScaled?.invoke(f)
                is Selection.Sticker -> onStickerPinchScaled?.invoke(f)
                else -> return false
            }
            return true
        }
    })

    fun setState(newState: MusicState) {
        state = newState
        invalidate()
    }

    // ── Geometry ──

    private fun rectOf(t: MusicStickerTransform, aspect: Float): RectF {
        val pr = state.photoRect
        val w = pr.width() * t.width
        val h = if (aspect > 0.01f) w / aspect else w
        val cx = pr.left + pr.width() * t.position.x
        val cy = pr.top + pr.height() * t.position.y
        return RectF(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f)
    }

    private fun stickerRect(s: PlacedSticker): RectF {
        val spec = s.compositeShapeId?.let { comboLibrary?.byId?.get(it) as MusicCompositeShapeSpec? }
        val aspect = spec?.aspectRatio ?: drawable(MusicStickerCatalog.getDrawableRes(s.assetIndex))?.let { it.width.toFloat() / it.height } ?: 1f
        return rectOf(s.transform, aspect)
    }

    private fun selectionRect(): RectF? = when (val sel = state.selection) {
        is Selection.Player -> MusicViewModel.computeImageRect(state)
        is Selection.Headphones -> state.headphones.firstOrNull { it.id == sel.instanceId }?.computeHeadphoneBounds(state.photoRect)
        is Selection.Sticker -> state.stickers.firstOrNull { it.stickerId == sel.id }?.let { stickerRect(it) }
        else -> null
    }

    private fun selectionRotation(): Float = when (val sel = state.selection) {
        is Selection.Player -> state.playerTransform.angleDegrees
        is Selection.Headphones -> state.headphones.firstOrNull { it.id == sel.instanceId }?.transform?.angleDegrees ?: 0f
        is Selection.Sticker -> state.stickers.firstOrNull { it.stickerId == sel.id }?.transform?.angleDegrees ?: 0f
        else -> 0f
    }

    /** Whether (x, y) falls in rect turned by degrees about its centre. */
    private fun hits(rect: RectF, degrees: Float, x: Float, y: Float): Boolean {
        val rad = Math.toRadians(-degrees.toDouble())
        val dx = x - rect.centerX()
        val dy = y - rect.centerY()
        val rx = (dx * Math.cos(rad) - dy * Math.sin(rad)).toFloat() + rect.centerX()
        val ry = (dx * Math.sin(rad) + dy * Math.cos(rad)).toFloat() + rect.centerY()
        return rect.contains(rx, ry)
    }

    private fun drawable(resId: Int): Bitmap? = bitmaps.getOrPut(resId) { BitmapFactory.decodeResource(resources, resId) }

    // ── Drawing ──

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val s = state
        val photo = s.photo ?: return
        val pr = s.photoRect
        if (pr.isEmpty) return
        canvas.drawBitmap(photo, null, pr, paint)
        if (s.hasPlayer) drawPlayer(canvas, s)
        drawHeadphones(canvas, s, StickerLayer.BACK)
        val cutout = s.subjectCutout
        if (s.showCutout && cutout != null) canvas.drawBitmap(cutout, null, pr, paint)
        StrokePainter.drawStrokes(canvas, s)
        drawHeadphones(canvas, s, StickerLayer.FRONT)
        SceneRenderer.drawStickers(canvas, s, pr, resources, null)
        selectionRect()?.let { r ->
            canvas.save()
            canvas.rotate(selectionRotation(), r.centerX(), r.centerY())
            overlay.draw(canvas, r)
            canvas.restore()
        }
    }

    /** The card as the export draws it. */
    private fun drawPlayer(canvas: Canvas, s: MusicState) {
        CoverDrawer.resources = resources
        CoverDrawer.drawCard(canvas, s, resources, null)
    }

    private fun drawHeadphones(canvas: Canvas, s: MusicState, layer: StickerLayer) {
        CurlRenderer.assetManager = context.assets
        for (h in s.headphones) {
            val partner = s.headphones.firstOrNull { it.pairId != null && it.pairId == h.pairId && it.id != h.id }
            CurlRenderer.drawCurl(canvas, h, partner, s.photoRect, layer)
        }
    }

    // ── Touch ──

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (state.photo == null) return false
        scaleDetector.onTouchEvent(event)
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { pinching = false; onDown(x, y) }
            MotionEvent.ACTION_MOVE -> if (!pinching && event.pointerCount == 1) onMove(x, y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onUp(x, y)
        }
        lastX = x
        lastY = y
        return true
    }

    private fun onDown(x: Float, y: Float) {
        drag = Drag.NONE
        val selRect = selectionRect()
        if (selRect != null) {
            val rot = selectionRotation()
            val rad = Math.toRadians(-rot.toDouble())
            val dx = x - selRect.centerX()
            val dy = y - selRect.centerY()
            val lx = (dx * Math.cos(rad) - dy * Math.sin(rad)).toFloat() + selRect.centerX()
            val ly = (dx * Math.sin(rad) + dy * Math.cos(rad)).toFloat() + selRect.centerY()
            when (overlay.hitTest(lx, ly, selRect)) {
                SelectionAction.DELETE -> { deleteSelection(); return }
                SelectionAction.TRANSFORM -> {
                    drag = Drag.TRANSFORM
                    transformStartDist = maxOf(1f, hypot(x - selRect.centerX(), y - selRect.centerY()))
                    transformStartAngle = Math.toDegrees(atan2((y - selRect.centerY()).toDouble(), (x - selRect.centerX()).toDouble())).toFloat()
                    transformStartRotation = rot
                    transformStartWidth = when (val sel = state.selection) {
                        is Selection.Player -> state.playerTransform.width
                        is Selection.Headphones -> state.headphones.firstOrNull { it.id == sel.instanceId }?.transform?.width ?: 0f
                        is Selection.Sticker -> state.stickers.firstOrNull { it.stickerId == sel.id }?.transform?.width ?: 0f
                        else -> 0f
                    }
                    return
                }
                null -> {}
            }
        }
        val s = state
        // Topmost first: stickers, cable handles, headphones, then the player.
        s.stickers.lastOrNull { hits(stickerRect(it), it.transform.angleDegrees, x, y) }?.let {
            drag = Drag.STICKER; dragId = it.stickerId; onStickerSelected?.invoke(it.stickerId); return
        }
        val cableId = s.headphones.firstOrNull()?.id
        if (cableId != null && s.cableVisibility != GrabSide.NONE) {
            val touch = 24f * density
            if (hypot(x - s.cable.end.x, y - s.cable.end.y) <= touch) {
                drag = Drag.CABLE_END; dragId = cableId; onCableTouched?.invoke(true); return
            }
            val grab = s.cable.grabPoint
            if (grab != null && hypot(x - grab.x, y - grab.y) <= touch) {
                drag = Drag.CABLE_GRAB; dragId = cableId; onCableGrabStarted?.invoke(cableId, false); return
            }
        }
        s.headphones.lastOrNull { hits(it.computeHeadphoneBounds(s.photoRect), it.transform.angleDegrees, x, y) }?.let {
            drag = Drag.HEADPHONES; dragId = it.id; onHeadphonesSelected?.invoke(it.id); return
        }
        val player = MusicViewModel.computeImageRect(s)
        if (s.hasPlayer && player != null && hits(player, s.playerTransform.angleDegrees, x, y)) {
            drag = Drag.PLAYER; onPlayerSelected?.invoke(); return
        }
        onClearSelection?.invoke()
    }

    private fun onMove(x: Float, y: Float) {
        val dx = x - lastX
        val dy = y - lastY
        val pr = state.photoRect
        when (drag) {
            Drag.PLAYER -> onPlayerMoved?.invoke(dx, dy)
            Drag.STICKER -> onStickerMoved?.invoke(dragId, dx, dy)
            Drag.HEADPHONES -> {
                val h = state.headphones.firstOrNull { it.id == dragId } ?: return
                if (pr.width() <= 0f || pr.height() <= 0f) return
                onHeadphonesMoved?.invoke(dragId, h.transform.position.x + dx / pr.width(), h.transform.position.y + dy / pr.height())
            }
            Drag.CABLE_END -> onCableEndMoved?.invoke(dragId, dx, dy)
            Drag.CABLE_GRAB -> onCableGrabMoved?.invoke(dragId, dx, dy)
            Drag.TRANSFORM -> transformTo(x, y)
            Drag.NONE -> {}
        }
    }

    private fun transformTo(x: Float, y: Float) {
        val r = selectionRect() ?: return
        val factor = hypot(x - r.centerX(), y - r.centerY()) / transformStartDist
        val angle = Math.toDegrees(atan2((y - r.centerY()).toDouble(), (x - r.centerX()).toDouble())).toFloat()
        val scale = transformStartWidth * factor
        val rotation = transformStartRotation + (angle - transformStartAngle)
        when (val sel = state.selection) {
            is Selection.Player -> onPlayerTransformChanged?.invoke(scale, rotation, false)
            is Selection.Headphones -> onHeadphonesTransformChanged?.invoke(sel.instanceId, scale, rotation, false)
            is Selection.Sticker -> onStickerTransformChanged?.invoke(sel.id, scale, rotation)
            else -> {}
        }
    }

    private fun onUp(x: Float, y: Float) {
        val pr = state.photoRect
        when (drag) {
            Drag.CABLE_END -> if (pr.width() > 0f && pr.height() > 0f) {
                val end = state.cable.end
                onCableEndDragFinished?.invoke(dragId, (end.x - pr.left) / pr.width(), (end.y - pr.top) / pr.height(), 0f)
            }
            Drag.CABLE_GRAB -> onCableGrabEnded?.invoke(dragId, false)
            else -> {}
        }
        drag = Drag.NONE
    }

    private fun deleteSelection() {
        when (val sel = state.selection) {
            is Selection.Player -> onPlayerDeleted?.invoke()
            is Selection.Headphones -> onHeadphonesDeleted?.invoke(sel.instanceId)
            is Selection.Sticker -> onStickerDeleted?.invoke(sel.id)
            else -> {}
        }
    }
}
