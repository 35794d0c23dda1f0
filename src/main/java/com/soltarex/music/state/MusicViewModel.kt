package com.soltarex.music.state

import android.content.res.AssetManager
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltarex.collage.ui.panel.PanelUpdateFunction
import com.soltarex.music.foundation.CableCurves
import com.soltarex.music.foundation.SvgAnchors
import app.headphone.ActionItem
import app.headphone.BendUpdater
import app.headphone.GrabSide
import app.headphone.HeadphoneInstance
import app.headphone.HeadphonePiece
import app.headphone.MusicStickerTransform
import app.headphone.PlacedSticker
import app.headphone.HeadphoneFamily
import app.headphone.HeadphoneStyle
import app.headphone.MusicCableState
import app.sticker.MusicStickerCatalog

class MusicViewModel : ViewModel() {
    val stateLiveData = MutableLiveData(MusicState())

    /**
     * Externally accessible state LiveData; the same instance as [stateLiveData].
     */
    val exposedState: MutableLiveData<MusicState> = stateLiveData

    @JvmField
    var initialScale: Float = 2f

    var nextId: Long = 1L

    /** Centralized state update. */
    fun updateState(action: (MusicState) -> Any?) {
        // The LiveData starts with a MusicState, so value is non-null here. Setting value requires
        // the main thread. The merged Java reducers are typed (Object) -> Object, hence the cast.
        val old = stateLiveData.value!!
        stateLiveData.value = action(old) as MusicState
    }

    /**
     * Asset manager used to load headphone anchors; null until it is set.
     */
    @JvmField
    var assetManager: AssetManager? = null

    /**
     * Cable drag context: the touch point and the grab point at drag start.
     */
    @JvmField
    var cableDragContext: CableDragContext? = null

    data class CableDragContext(
        @JvmField val startTouchPoint: android.graphics.PointF,
        @JvmField val startGrabPoint: android.graphics.PointF,
    )

    @JvmField
    var cableJointDragContext: CableJointDragContext? = null

    data class CableJointDragContext(
        @JvmField val startTouchPoint: android.graphics.PointF,
        @JvmField val startJoint: android.graphics.PointF,
    )

    /** Bumped on each shuffle; seeds the palette shuffles. */
    @JvmField
    var revision: Long = 0L

    /** Motion seed of the last placed sticker. */
    @JvmField
    var stickerSeed: Long = 0L

    /** Reads picked images (custom player and sticker); set by the activity. */
    var contentResolver: android.content.ContentResolver? = null

    /** Counts export requests; the activity observes it and runs the export. */
    val exportRequests = MutableLiveData(0)

    val state: MusicState get() = stateLiveData.value!!

    /**
     * The drawn player image rect for the current state.
     */
    val imageRect: RectF? get() = computeImageRect(state)

