package com.soltarex.dooo0t.knit.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import app.knit.KnitPlacedMaterial
import app.knit.PaletteColor
import app.knit.layout.BitmapCache
import app.knit.layout.PageRenderer
import app.knit2.KnitEditorState
import app.knit2.LayoutMode
import app.paint.state.StrokeWrapper
import com.soltarex.dooo0t.R
import gesture.zoom.ZoomPanController
import knit.outline.KnitMaterialOutline
import knit.photo.BitmapForFunction
import knit.photo.FabricSelectionController
import knit.photo.FabricSelectionController.TouchMode
import knit.photo.KnitFabricPhotoDragTarget
import knit.photo.KnitPhotoMatrix
import knit.photo.PaletteColorFunction
import knit.photo.ResourceStringFunction
import knit.texture.ThreadRenderer
import knit.outline.OutlineGeometry
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * Knit editor canvas: draws the page (PageRenderer) fitted into the view, the live stroke while
 * painting and the selection outline; turns touches into paint events (draw mode) or material
 * select / drag / transform, handle taps and fabric photo drags.
 */
class KnitCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    @JvmField var editorState = KnitEditorState()
    /** Rendered page bitmaps by content version. */
    @JvmField val renderCache = HashMap<Long, Bitmap>()
    @JvmField var bitmap: Bitmap? = null
    @JvmField var layoutMode: LayoutMode = LayoutMode.FABRIC_BACKGROUND
    @JvmField var contentVersion = 0L
    @JvmField var skipRebuild = false

    /** Live stroke: the points of the stroke being painted (page space) and its brush. */
    @JvmField var selectionActive = false
    @JvmField var materials: MutableList<PointF>? = null
    @JvmField var activeBrush: StrokeWrapper? = null
    @JvmField var revision = 0
    @JvmField var lastDrawnRevision = -1
    @JvmField var overlayBitmap: Bitmap? = null
    @JvmField var overlayCanvas: Canvas? = null

    @JvmField val viewTransform = KnitPhotoMatrix()
    @JvmField val titleColor = ContextCompat.getColor(context, R.color.knit_title)
    @JvmField val primaryColor = ContextCompat.getColor(context, R.color.knit_primary)
    @JvmField var bitmapCache: BitmapCache? = null
    @JvmField val knitRenderer = PageRenderer()
    val materialRenderer = ThreadRenderer(resources, PaletteColorFunction(this))
    @JvmField val zoomController = ZoomPanController(context) {
        updateTransform()
        invalidate()
    }
    val selectionOverlay = KnitCanvasSelectionOverlay(context)
    val selection = FabricSelectionController(
        zoomController,
        viewTransform,
        selectionOverlay,
        MaterialOutlineAdapter(this),
        FabricPhotoDragAdapter(this),
        ViewConfiguration.get(context).scaledTouchSlop.toFloat(),
    ) { invalidate() }

    var onMaterialMoved: Function3<String, Float, Float, Any?>? = null
    var onMaterialSelectionChanged: function.Function1<in String?, *>? = null
    var onMaterialTransformChanged: Function3<String, Float, Float, Any?>? = null
    var onSelectedMaterialEditRequested: Function0<Any?>? = null
    var onSelectedMaterialDuplicateRequested: Function0<Any?>? = null
    var onSelectedMaterialDeleteRequested: Function0<Any?>? = null
    var onFabricPhotoOffsetChanged: Function2<Float, Float, Any?>? = null
    var onPaintEvent: Function3<Float, Float, Int, Any?>? = null
    var onStampIncremental: Function2<Float, Float, Any?>? = null

    private var renderedVersion = -1L
    private val pagePoint = FloatArray(2)

    /** Side lengths of the page the design is drawn on (square in the fabric layout). */
    fun pageWidth(source: Bitmap): Int =
        if (layoutMode == LayoutMode.FABRIC_BACKGROUND) max(1, max(source.width, source.height)) else source.width

    fun pageHeight(source: Bitmap): Int =
        if (layoutMode == LayoutMode.FABRIC_BACKGROUND) max(1, max(source.width, source.height)) else source.height

    fun resolvePaletteColor(color: PaletteColor): Int = ContextCompat.getColor(context, color.colorRes)

    /** Fits the page into the view, then applies the user's zoom and pan. */
    fun updateTransform() {
        val source = bitmap
        if (source == null || width == 0 || height == 0) {
            viewTransform.reset()
            return
        }
        val pageW = pageWidth(source).toFloat()
        val pageH = pageHeight(source).toFloat()
        val fit = min(width / pageW, height / pageH)
        val matrix = viewTransform.transformMatrix
        matrix.setScale(fit, fit)
        matrix.postTranslate((width - pageW * fit) / 2f, (height - pageH * fit) / 2f)
        matrix.postConcat(zoomController.matrix)
        matrix.invert(viewTransform.initialMatrix)
        viewTransform.viewBounds.set(0f, 0f, width.toFloat(), height.toFloat())
        viewTransform.transformedBounds.set(0f, 0f, pageW, pageH)
        matrix.mapRect(viewTransform.transformedBounds)
        viewTransform.isInitialized = true
    }

    fun updateLayout() {
        updateTransform()
        val w = width
        val h = height
        if (w > 0 && h > 0 && (overlayBitmap?.width != w || overlayBitmap?.height != h)) {
            overlayBitmap?.recycle()
            overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { overlayCanvas = Canvas(it) }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateLayout()
    }

    /** Renders the page for the current content version into renderCache. */
    fun rebuild() {
        val source = bitmap ?: return
        val page = Bitmap.createBitmap(pageWidth(source), pageHeight(source), Bitmap.Config.ARGB_8888)
        val cache = bitmapCache ?: BitmapCache(resources).also { bitmapCache = it }
        knitRenderer.drawPage(
            Canvas(page), editorState, source, materialRenderer, ResourceStringFunction(resources),
            PaletteColorFunction(this), titleColor, BitmapForFunction(cache), primaryColor,
        )
        renderCache.values.forEach { if (!it.isRecycled) it.recycle() }
        renderCache.clear()
        renderCache[contentVersion] = page
        renderedVersion = contentVersion
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        updateTransform()
        if (selectionActive) {
            // While a stroke is painted the overlay holds the design; the new stamps go on top.
            overlayBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
            val brush = activeBrush
            val points = materials
            if (brush != null && points != null) {
                canvas.save()
                canvas.concat(viewTransform.transformMatrix)
                for (point in points) brush.draw(canvas, point.x, point.y, brush.size)
                canvas.restore()
            }
            lastDrawnRevision = revision
            return
        }
        if (renderedVersion != contentVersion || renderCache[contentVersion] == null) rebuild()
        val page = renderCache[contentVersion] ?: return
        canvas.drawBitmap(page, viewTransform.transformMatrix, knitRenderer.bitmapPaint)
        val selected = editorState.materials.firstOrNull { it.id == editorState.selectedMaterialId }
        if (selected != null && !editorState.isDrawMode) {
            selectionOverlay.drawSelection(canvas, outlineOf(selected, source), viewTransform.transformMatrix)
        }
        lastDrawnRevision = revision
    }

    fun outlineOf(material: KnitPlacedMaterial, source: Bitmap): KnitMaterialOutline =
        OutlineGeometry.computeOutline(
            material, pageWidth(source).toFloat(), pageHeight(source).toFloat(), materialRenderer.render(material),
        )

    fun photoDragTarget(source: Bitmap, state: KnitEditorState): KnitFabricPhotoDragTarget {
        val side = pageWidth(source)
        val rect = OutlineGeometry.computeFrameRect(
            side, side, source.width, source.height, state.fabricPhotoCropRect,
            state.fabricPhotoOffset.x, state.fabricPhotoOffset.y,
        )
        return KnitFabricPhotoDragTarget(rect, side.toFloat())
    }

    private fun toPage(x: Float, y: Float): PointF {
        pagePoint[0] = x
        pagePoint[1] = y
        viewTransform.initialMatrix.mapPoints(pagePoint)
        return PointF(pagePoint[0], pagePoint[1])
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val source = bitmap ?: return false
        updateTransform()
        val state = editorState
        val p = toPage(event.x, event.y)
        if (state.isDrawMode) {
            val code = when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> 0
                MotionEvent.ACTION_MOVE -> 2
                MotionEvent.ACTION_UP -> 1
                MotionEvent.ACTION_CANCEL -> 3
                else -> return true
            }
            onPaintEvent?.invoke(p.x, p.y, code)
            if (code == 2) onStampIncremental?.invoke(p.x, p.y)
            if (code == 1) performClick()
            return true
        }
        val s = selection
        val pageW = pageWidth(source).toFloat()
        val pageH = pageHeight(source).toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                s.downX = event.x
                s.downY = event.y
                s.moved = false
                s.mode = TouchMode.NONE
                val selected = state.materials.firstOrNull { it.id == state.selectedMaterialId }
                if (selected != null) {
                    selectionOverlay.updateHandleRects(outlineOf(selected, source), viewTransform.transformMatrix)
                    s.mode = when {
                        selectionOverlay.closeRect.contains(event.x, event.y) -> TouchMode.SELECTED_ACTION.also { s.pendingId = "delete" }
                        selectionOverlay.duplicateRect.contains(event.x, event.y) -> TouchMode.SELECTED_ACTION.also { s.pendingId = "duplicate" }
                        selectionOverlay.editRect.contains(event.x, event.y) -> TouchMode.SELECTED_ACTION.also { s.pendingId = "edit" }
                        selectionOverlay.transformRect.contains(event.x, event.y) -> TouchMode.TRANSFORM_MATERIAL
                        else -> TouchMode.NONE
                    }
                    s.selectedId = selected.id
                    s.initialScale = selected.sizeRatio
                    s.initialRotation = selected.rotationDegrees
                }
                if (s.mode == TouchMode.NONE) {
                    val hit = s.hitMaterialAt(event.x, event.y, source, state)
                    if (hit != null) {
                        if (hit != state.selectedMaterialId) onMaterialSelectionChanged?.invoke(hit)
                        s.selectedId = hit
                        val material = state.materials.first { it.id == hit }
                        s.initialX = material.centerXRatio
                        s.initialY = material.centerYRatio
                        s.mode = TouchMode.DRAG_MATERIAL
                    } else if (state.layoutMode == LayoutMode.FABRIC_BACKGROUND &&
                        photoDragTarget(source, state).photoRect.contains(p.x, p.y)
                    ) {
                        s.initialX = state.fabricPhotoOffset.x
                        s.initialY = state.fabricPhotoOffset.y
                        s.mode = TouchMode.DRAG_PHOTO
                    } else {
                        if (state.selectedMaterialId != null) onMaterialSelectionChanged?.invoke(null)
                        s.mode = TouchMode.NAVIGATE_IMAGE
                    }
                }
                if (s.mode == TouchMode.NAVIGATE_IMAGE) zoomController.handleTouch(event)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                s.updateMoved(event.x, event.y)
                val down = toPage(s.downX, s.downY)
                val id = s.selectedId
                when (s.mode) {
                    TouchMode.DRAG_MATERIAL -> if (s.moved && id != null) {
                        onMaterialMoved?.invoke(id, s.initialX + (p.x - down.x) / pageW, s.initialY + (p.y - down.y) / pageH)
                    }
                    TouchMode.TRANSFORM_MATERIAL -> if (id != null) {
                        val material = state.materials.firstOrNull { it.id == id } ?: return true
                        val cx = material.centerXRatio * pageW
                        val cy = material.centerYRatio * pageH
                        val startDist = max(1f, hypot(down.x - cx, down.y - cy))
                        val scale = hypot(p.x - cx, p.y - cy) / startDist
                        val turn = Math.toDegrees(
                            (atan2(p.y - cy, p.x - cx) - atan2(down.y - cy, down.x - cx)).toDouble(),
                        ).toFloat()
                        onMaterialTransformChanged?.invoke(id, s.initialScale * scale, s.initialRotation + turn)
                    }
                    TouchMode.DRAG_PHOTO -> if (s.moved) {
                        onFabricPhotoOffsetChanged?.invoke(s.initialX + (p.x - down.x) / pageW, s.initialY + (p.y - down.y) / pageH)
                    }
                    TouchMode.NAVIGATE_IMAGE -> zoomController.handleTouch(event)
                    else -> Unit
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (s.mode == TouchMode.SELECTED_ACTION && event.actionMasked == MotionEvent.ACTION_UP) {
                    when (s.pendingId) {
                        "delete" -> onSelectedMaterialDeleteRequested?.invoke()
                        "duplicate" -> onSelectedMaterialDuplicateRequested?.invoke()
                        "edit" -> onSelectedMaterialEditRequested?.invoke()
                    }
                }
                if (s.mode == TouchMode.NAVIGATE_IMAGE) zoomController.handleTouch(event)
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                s.pendingId = null
                s.mode = TouchMode.NONE
            }
        }
        invalidate()
        return true
    }

    /** Outline of a placed material on the page of the given bitmap (hit tests and handles). */
    class MaterialOutlineAdapter(private val view: KnitCanvasView) : Function2<KnitPlacedMaterial, Bitmap, KnitMaterialOutline> {
        override fun invoke(material: KnitPlacedMaterial, source: Bitmap) = view.outlineOf(material, source)
    }

    /** Where the fabric photo sits on the page, for photo drags. */
    class FabricPhotoDragAdapter(private val view: KnitCanvasView) : Function2<Bitmap, KnitEditorState, KnitFabricPhotoDragTarget> {
        override fun invoke(source: Bitmap, state: KnitEditorState) = view.photoDragTarget(source, state)
    }

    companion object {
        @JvmStatic
        fun callSuperPerformClickAlt(view: KnitCanvasView): Boolean = view.performClick()

        /** Renders the current page (what the user sees, without selection) for export. */
        @JvmStatic
        fun composeResult(view: KnitCanvasView): Bitmap? {
            if (view.renderedVersion != view.contentVersion) view.rebuild()
            return view.renderCache[view.contentVersion]
        }
    }
}