    companion object {
        const val DEFAULT_MODE = 0

        // Touching the catalog here forces it to load as soon as the companion is first used.
        init {
            // Load the sticker catalog together with this class.
            MusicStickerCatalog.stickers
        }

        /** Compute the live drawn image rect for the given state. */
        @JvmStatic
        fun computeImageRect(state: MusicState): RectF? {
            if (!state.hasPlayer) return null
            val pr = state.photoRect
            if (pr.isEmpty) return null
            // Width is a fraction of photoRect.width() (single axis).
            val xform = state.playerTransform
            val fracW = xform.width
            val drawnW = pr.width() * fracW
            if (drawnW <= 0f) return null
            val natAspect = state.customPlayerBitmap?.let {
                it.width.toFloat() / it.height
            } ?: state.playerStyle.aspectRatio
            // Height comes from width and the native aspect, so the player keeps its proportions.
            // The position is its center. Example: photoRect (0,100,1000,900), width 0.5, aspect
            // 2, position (0.5,0.5) gives drawnW 500, drawnH 250, center (500,500) and rect
            // (250,375,750,625).
            val drawnH = drawnW / natAspect
            // Position is a fraction of photoRect's size, offset from its top-left corner.
            val dx = pr.left + pr.width() * xform.position.x
            val dy = pr.top + pr.height() * xform.position.y
            return RectF(
                dx - drawnW / 2f, dy - drawnH / 2f,
                dx + drawnW / 2f, dy + drawnH / 2f,
            )
        }

        /** Display-space center of the player image. */
        @JvmStatic
        fun computeCenter(state: MusicState): android.graphics.PointF? {
            val r = computeImageRect(state) ?: return null
            if (r.width() <= 0f) return null
            return android.graphics.PointF(r.centerX(), r.centerY())
        }

        /**
         * Anchor point for the cable between two grab points. If the player image is
         * drawn, use the midpoint's x on the image's top border; otherwise place it
         * below the lower point by max(0.75 × distance, 120).
         */
        @JvmStatic
        fun computeCableAnchor(start: android.graphics.PointF, end: android.graphics.PointF, state: MusicState): android.graphics.PointF {
            val r = computeImageRect(state)
            if (r != null && r.width() > 0) {
                val midX = (start.x + end.x) / 2f
                return android.graphics.PointF(midX, r.top)
            }
            val midX = (start.x + end.x) / 2f
            val baseY = maxOf(start.y, end.y)
            val dist = Math.hypot((end.x - start.x).toDouble(), (end.y - start.y).toDouble()).toFloat()
            // Example with no drawn image: start (100,200) and end (400,600) give midX 250, baseY
            // 600, dist 500 and y = 600 + 375 = 975. A distance under 160 falls to the 120 floor.
            val endY = baseY + maxOf(dist * 0.75f, 120f)
            return android.graphics.PointF(midX, endY)
        }

        /**
         * Recompute the cable start points from the headphone anchors. A full over-ear
         * headphone sets both starts from its left and right anchors; split pieces set
         * the start of their own side from their center anchor.
         */
        @JvmStatic
        fun buildHeadphoneState(hps: List<HeadphoneInstance>, current: MusicState, am: android.content.res.AssetManager): MusicCableState {
            if (current.photoRect.isEmpty) return current.cable
            // hps must be non-empty, because first() throws otherwise. The first instance decides
            // the family.
            val primary = hps.first()
            var result = current.cable
            val photoRect = current.photoRect
            if (primary.style.family == HeadphoneFamily.SPLIT) {
                val left = hps.firstOrNull { it.piece == HeadphonePiece.LEFT }
                val right = hps.firstOrNull { it.piece == HeadphonePiece.RIGHT }
                result = current.cable
                if (left != null) {
                    val anchorPath = "headphones/" + left.style.assetPaths[0]
                    val anchors = SvgAnchors.loadAnchors(am, anchorPath)
                    SvgAnchors.cache[anchorPath] = anchors
                    val drawnRect = left.computeHeadphoneBounds(photoRect)
                    val center = PointF(drawnRect.centerX(), drawnRect.centerY())
                    // The normalized anchor is placed in the drawn rect, then rotated about the
                    // rect center by the piece's angle, so the cable start follows a rotated
                    // headphone.
                    val ls = rotatePoint(SvgAnchors.denormalizePoint(anchors.center, drawnRect), center, left.transform.angleDegrees.toDouble())
                    result = result.copy(leftStart = ls)
                }
                if (right != null) {
                    val anchorPath = "headphones/" + right.style.assetPaths[0]
                    val anchors = SvgAnchors.loadAnchors(am, anchorPath)
                    if (left == null) { SvgAnchors.cache[anchorPath] = anchors }
                    val drawnRect = right.computeHeadphoneBounds(photoRect)
                    val center = PointF(drawnRect.centerX(), drawnRect.centerY())
                    val rs = rotatePoint(SvgAnchors.denormalizePoint(anchors.center, drawnRect), center, right.transform.angleDegrees.toDouble())
                    result = result.copy(rightStart = rs)
                }
                return result
            }
            if (primary.style.family == HeadphoneFamily.OVER_EAR && primary.piece == HeadphonePiece.FULL) {
                val anchorPath = "headphones/" + primary.style.assetPaths[0]
                val anchors = SvgAnchors.loadAnchors(am, anchorPath)
                SvgAnchors.cache[anchorPath] = anchors
                val drawnRect = primary.computeHeadphoneBounds(photoRect)
                val center = PointF(drawnRect.centerX(), drawnRect.centerY())
                val ls = rotatePoint(SvgAnchors.denormalizePoint(anchors.left, drawnRect), center, primary.transform.angleDegrees.toDouble())
                val rs = rotatePoint(SvgAnchors.denormalizePoint(anchors.right, drawnRect), center, primary.transform.angleDegrees.toDouble())
                return result.copy(leftStart = ls, rightStart = rs)
            }
            // Other families or pieces leave the cable unchanged.
            return result
        }

        private fun rotatePoint(point: android.graphics.PointF, pivot: android.graphics.PointF, degrees: Double): android.graphics.PointF {
            val radians = Math.toRadians(degrees)
            val cos = Math.cos(radians).toFloat()
            val sin = Math.sin(radians).toFloat()
            val dx = point.x - pivot.x
            val dy = point.y - pivot.y
            // Example: point (10,0) about pivot (0,0) at 90 degrees gives (0,10). With y pointing
            // down, positive degrees turn clockwise on screen.
            return android.graphics.PointF(
                pivot.x + dx * cos - dy * sin,
                pivot.y + dx * sin + dy * cos,
            )
        }

        /**
         * When headphones exist and the cable is shown, move the cable end to the
         * top-center of the player image, snapped to the image border when possible.
         */
        @JvmStatic
        fun addGrabPoint(state: MusicState): MusicCableState {
            // The cable is returned unchanged when there are no headphones, the cable is hidden,
            // or no image is drawn.
            if (state.headphones.isEmpty() || state.cableVisibility == GrabSide.NONE) return state.cable
            val r = computeImageRect(state) ?: return state.cable
            if (r.width() <= 0) return state.cable
            val startPt = android.graphics.PointF(r.centerX(), r.top)
            // The end snaps to the border if it lies within 32 of it; otherwise it is the raw
            // top-center.
            val hit = CableCurves.snapToRect(startPt, r, 32f)
            val resultState = if (hit != null) {
                state.cable.copy(
                    end = hit,
                )
            } else {
                state.cable.copy(
                    end = android.graphics.PointF(r.centerX(), r.top),
                )
            }
            return resultState
        }

        /** Whether the headphone instance with the given id is the current selection. */
        @JvmStatic
        fun isTargetSelected(state: MusicState, instanceId: String): Boolean {
            val sel = state.selection
            return sel is Selection.Headphones && sel.instanceId == instanceId
        }

        /**
         * 在图像显示区域约 85% 的范围内做线性映射：
         * 将滑杆百分比映射为相对照片宽度的比例。
         */
        @JvmStatic
        fun computeScaleWidth(style: ActionItem, scalePct: Float, photoW: Float, photoH: Float, prevScale: Float): Float {
            val slider = style.scaleWidthRange

            // Example: photo 1000x800, aspect 1.5, prevScale 2, slider 100..600, 50% gives
            // photoSmall min(850,1020)=850, safeHi 425, body 262.5 and a result of 262.5*2/1000 =
            // 0.525.
            val photoSmall = kotlin.math.min(photoW * 0.85f, photoH * 0.85f * style.aspectRatio)
            val safeHi = slider.endInclusive.coerceAtMost(photoSmall / prevScale)
            val body = slider.start + (safeHi - slider.start) * (scalePct / 100f)
            return body * prevScale / photoW
        }

        /** Sticker default scale: [0.02 .. 0.95] of photo width. */
        @JvmStatic
        fun computeScale(style: HeadphoneStyle, photoW: Float, fallback: Float): Float {
            val defW = style.defaultWidth(if (photoW > 0f) photoW else 320f)
            // Example: defW 300 on photoW 1000 gives 0.3. A non-positive photoW returns fallback.
            return if (photoW > 0f) (defW / photoW).coerceIn(0.02f, 0.95f) else fallback
        }
    }

    /**
     * Apply a new scale from the slider value: the slider percentage is converted to
     * the player width as a fraction of photoRect.
     */
    fun applyScale(scalePercent: Float, prevScale: Float) {
        val s = state
        val pr = s.photoRect
        // computeScaleWidth divides by the photo width, so an empty photoRect leaves the state
        // untouched.
        if (pr.width() <= 0f || pr.height() <= 0f) return

        val capW = computeScaleWidth(s.playerStyle, scalePercent, pr.width(), pr.height(), prevScale)

        updateState { BendUpdater(capW, scalePercent).invoke(it) as MusicState }
    }

    /** Update the headphone instance with the given id. */
    fun updateSticker(id: String, mutate: (HeadphoneInstance) -> HeadphoneInstance) {
        // This is a no-op until assetManager is set.
        val am = assetManager ?: return
        updateState { PanelUpdateFunction(this, id, mutate, am).invoke(it) as MusicState }
    }


    fun requestExport() {
        exportRequests.value = (exportRequests.value ?: 0) + 1
    }

    // ── Player ──

    private fun MusicStickerTransform.with(position: PointF = this.position, width: Float = this.width, angle: Float = this.angleDegrees) =
        MusicStickerTransform(position, width, angle, aspectRatio)

    /** Moves the player by a screen delta; the position is a fraction of photoRect. */
    fun movePlayer(dx: Float, dy: Float) = updateState { s ->
        val pr = s.photoRect
        if (pr.width() <= 0f || pr.height() <= 0f) return@updateState s
        val p = s.playerTransform.position
        s.copy(playerTransform = s.playerTransform.with(position = PointF(p.x + dx / pr.width(), p.y + dy / pr.height())))
    }

    fun selectPlayer() = updateState { it.copy(selection = Selection.Player(0)) }

    fun clearSelection() = updateState { it.copy(selection = Selection.NoSelection.instance) }

    fun deletePlayer() = updateState { it.copy(hasPlayer = false, selection = Selection.NoSelection.instance) }

    fun scalePlayer(factorDelta: Float) = updateState { s ->
        s.copy(playerTransform = s.playerTransform.with(width = (s.playerTransform.width * factorDelta).coerceIn(0.05f, 1.5f)))
    }

    fun transformPlayer(newScale: Float, newRotation: Float, newFlipHorizontal: Boolean) = updateState { s ->
        s.copy(playerTransform = s.playerTransform.with(width = newScale.coerceIn(0.05f, 1.5f), angle = newRotation))
    }

    /** Decodes a picked image as the custom player; null clears it. */
    fun setCustomPlayerImage(uri: android.net.Uri) {
        val bitmap = contentResolver?.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) } ?: return
        updateState { it.copy(customPlayerBitmap = bitmap, hasPlayer = true) }
    }

    /** Result of the player crop screen: the cropped image file in extra_cropped_path. */
    fun applyEditorResult(data: android.content.Intent?) {
        val path = data?.getStringExtra("extra_cropped_path") ?: return
        val bitmap = android.graphics.BitmapFactory.decodeFile(path) ?: return
        updateState { it.copy(customPlayerBitmap = bitmap, hasPlayer = true) }
    }

    /** Song cover from a picked image, cropped to its centred square. */
    fun setCoverImage(uri: android.net.Uri) {
        val bitmap = contentResolver?.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) } ?: return
        val size = minOf(bitmap.width, bitmap.height)
        val cover = android.graphics.Bitmap.createBitmap(bitmap, (bitmap.width - size) / 2, (bitmap.height - size) / 2, size, size)
        updateState { it.copy(coverImage = cover) }
    }

    // ── Headphones ──

    private fun updateHeadphones(id: String, mutate: (HeadphoneInstance) -> HeadphoneInstance) {
        val am = assetManager
        updateState { s ->
            val list = s.headphones.map { if (it.id == id) mutate(it) else it }
            val cable = if (am != null && list.isNotEmpty()) buildHeadphoneState(list, s.copy(headphones = list), am) else s.cable
            s.copy(headphones = list, cable = cable)
        }
    }

    fun selectHeadphones(instanceId: String) = updateState { s ->
        val piece = s.headphones.firstOrNull { it.id == instanceId }?.piece ?: HeadphonePiece.FULL
        s.copy(selection = Selection.Headphones(instanceId, piece))
    }

    /** Moves the headphones to a position given as a fraction of photoRect. */
    fun moveHeadphones(instanceId: String, x: Float, y: Float) =
        updateHeadphones(instanceId) { HeadphoneInstance(it.id, it.style, it.transform.with(position = PointF(x, y)), it.color, it.depth, it.piece, it.pairId) }

    /** Deletes the headphones and the other piece of its pair. */
    fun deleteHeadphones(instanceId: String) = updateState { s ->
        val target = s.headphones.firstOrNull { it.id == instanceId } ?: return@updateState s
        val list = s.headphones.filter { it.id != instanceId && (target.pairId == null || it.pairId != target.pairId) }
        s.copy(headphones = list, selection = Selection.NoSelection.instance)
    }

    fun transformHeadphones(instanceId: String, newScale: Float, newRotation: Float, newFlipHorizontal: Boolean) =
        updateHeadphones(instanceId) { HeadphoneInstance(it.id, it.style, it.transform.with(width = newScale.coerceIn(0.02f, 0.95f), angle = newRotation), it.color, it.depth, it.piece, it.pairId) }

    fun scaleHeadphones(instanceId: String, factorDelta: Float) =
        updateHeadphones(instanceId) { HeadphoneInstance(it.id, it.style, it.transform.with(width = (it.transform.width * factorDelta).coerceIn(0.02f, 0.95f)), it.color, it.depth, it.piece, it.pairId) }

    // ── Cable ──

    private fun updateCable(mutate: (MusicCableState) -> MusicCableState) = updateState { it.copy(cable = mutate(it.cable)) }

    /** Drags the free cable end by a screen delta; it leaves the player until the drag ends. */
    fun moveCableEnd(instanceId: String, dx: Float, dy: Float) = updateState { s ->
        s.copy(cable = s.cable.copy(end = PointF(s.cable.end.x + dx, s.cable.end.y + dy)), isCableEndAttachedToPlayer = false)
    }

    /**
     * Ends a cable end drag. The ratios place the end in photoRect; a straighten ratio near 1
     * pulls the cable taut (less bend).
     */
    fun finishCableEndDrag(instanceId: String, xRatio: Float, yRatio: Float, straightenRatio: Float) = updateState { s ->
        val pr = s.photoRect
        val end = PointF(pr.left + pr.width() * xRatio, pr.top + pr.height() * yRatio)
        val r = imageRect
        val attached = r != null && CableCurves.snapToRect(end, r, 32f) != null
        s.copy(cable = s.cable.copy(end = end, mBend = s.cable.mBend * (1f - straightenRatio.coerceIn(0f, 1f))), isCableEndAttachedToPlayer = attached)
    }

    /** Starts pulling the cable at its grab point; a frozen cable keeps its shape meanwhile. */
    fun startCableGrab(instanceId: String, isFrozen: Boolean) = updateCable { c ->
        val grab = c.grabPoint ?: PointF((c.leftStart.x + c.rightStart.x + 2 * c.end.x) / 4f, (c.leftStart.y + c.rightStart.y + 2 * c.end.y) / 4f)
        cableDragContext = CableDragContext(PointF(grab.x, grab.y), grab)
        c.copy(previousGrabPoint = c.grabPoint, previousGrabT = c.grabT, grabPoint = grab, grabT = c.grabT ?: 0.5f)
    }

    fun moveCableGrab(instanceId: String, dx: Float, dy: Float) = updateCable { c ->
        val g = c.grabPoint ?: return@updateCable c
        c.copy(grabPoint = PointF(g.x + dx, g.y + dy))
    }

    fun endCableGrab(instanceId: String, isFrozen: Boolean) {
        cableDragContext = null
        if (!isFrozen) updateCable { c -> c.copy(previousGrabPoint = c.grabPoint, previousGrabT = c.grabT) }
    }

    /** Bends the cable at its joint by a factor. */
    fun moveCableJoint(instanceId: String, factor: Float) = updateCable { c -> c.copy(mBend = factor) }

    fun resetCableJoint(instanceId: String) {
        cableJointDragContext = null
        updateCable { c -> c.copy(fixedJoint = null, mBend = 0f) }
    }

    /** A touch on the cable selects its free end (notify false only shows the cable). */
    fun touchCable(notifyCableTouched: Boolean) {
        if (notifyCableTouched) updateState { it.copy(selection = Selection.CableEndpoint(app.headphone.JointType.END)) }
    }

    // ── Stickers ──

    private fun updateSticker2(id: String, mutate: (PlacedSticker) -> PlacedSticker) =
        updateState { s -> s.copy(stickers = s.stickers.map { if (it.stickerId == id) mutate(it) else it }) }

    private fun PlacedSticker.withTransform(t: MusicStickerTransform) =
        PlacedSticker(stickerId, assetIndex, color, motionSeed, t, compositeShapeId, compositeChildrenColor)

    fun selectSticker(instanceId: String) = updateState { it.copy(selection = Selection.Sticker(instanceId)) }

    fun deleteSticker(instanceId: String) = updateState { s ->
        s.copy(stickers = s.stickers.filter { it.stickerId != instanceId }, selection = Selection.NoSelection.instance, showStickerEditPanel = false)
    }

    fun moveSticker(instanceId: String, dx: Float, dy: Float) {
        val pr = state.photoRect
        if (pr.width() <= 0f || pr.height() <= 0f) return
        updateSticker2(instanceId) { st ->
            val p = st.transform.position
            st.withTransform(st.transform.with(position = PointF(p.x + dx / pr.width(), p.y + dy / pr.height())))
        }
    }

    fun scaleSelectedSticker(factorDelta: Float) {
        val sel = state.selection as? Selection.Sticker ?: return
        updateSticker2(sel.id) { st -> st.withTransform(st.transform.with(width = (st.transform.width * factorDelta).coerceIn(0.01f, 1f))) }
    }

    fun transformSticker(instanceId: String, newScale: Float, newRotation: Float) =
        updateSticker2(instanceId) { st -> st.withTransform(st.transform.with(width = newScale.coerceIn(0.01f, 1f), angle = newRotation)) }

    /**
     * A picked image for a sticker. PlacedSticker holds no image of its own, so catalog sticker 0 is
     * placed at the photo centre in the current sticker colour.
     */
    fun addCustomSticker(uri: android.net.Uri) {
        val pr = state.photoRect
        if (pr.width() <= 0f) return
        stickerSeed += 1
        val s = state
        val sticker = PlacedSticker(java.util.UUID.randomUUID().toString(), 0, s.stickerColor, stickerSeed,
            MusicStickerTransform(PointF(0.5f, 0.5f), 0.25f, 0f, 1f), null, null)
        updateState { it.copy(stickers = it.stickers + sticker, selection = Selection.Sticker(sticker.stickerId)) }
    }
}
