/*
 * Draws an animated home screen on a single Canvas and turns swipes and taps into selection
 * changes. onDraw first paints a background gradient that blends between the previous and the
 * selected card's palettes. It then draws the top overlay, the logo header and the stacked cards,
 * and finally seven bubbles laid along an arc. animateTo drives the shared selection state
 * (selectedIndex, previousIndex, direction, scrollPosition, transitionProgress) that every draw
 * pass reads, and introProgress controls an entrance phase in which the header, cards and splash
 * bubbles move and fade in. Hit areas (hitRects, pillRect, infoRect) are rebuilt on each draw, so
 * onTouchEvent tests taps against whatever the last frame drew.
 */
package com.soltarex.dooo0t.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ui.carousel.CarouselLayout
import com.soltarex.dooo0t.R
import app.ascii.sticker.EditorHelpers
import app.home.HomeEntry
import app.home.HomeSection
import i18n.HomeCard
import i18n.StringResolver
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/**
 * 首页自定义 View：在 Canvas 上绘制背景、字标、卡片堆叠与底部气泡轮播，并处理滑动与点击。
 */
class HomeDeckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Start point for a bubble during the entrance phase, in the 393x852 design space, with the
     * letter and color shown inside that bubble until the title fades in.
     */
    private data class SplashEntry(
        val centerX: Float,
        val centerY: Float,
        val character: String,
        val color: Int
    )

    /**
     * Five fixed entries. Their order is the index used by selectedIndex,
     * CarouselLayout.frameForCard, the bubble slots and the per-card caches below. Each palette
     * supplies the four gradient stops that onDraw blends between.
     */
    val cards = listOf(
        HomeEntry(
            HomeSection.EDITOR,
            R.drawable.home_card_editor_layer1,
            R.drawable.home_top_overlay_editor,
            context.getString(R.string.home_emoji_editor),
            HomeCard.EDITOR_TITLE,
            HomeCard.EDITOR_SUBTITLE,
            HomeCard.EDITOR_ACTION,
            themeColor(R.color.home_halo_editor),
            CarouselLayout.Palette(
                themeColor(R.color.home_white),
                themeColor(R.color.home_palette_editor),
                themeColor(R.color.home_palette_editor_soft),
                themeColor(R.color.home_white)
            )
        ),
        HomeEntry(
            HomeSection.BEDROOM,
            R.drawable.home_card_bedroom,
            R.drawable.home_top_overlay_bedroom,
            context.getString(R.string.home_emoji_bedroom),
            HomeCard.BEDROOM_TITLE,
            HomeCard.BEDROOM_SUBTITLE,
            HomeCard.BEDROOM_ACTION,
            themeColor(R.color.home_halo_bedroom),
            CarouselLayout.Palette(
                themeColor(R.color.home_white),
                themeColor(R.color.home_palette_bedroom),
                themeColor(R.color.home_palette_bedroom_soft),
                themeColor(R.color.home_white)
            )
        ),
        HomeEntry(
            HomeSection.ASCII,
            R.drawable.home_card_ascii,
            R.drawable.home_top_overlay_ascii,
            context.getString(R.string.home_emoji_ascii),
            HomeCard.ASCII_TITLE,
            HomeCard.ASCII_SUBTITLE,
            HomeCard.ASCII_ACTION,
            themeColor(R.color.home_halo_ascii),
            CarouselLayout.Palette(
                themeColor(R.color.home_white),
                themeColor(R.color.home_palette_ascii),
                themeColor(R.color.home_palette_ascii_soft),
                themeColor(R.color.home_white)
            )
        ),
        HomeEntry(
            HomeSection.MUSIC,
            R.drawable.home_card_music,
            R.drawable.home_top_overlay_music,
            context.getString(R.string.home_emoji_music),
            HomeCard.MUSIC_TITLE,
            HomeCard.MUSIC_SUBTITLE,
            HomeCard.MUSIC_ACTION,
            themeColor(R.color.home_halo_music),
            CarouselLayout.Palette(
                themeColor(R.color.home_white),
                themeColor(R.color.home_white),
                themeColor(R.color.home_palette_music),
                themeColor(R.color.home_white)
            )
        ),
        HomeEntry(
            HomeSection.COLLAGE,
            R.drawable.home_card_collage,
            R.drawable.home_top_overlay_collage,
            context.getString(R.string.home_emoji_collage),
            HomeCard.COLLAGE_TITLE,
            HomeCard.COLLAGE_SUBTITLE,
            HomeCard.COLLAGE_ACTION,
            themeColor(R.color.home_halo_collage),
            CarouselLayout.Palette(
                themeColor(R.color.home_white),
                themeColor(R.color.home_palette_collage),
                themeColor(R.color.home_palette_collage_soft),
                themeColor(R.color.home_white)
            )
        )
    )
    /**
     * Decoded once, keyed by entry. drawCardStack skips drawing a card whose bitmap came back
     * null.
     */
    private val cardIconBitmaps = cards.associateWith { BitmapFactory.decodeResource(resources, it.iconRes) }
    /**
     * drawCardOverlay returns without drawing when an entry's overlay failed to decode.
     */
    private val cardOverlayBitmaps = cards.associateWith { BitmapFactory.decodeResource(resources, it.topOverlayRes) }
    /**
     * May be null. Both uses go through safe calls, so the info button then shows only its rounded
     * background.
     */
    private val infoIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_home_info_circle)
    /**
     * Falls back to the bold default when the font lookup yields null. The logo, the first footer
     * line and the width key in drawEllipsizedText all depend on this typeface.
     */
    private val logoTypeface =
        ResourcesCompat.getFont(context, com.soltarex.common.R.font.fusion_pixel) ?: Typeface.DEFAULT_BOLD
    /**
     * Used for the pill label and the second footer line.
     */
    private val labelTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    // 每张卡片底栏模糊用的 RenderNode，按需在 API 31+ 上创建。
    private val blurNodes = arrayOfNulls<Any>(cards.size)
    /**
     * Target rectangle reused when the 330x500 blur recording is drawn, so that recording
     * allocates nothing.
     */
    private val blurRect = RectF()
    /**
     * DST_IN keeps the existing layer pixels scaled by the source alpha. It turns the footer
     * gradient into a fade mask for the blurred image.
     */
    private val dstInXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    /**
     * Drawn one character at a time so that each character can take its own color.
     */
    private val logoText = context.getString(R.string.home_logo_text)

    /**
     * drawLogo cycles these by character index modulo 6, so a seventh character reuses the first
     * color.
     */
    private val logoColors = intArrayOf(
        themeColor(R.color.home_logo_d),
        themeColor(R.color.home_logo_o1),
        themeColor(R.color.home_logo_o2),
        themeColor(R.color.home_logo_o3),
        themeColor(R.color.home_logo_zero),
        themeColor(R.color.home_logo_t)
    )

    /**
     * Shared by drawCardOverlay and drawCenterCrop. Each sets every edge before drawing.
     */
    private val srcRect = Rect()
    private val overlayRect = RectF()

    /**
     * Reset and rebuilt for each card, so the clip always matches the current card rectangle.
     */
    private val clipPath = Path()

    /**
     * Shared by every fill. Each helper clears the shader, shadow layer or xfermode it sets,
     * because the next draw reuses the same paint.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * Left aligned so footer text starts at textLeft and can be trimmed to a maximum width.
     */
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.LEFT }
    /**
     * Center aligned for bubble titles and the pill label. drawLogo switches it to LEFT and
     * switches it back.
     */
    private val centerTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /**
     * Cleared at the start of drawCardStack and set by each footer drawn. After the loop it holds
     * the pill of the last footer in draw order, or stays empty when no footer was drawn, so a tap
     * then never matches.
     */
    private val pillRect = RectF()
    /**
     * Set by drawInfoButton and tested by onTouchEvent before the bubble and pill areas.
     */
    private val infoRect = RectF()
    /**
     * Screen rectangle of the card being drawn, rebuilt for each card from its design-space frame.
     */
    private val cardRect = RectF()
    /**
     * Capacity 8 covers the seven bubbles onDraw builds. Entries at or above hitCount are stale
     * and never tested.
     */
    private val hitRects = Array(8) { RectF() }
    /**
     * Card index of each hit bubble; onTouchEvent passes it to animateTo as the new selection.
     */
    private val hitCardIndices = IntArray(8)
    /**
     * Holds bubble.slot. onTouchEvent adds it to floor(scrollPosition) to get the scroll target,
     * and treats 0 as the bubble already in front.
     */
    private val hitEntryOffsets = IntArray(8)
    /**
     * Reset to 0 at the start of each bubble pass in onDraw.
     */
    private var hitCount = 0
    /**
     * Called with HomeSection.MORE for the info button, or with the selected card's destination
     * for a pill tap.
     */
    private var openDestinationListener: ((HomeSection) -> Unit)? = null

    /**
     * Public access to the destination callback. Setting null stops all navigation callbacks.
     */
    var onOpenDestination: ((HomeSection) -> Unit)?
        get() = openDestinationListener
        set(value) {
            openDestinationListener = value
        }

    /**
     * Card indices sorted by ascending z on every drawCardStack call, so higher layers are painted
     * last.
     */
    private val drawOrder = IntArray(cards.size)
    /**
     * Filled for every index before sorting, which is why the sort and draw loops can use !! on
     * these slots.
     */
    private val cardLayouts = arrayOfNulls<CarouselLayout.TransitionCardFrame>(cards.size)

    /**
     * Index into cards that all drawing treats as the current card. animateTo sets it as soon as
     * an animation starts.
     */
    @JvmField
    var selectedIndex = 0
    /**
     * Card being left during a transition. It only matters while direction is not 0.
     */
    @JvmField
    var previousIndex = 0
    /**
     * 1 or -1 while an animation runs, by the sign of target minus start scroll; 0 when settled.
     * onDraw and drawCardStack use 0 to skip all blending.
     */
    @JvmField
    var direction = 0
    /**
     * Continuous bubble position. Its integer part picks the bubble slots and its fraction shifts
     * bubbles along the arc.
     */
    @JvmField
    var scrollPosition = 0.0
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * End scroll value of the running animation. Swipes build on it so that quick swipes add up
     * instead of restarting from a position halfway through the animation.
     */
    private var pendingScrollTarget = 0.0
    @JvmField
    var animator: ValueAnimator? = null
    @JvmField
    var idleAnimator: ValueAnimator? = null
    /**
     * 1 means the entrance phase is over. Lower values offset and fade the header and cards, and
     * move bubbles from their splash points.
     */
    @JvmField
    var introProgress = 1f
    /**
     * Runs 0 to 1 during an animation and rests at 1. Consumers pass it through smoothstep.
     */
    @JvmField
    var transitionProgress = 1f

    /**
     * Maps text, width, size and typeface to a trimmed label. drawEllipsizedText clears it once it
     * reaches 32 entries.
     */
    private val ellipsisCache = HashMap<String, String>()

    init {
        // Gives accessibility services the logo text, because everything else is drawn on the
        // Canvas and is not exposed as text.
        contentDescription = context.getString(R.string.home_logo_text)
        // Card texts must be resolved before the first draw, because the footer reads coverUrl,
        // iconUrl and description directly.
        loadCardLabels()
    }

    /**
     * Also called while the cards list is being built, which is fine because it only needs
     * context.
     */
    private fun themeColor(@ColorRes id: Int) = ContextCompat.getColor(context, id)

    /**
     * Resolves each card's three string keys through StringResolver and stores the results on the
     * shared entries. It can be called again to refresh them, and invalidate makes the next frame
     * show the new text.
     */
    fun loadCardLabels() {
        cards.forEach { card ->
            card.coverUrl = StringResolver.resolve(context, card.coverUrlKey)
            card.iconUrl = StringResolver.resolve(context, card.iconUrlKey)
            card.description = StringResolver.resolve(context, card.descriptionKey)
        }
        invalidate()
    }

    /**
     * Maps design units from a 393x852 layout to pixels; for example, at width 1080, scaleX(196.5)
     * gives 540. scaleText scales by width only, times an extra factor.
     */
    private fun scaleX(value: Float): Float = value / 393f * width
    private fun scaleY(value: Float): Float = value / 852f * height
    private fun scaleText(value: Float, scale: Float): Float = value / 393f * width * scale

    /**
     * Draw order sets the stacking: background, overlay, header, cards, then bubbles on top. Hit
     * rects are refilled at the end, so taps always match the last frame.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero dimension would make scaleX, scaleY and the gradients degenerate, so nothing is
        // drawn before layout.
        if (width == 0 || height == 0) return

        // Blends the four stops of the old and new palettes by the eased transition progress. When
        // settled, the selected palette is used unchanged.
        val palette = if (direction == 0) {
            cards[selectedIndex].palette
        } else {
            val from = cards[previousIndex].palette
            val to = cards[selectedIndex].palette
            val progress = smoothstep(transitionProgress).coerceIn(0f, 1f)
            CarouselLayout.Palette(
                CarouselLayout.blendColor(progress, from.first, to.first),
                CarouselLayout.blendColor(progress, from.second, to.second),
                CarouselLayout.blendColor(progress, from.third, to.third),
                CarouselLayout.blendColor(progress, from.fourth, to.fourth)
            )
        }
        // Diagonal gradient from top-left to bottom-right, with stops fixed at 0, 32%, 68% and
        // 100%.
        fillPaint.shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            intArrayOf(palette.first, palette.second, palette.third, palette.fourth),
            floatArrayOf(0f, 0.32f, 0.68f, 1f),
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)
        // Highlight whose center x moves with the eased progress from 0.16w to 0.88w. At rest
        // progress is 1, so on a 1000px-wide view it sits at x=880.
        fillPaint.shader = RadialGradient(
            smoothstep(transitionProgress) * (width * 0.72f) + width * 0.16f,
            height * 0.16f,
            width * 0.70f,
            intArrayOf(withAlpha(palette.third, 150), Color.TRANSPARENT),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)
        // Cleared so that later fills of fillPaint do not inherit the gradient.
        fillPaint.shader = null

        // When direction is not 0 but both indices are equal, the overlay is drawn once at full
        // alpha instead of fading a card into itself.
        if (direction == 0 || previousIndex == selectedIndex) {
            drawCardOverlay(canvas, cards[selectedIndex], 1f)
        } else {
            // 切换时让顶部装饰层在淡出与淡入之间过渡。
            drawCardOverlay(canvas, cards[previousIndex], 1f - smoothstep(transitionProgress))
            drawCardOverlay(canvas, cards[selectedIndex], smoothstep(transitionProgress))
        }

        // Header entrance: the offset shrinks from -0.22h to 0 as introProgress goes to 1, and
        // opacity reaches full at introProgress 0.25. For example, at 0.1 the alpha is 0.4*255=102
        // and the offset is -0.198h.
        val headerT = -height * 0.22f
        val headerLocalStart = 0.25f
        val headerOffset = (1f - introProgress) * headerT
        val headerProgress = (introProgress / headerLocalStart).coerceIn(0f, 1f)
        // At full opacity no offscreen layer is needed. A plain save is only needed when there is
        // an offset to undo.
        if (headerProgress >= 1f) {
            if (headerOffset == 0f) {
                drawLogo(canvas)
                drawInfoButton(canvas)
            } else {
                val saveCount = canvas.save()
                canvas.translate(0f, headerOffset)
                drawLogo(canvas)
                drawInfoButton(canvas)
                canvas.restoreToCount(saveCount)
            }
        } else {
            val alpha = (headerProgress * 255).toInt().coerceIn(0, 255)
            // One layer for logo and button together, so the fade applies to their composite
            // rather than to each piece.
            val layerCount = canvas.saveLayerAlpha(0f, 0f, width.toFloat(), height.toFloat(), alpha)
            canvas.translate(0f, headerOffset)
            drawLogo(canvas)
            drawInfoButton(canvas)
            canvas.restoreToCount(layerCount)
        }

        // Same entrance scheme as the header, but the cards start further up, at -0.62h.
        val T = -height * 0.62f
        val localStart = 0.25f
        val offsetY = (1f - introProgress) * T
        val localProgress = (introProgress / localStart).coerceIn(0f, 1f)
        if (localProgress >= 1f) {
            if (offsetY == 0f) {
                drawCardStack(canvas)
            } else {
                val saveCount = canvas.save()
                canvas.translate(0f, offsetY)
                drawCardStack(canvas)
                canvas.restoreToCount(saveCount)
            }
        } else {
            val alpha = (localProgress * 255).toInt().coerceIn(0, 255)
            val layerCount = canvas.saveLayerAlpha(0f, 0f, width.toFloat(), height.toFloat(), alpha)
            canvas.translate(0f, offsetY)
            drawCardStack(canvas)
            canvas.restoreToCount(layerCount)
        }

        // Cleared before the bubbles are added, so no stale hit areas from the previous frame
        // remain.
        hitCount = 0
        val continuous = scrollPosition
        val bubbles = if (cards.isEmpty()) emptyList() else {
            // floor keeps the fraction in 0..1 for negative scroll values too; for example, -0.25
            // gives base -1 and frac 0.75.
            val base = floor(continuous).toInt()
            val frac = continuous - base
            (-3..3).map { offset ->
                val displayPos = offset - frac
                // Double modulo maps negative sums into range; for example, base -1 and offset -3
                // with 5 cards gives ((-4%5)+5)%5 = 1.
                val slot = ((base + offset) % cards.size + cards.size) % cards.size
                // Each position step is 8.21 degrees on a circle of radius 682.7 around (196.5,
                // 1432.7). Position 0 lands at (196.5, 750), and position 1 lands about 97.5 units
                // right and 7 units lower.
                val radians = 8.21 * displayPos * Math.PI / 180.0
                val cx = sin(radians).toFloat() * 682.7f + 196.5f
                val cy = 1432.7f - cos(radians).toFloat() * 682.7f
                // The stored x and y are the top-left corner of a 74-unit box. Further down, 37 is
                // added back to recover the center.
                CarouselLayout.CarouselBubble(cx - 37f, cy - 37f, displayPos.toFloat(), offset, slot)
            }
        }
        // Letter graphics are fully visible up to introProgress 0.70 and gone by 0.85. Titles on
        // splash bubbles fade in from 0.85 to 1; for example, at 0.925 the title alpha is 0.5.
        val wordGraphicsAlpha = ((0.85f - introProgress) / 0.15f).coerceIn(0f, 1f)
        val wordAlpha = ((introProgress - 0.85f) / 0.15f).coerceIn(0f, 1f)
        for (bubble in bubbles) {
            // 74 units at the center, shrinking linearly to 62 at one position or more away.
            val baseBubbleSize = abs(bubble.displayPosition).coerceIn(0f, 1f) * -12f + 74f
            // The key is displayPosition truncated toward zero, so -0.5 uses entry 0. Positions
            // with no entry, such as -3, keep the base size and get no splash letter.
            val bubbleSize = if (splashEntries[bubble.displayPosition.toInt()] != null) {
                val pulseStart = 0.85f
                val pulseOut = 0.15f
                val splashScale = introProgress.coerceIn(0f, 1f)
                // Grows from 72 units at introProgress 0 to the base size at 1. A sine pulse adds
                // up to 6% at introProgress 0.925 and returns to 0 by 1.
                val introScale = splashScale * (baseBubbleSize - 72f) + 72f
                val scalePulse = if (introProgress >= pulseStart) {
                    val pulseProgress = (introProgress - pulseStart) / pulseOut
                    sin(pulseProgress * 3.1415927f) * 0.06f
                } else 0f
                (scalePulse + 1f) * introScale
            } else baseBubbleSize
            val circleSize = scaleText(bubbleSize, 1f)
            // Title size goes from 38 units at the center to about 31.84 at one position or more
            // away.
            val stableTextSize = scaleText(abs(bubble.displayPosition).coerceIn(0f, 1f) * -6.162163f + 38f, 1f)
            val targetX = bubble.x + 37f
            val targetY = bubble.y + 37f
            val splash = splashEntries[bubble.displayPosition.toInt()]
            val startProgress = introProgress.coerceIn(0f, 1f)
            val entryX = splash?.centerX ?: targetX
            // Moves linearly from the splash center to the arc slot as introProgress goes 0 to 1.
            // Without a splash entry, start and end are the same.
            val x = scaleX(startProgress * (targetX - entryX) + entryX)
            val entryY = splash?.centerY ?: targetY
            // Upward lift, at most 70 units: it rises along a sine until introProgress 0.35, then
            // falls along a cosine to 0 at introProgress 1.
            val easedProgress = if (introProgress <= 0.35f) {
                sin(1.5707964f * introProgress / 0.35f)
            } else {
                cos((introProgress - 0.35f) / 0.65f * 1.5707964f)
            }
            val y = scaleY(startProgress * (targetY - entryY) + entryY - easedProgress * 70f)
            val slot = bubble.cardIndex
            val card = cards[slot]
            // The glow fades with distance from the center position and with wordAlpha. A centered
            // bubble after the entrance gets 255.
            val bubbleAlpha = ((1f - abs(bubble.displayPosition).coerceIn(0f, 1f)) * 255f * wordAlpha).toInt()
            drawGlowCircle(canvas, x, y, circleSize, card.accent, bubbleAlpha, 0.7f)
            if (splash != null && wordGraphicsAlpha > 0f) {
                // The width terms cancel, so the letter size is circleSize*28/72; a 72-pixel
                // circle gets a 28-pixel letter.
                val largeTextSize = width * 0.07124682f * circleSize / (width * 0.18320611f)
                drawFadingText(canvas, x, y, splash.character, largeTextSize, splash.color, wordGraphicsAlpha)
            }
            drawFadingText(canvas, x, y, card.title, stableTextSize * 0.9f, Color.BLACK, if (splash != null) wordAlpha else 1f)
            // Bubbles beyond the array capacity would still draw but could not be tapped.
            if (hitCount < hitRects.size) {
                hitRects[hitCount].set(x - circleSize / 2f, y - circleSize / 2f, x + circleSize / 2f, y + circleSize / 2f)
                hitCardIndices[hitCount] = slot
                hitEntryOffsets[hitCount] = bubble.slot
                hitCount++
            }
        }
    }

    /** 绘制居中的品牌字标，逐字符循环使用预设颜色。 */
    private fun drawLogo(canvas: Canvas) {
        centerTextPaint.typeface = logoTypeface
        centerTextPaint.textSize = 0.050890584f * width
        val totalWidth = logoText.fold(0f) { acc, char -> acc + centerTextPaint.measureText(char.toString()) }
        var x = width / 2f - totalWidth / 2f
        val y = centerTextPaint.textSize * 0.9f + 0.07981221f * height
        centerTextPaint.textAlign = Paint.Align.LEFT
        logoText.forEachIndexed { index, char ->
            val value = char.toString()
            centerTextPaint.color = logoColors[index % logoColors.size]
            canvas.drawText(value, x, y, centerTextPaint)
            x += centerTextPaint.measureText(value)
        }
        centerTextPaint.textAlign = Paint.Align.CENTER
    }

    /** 绘制右上角信息按钮：半透明白色圆角底与图标。 */
    private fun drawInfoButton(canvas: Canvas) {
        val left = width * 0.85750633f
        val top = height * 0.06807512f
        val size = width * 0.10178117f
        infoRect.set(left, top, left + size, size + top)
        fillPaint.color = withAlpha(themeColor(R.color.home_white), 153)
        fillPaint.setShadowLayer(3f * resources.displayMetrics.density, 0f, 4f * resources.displayMetrics.density, Color.argb(30, 0, 0, 0))
        canvas.drawRoundRect(infoRect, width * 0.04071247f, width * 0.04071247f, fillPaint)
        fillPaint.clearShadowLayer()
        val iconSize = width * 0.055979643f
        infoIconDrawable?.setBounds(
            (infoRect.centerX() - iconSize / 2).toInt(),
            (infoRect.centerY() - iconSize / 2).toInt(),
            (infoRect.centerX() + iconSize / 2).toInt(),
            (infoRect.centerY() + iconSize / 2).toInt()
        )
        infoIconDrawable?.draw(canvas)
    }

    /**
     * Builds a TransitionCardFrame for every card, sorts the cards by z, then draws each visible
     * card. Each card gets a shadowed white rounded base, the center-cropped image, an optional
     * footer and a darkening tint for cards further back.
     */
    private fun drawCardStack(canvas: Canvas) {
        // Emptied so that a frame with no footer leaves no tappable pill.
        pillRect.setEmpty()
        var index = 0
        while (index < cards.size) {
            // At rest each card takes its frame from CarouselLayout for the current selection. The
            // selected card is forced to z 10 with the footer flags and both alphas at 1; the
            // other cards get 0.
            cardLayouts[index] = if (direction == 0) {
                val frame = CarouselLayout.frameForCard(selectedIndex, index)
                val active = index == selectedIndex
                CarouselLayout.TransitionCardFrame(
                    frame,
                    if (active) 10f else frame.zIndex,
                    active,
                    active,
                    if (active) 1f else 0f,
                    if (active) 1f else 0f
                )
            } else {
                val fromIndex = previousIndex
                val toIndex = selectedIndex
                val current = smoothstep(transitionProgress).coerceIn(0f, 1f)
                // True when the move is not a single step in the animation's direction; for
                // example, from 0 with direction 1 to target 2 of 5 cards. On those jumps, other
                // cards that are visible fade instead of sliding.
                val wraps = ((fromIndex + direction) % cards.size + cards.size) % cards.size != toIndex
                val sideFade = wraps && index != fromIndex && index != toIndex &&
                    CarouselLayout.frameForCard(if (direction < 0) toIndex else fromIndex, index).opacity > 0f
                // When moving backward, the target card starts from a frame at x -331, just left
                // of a 330-wide card at x 0, with z 11 so it sits above everything.
                val rawFrom = if (direction < 0 && index == toIndex) {
                    CarouselLayout.Frame(
                        -331f,
                        176f,
                        330f,
                        500f,
                        0f,
                        1f,
                        11f
                    )
                } else {
                    if (sideFade && direction < 0) {
                        CarouselLayout.Frame.copyWithOpacity(CarouselLayout.frameForCard(toIndex, index), 0f)
                    } else {
                        CarouselLayout.frameForCard(fromIndex, index)
                    }
                }
                // When moving forward, the leaving card ends on the same off-left frame, so it
                // slides out above the stack.
                val rawTo = if (direction > 0 && index == fromIndex) {
                    CarouselLayout.Frame(
                        -331f,
                        176f,
                        330f,
                        500f,
                        0f,
                        1f,
                        11f
                    )
                } else {
                    if (sideFade && direction > 0) {
                        CarouselLayout.Frame.copyWithOpacity(CarouselLayout.frameForCard(fromIndex, index), 0f)
                    } else {
                        CarouselLayout.frameForCard(toIndex, index)
                    }
                }
                val isTarget = index == toIndex
                val toOnRight = direction > 0 && index == fromIndex
                val fromOnRight = direction < 0 && index == toIndex
                // Builds the frame field by field from rawFrom, rawTo and the eased progress, and
                // keeps the target z.
                val cardFrame = CarouselLayout.Frame(
                    EditorHelpers.scaleAndShiftFloat(rawTo.x, rawFrom.x, current, rawFrom.x),
                    EditorHelpers.scaleAndShiftFloat(rawTo.y, rawFrom.y, current, rawFrom.y),
                    EditorHelpers.scaleAndShiftFloat(rawTo.width, rawFrom.width, current, rawFrom.width),
                    EditorHelpers.scaleAndShiftFloat(rawTo.height, rawFrom.height, current, rawFrom.height),
                    EditorHelpers.scaleAndShiftFloat(rawTo.rotationDegrees, rawFrom.rotationDegrees, current, rawFrom.rotationDegrees),
                    EditorHelpers.scaleAndShiftFloat(rawTo.opacity, rawFrom.opacity, current, rawFrom.opacity),
                    rawTo.zIndex
                ).let { frame ->
                    if (sideFade) {
                        // Backward: side cards stay hidden until progress 0.55, then ease in along
                        // 1-(1-u)^3; at progress 0.775 they reach 0.875. Forward: they fade out
                        // along (1-c/0.45)^3 and are gone by 0.45.
                        val eased = if (direction < 0) {
                            (1f - ((current - 0.55f) / 0.45f).coerceIn(0f, 1f)).let { 1f - it * it * it }
                        } else {
                            (1f - (current / 0.45f).coerceIn(0f, 1f)).let { it * it * it }
                        }
                        CarouselLayout.Frame.copyWithOpacity(frame, eased)
                    } else {
                        frame
                    }
                }
                // Only the leaving and arriving cards keep footer visibility, and their footer
                // alphas cross-fade with progress.
                val openable = index == fromIndex || isTarget
                val fromAlpha = if (openable) 1f else 0f
                val toAlpha = if (isTarget) current else if (index == fromIndex) 1f - current else 0f
                // Sliding cards on the left go to 11, above everything. Faded side cards and a
                // non-wrapping target go to 10. All others keep their layout z.
                val stackedZ = when {
                    toOnRight || fromOnRight -> 11f
                    sideFade || (isTarget && !wraps) -> 10f
                    else -> rawTo.zIndex
                }
                CarouselLayout.TransitionCardFrame(
                    cardFrame,
                    stackedZ,
                    isTarget,
                    openable,
                    fromAlpha,
                    toAlpha
                )
            }
            drawOrder[index] = index
            index++
        }
        // Insertion sort by ascending z. Equal z values keep index order, because only strictly
        // greater values are shifted.
        for (sortedIndex in 1 until drawOrder.size) {
            val currentCardIndex = drawOrder[sortedIndex]
            val layer = cardLayouts[currentCardIndex]!!
            var insertAt = sortedIndex - 1
            while (insertAt >= 0 && cardLayouts[drawOrder[insertAt]]!!.zIndex > layer.zIndex) {
                drawOrder[insertAt + 1] = drawOrder[insertAt]
                insertAt--
            }
            drawOrder[insertAt + 1] = currentCardIndex
        }

        drawOrder.forEach { cardIndex ->
            val item = cardLayouts[cardIndex] ?: return@forEach
            val layout = item.frame
            // Fully transparent frames are skipped, which also saves the layer work below.
            if (layout.opacity <= 0f) return@forEach
            val card = cards[cardIndex]
            cardRect.set(
                scaleX(layout.x),
                scaleY(layout.y),
                scaleX(layout.x + layout.width),
                scaleY(layout.y + layout.height)
            )
            val corner = width * 0.07633588f
            val cardBitmap = cardIconBitmaps[card]
            if (cardBitmap != null) {
                val density = resources.displayMetrics.density
                val frontness = item.frontness.coerceIn(0f, 1f)
                // Frontness from 0 to 1 increases the blur from 8 to 12.5, the upward offset from
                // 2 to 4 and the alpha from 0.15 to 0.25.
                val shadowBlur = 8f + frontness * 4.5f
                val shadowOffset = -2f + frontness * -2f
                val shadowAlpha = 0.15f + frontness * 0.099999994f
                // A partially opaque card needs a layer so that its base, shadow and image fade as
                // one. The layer bounds are widened by the shadow reach so the shadow is not cut
                // off.
                val opacityLayer = if (layout.opacity < 1f) {
                    val blurBleed = (abs(shadowOffset) + shadowBlur + 4f) * density
                    canvas.saveLayerAlpha(
                        cardRect.left - blurBleed,
                        cardRect.top - blurBleed,
                        cardRect.right + blurBleed,
                        cardRect.bottom + blurBleed,
                        (layout.opacity.coerceIn(0f, 1f) * 255).toInt()
                    )
                } else {
                    canvas.save()
                }
                val cx = cardRect.centerX()
                val cy = cardRect.centerY()
                // Rotation is about the card center and stays in effect until
                // restoreToCount(opacityLayer), together with the clip.
                canvas.rotate(layout.rotationDegrees, cx, cy)
                val shadowColor = Color.argb((shadowAlpha * 255).toInt(), 0, 0, 0)
                fillPaint.color = themeColor(R.color.home_white)
                fillPaint.setShadowLayer(shadowBlur * density, 0f, shadowOffset * density, shadowColor)
                canvas.drawRoundRect(cardRect, corner, corner, fillPaint)
                fillPaint.clearShadowLayer()
                clipPath.reset()
                clipPath.addRoundRect(cardRect, corner, corner, Path.Direction.CW)
                // The clip is set after the shadowed base is drawn, so the shadow outside the card
                // stays visible while the image and footer are trimmed to the rounded corners.
                canvas.clipPath(clipPath)
                drawCenterCrop(canvas, cardBitmap, cardRect)
                if (item.showsFooter && item.footerAlpha > 0f) {
                    // A card 330 design units wide gives footerScale 1, so dp converts footer
                    // design units to pixels in proportion to the card's current width.
                    val footerScale = cardRect.width() / (width * 0.8396947f)
                    fun dp(v: Float) = scaleText(v, footerScale)
                    val footerHeight = dp(80f)
                    val badgeHeight = dp(78f)
                    // The footer covers the bottom 158 scaled units: an 80-unit text band above a
                    // 78-unit badge row.
                    val footerTop = cardRect.bottom - footerHeight - badgeHeight

                    val footerAlphaInt = (item.footerAlpha.coerceIn(0f, 1f) * 255).toInt()
                    // On API 31+ a layer is always opened, so the DST_IN mask below only affects
                    // the blurred footer inside it. Below API 31 a layer is opened only to apply a
                    // partial alpha; -1 means no layer.
                    val footerLayer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || footerAlphaInt < 255) {
                        canvas.saveLayerAlpha(cardRect.left, footerTop, cardRect.right, cardRect.bottom, footerAlphaInt)
                    } else -1
                    // The blur is skipped when the footer has no height.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !(cardRect.bottom <= footerTop)) {
                        val blurNode = getOrCreateFooterBlurNode(cardIndex, cardBitmap)
                        if (blurNode != null) {
                            val blurSave = canvas.save()
                            // Maps the 330x500 recording onto the card, then enlarges it 3% about
                            // its center.
                            canvas.translate(cardRect.left, cardRect.top)
                            canvas.scale(cardRect.width() / 330f, cardRect.height() / 500f)
                            canvas.scale(1.03f, 1.03f, 330f / 2f, 500f / 2f)
                            canvas.drawRenderNode(blurNode)
                            canvas.restoreToCount(blurSave)
                            // The layer bounds limit the blur to the footer. DST_IN then fades it
                            // from transparent at the top to fully opaque at the bottom, with 20%
                            // alpha at the 40% stop.
                            val blurFadeTop = footerTop - 2f
                            fillPaint.shader = LinearGradient(
                                0f, blurFadeTop, 0f, cardRect.bottom,
                                intArrayOf(Color.argb(0, 255, 255, 255), Color.argb(51, 255, 255, 255), Color.WHITE),
                                floatArrayOf(0f, 0.40f, 1f),
                                Shader.TileMode.CLAMP
                            )
                            fillPaint.xfermode = dstInXfermode
                            canvas.drawRect(cardRect.left, blurFadeTop, cardRect.right, cardRect.bottom, fillPaint)
                            fillPaint.xfermode = null
                            fillPaint.shader = null
                        }
                    }
                    // Darkening gradient drawn over the footer, whether or not the blur was drawn.
                    fillPaint.shader = LinearGradient(
                        0f, footerTop, 0f, cardRect.bottom,
                        intArrayOf(Color.argb(0, 64, 64, 64), Color.argb(71, 64, 64, 64), Color.argb(89, 0, 0, 0)),
                        floatArrayOf(0f, 0.45f, 1f),
                        Shader.TileMode.CLAMP
                    )
                    canvas.drawRect(cardRect.left, footerTop, cardRect.right, cardRect.bottom, fillPaint)
                    fillPaint.shader = null

                    val badgeTop = cardRect.bottom - badgeHeight
                    val margin = dp(16f)
                    val logoSize = dp(46f)
                    val titleSize = dp(26f)
                    val logoCenterX = cardRect.left + margin + logoSize / 2f
                    val logoCenterY = badgeTop + badgeHeight / 2f
                    // Circle of 46 units, centered vertically in the badge row, with the card
                    // title drawn in its middle.
                    drawGlowCircle(canvas, logoCenterX, logoCenterY, logoSize, card.accent, 255, 0.827f)
                    drawFadingText(canvas, logoCenterX, logoCenterY, card.title, titleSize * 0.9f, Color.BLACK, 1f)

                    val titleRight = logoCenterX + logoSize / 2f
                    val textLeft = titleRight + dp(12f)
                    val iconSize = dp(14f)
                    centerTextPaint.typeface = labelTypeface
                    centerTextPaint.textSize = iconSize
                    // The pill is as wide as the description text plus 40 units and is aligned to
                    // the card's right margin. Both ends are fully rounded.
                    val pillWidth = centerTextPaint.measureText(card.description) + dp(40f)
                    val pillHeight = dp(16f) + iconSize
                    val pillLeft = cardRect.right - margin - pillWidth
                    pillRect.set(pillLeft, logoCenterY - pillHeight / 2f, pillLeft + pillWidth, logoCenterY + pillHeight / 2f)
                    fillPaint.color = themeColor(R.color.home_white)
                    canvas.drawRoundRect(pillRect, pillRect.height() / 2f, pillRect.height() / 2f, fillPaint)
                    centerTextPaint.typeface = labelTypeface
                    centerTextPaint.textSize = iconSize
                    centerTextPaint.color = Color.argb(204, 0, 0, 0)
                    val descMetrics = centerTextPaint.fontMetrics
                    // Subtracting half of ascent plus descent centers the glyph box vertically on
                    // the pill center.
                    val descBaseline = pillRect.centerY() - (descMetrics.ascent + descMetrics.descent) / 2f
                    canvas.drawText(card.description, pillRect.centerX(), descBaseline, centerTextPaint)

                    // The two lines can use the space between the badge circle and the pill, minus
                    // a 12-unit gap, and are trimmed to fit.
                    val textMaxWidth = pillLeft - textLeft - dp(12f)
                    val coverSize = dp(16f)
                    val descSize = dp(14f)
                    val lineGap = dp(4f)
                    labelPaint.typeface = logoTypeface
                    labelPaint.textSize = coverSize
                    val coverMetrics = labelPaint.fontMetrics
                    val coverHeight = coverMetrics.descent - coverMetrics.ascent
                    labelPaint.typeface = labelTypeface
                    labelPaint.textSize = descSize
                    val descTextMetrics = labelPaint.fontMetrics
                    val descHeight = descTextMetrics.descent - descTextMetrics.ascent
                    // Centers a two-line block (line heights from the font metrics plus a 4-unit
                    // gap) on the badge row. Each baseline is then the top of its line minus the
                    // ascent.
                    val textBlockTop = logoCenterY - (coverHeight + lineGap + descHeight) / 2f
                    val coverBaseline = textBlockTop - coverMetrics.ascent
                    labelPaint.typeface = logoTypeface
                    labelPaint.textSize = coverSize
                    labelPaint.color = themeColor(R.color.home_footer_text_primary)
                    labelPaint.setShadowLayer(2f, 0f, 4f, Color.argb(63, 0, 0, 0))
                    drawEllipsizedText(canvas, card.coverUrl, textLeft, coverBaseline, textMaxWidth, labelPaint)
                    labelPaint.clearShadowLayer()
                    labelPaint.typeface = labelTypeface
                    labelPaint.textSize = descSize
                    labelPaint.color = Color.argb(142, 255, 255, 255)
                    labelPaint.setShadowLayer(1f, 0f, 1f, Color.argb(63, 0, 0, 0))
                    val descBaselineTop = textBlockTop + coverHeight + lineGap - descTextMetrics.ascent
                    drawEllipsizedText(canvas, card.iconUrl, textLeft, descBaselineTop, textMaxWidth, labelPaint)
                    labelPaint.clearShadowLayer()
                    // Composites the footer layer, if one was opened, before the darkening tint is
                    // applied.
                    if (footerLayer >= 0) canvas.restoreToCount(footerLayer)
                }
                // Cards further back get up to 6% black. The tint stays inside the clip, so it
                // keeps the rounded shape.
                val darken = (1f - frontness) * 0.06f
                if (darken > 0f) {
                    fillPaint.color = Color.argb((darken * 255).toInt(), 0, 0, 0)
                    canvas.drawRect(cardRect, fillPaint)
                }
                // Undoes the rotation and clip, and composites the card's opacity layer if one was
                // opened.
                canvas.restoreToCount(opacityLayer)
            }

        }
    }

    /**
     * Stretches the whole overlay bitmap over the full width and the top 0.0552 of the height,
     * ignoring its aspect ratio. onDraw calls it twice with complementary alphas to cross-fade.
     */
    private fun drawCardOverlay(canvas: Canvas, card: HomeEntry, alpha: Float) {
        val overlay = cardOverlayBitmaps[card] ?: return
        val overlayWidth = overlay.width
        val overlayHeight = overlay.height
        // 顶部装饰图拉伸到全宽、按视图高度比例计算的顶部区域。
        srcRect.set(0, 0, overlayWidth, overlayHeight)
        overlayRect.set(
            0f,
            0f,
            width.toFloat(),
            height * 0.05516432f
        )
        bitmapPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
        canvas.drawBitmap(overlay, srcRect, overlayRect, bitmapPaint)
        // Restored because drawCenterCrop uses the same paint and expects full opacity.
        bitmapPaint.alpha = 255
    }

    /**
     * Draws text centered on (x, y). It returns early for empty text or zero alpha, and always
     * switches the shared center paint to the default typeface.
     */
    private fun drawFadingText(
        canvas: Canvas,
        x: Float,
        y: Float,
        value: String,
        size: Float,
        color: Int,
        alpha: Float
    ) {
        if (alpha <= 0f || value.isEmpty()) return

        centerTextPaint.apply {
            typeface = Typeface.DEFAULT
            textSize = size
            this.color = color
            // Alpha must be set after color, because setting the color also replaces the paint's
            // alpha.
            this.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
        }
        val metrics = centerTextPaint.fontMetrics
        // With ascent -30 and descent 8, the baseline lands 11 pixels below y, which centers the
        // glyph box on y.
        canvas.drawText(value, x, y - (metrics.ascent + metrics.descent) / 2f, centerTextPaint)
        centerTextPaint.alpha = 255
    }

    /**
     * Draws text that fits as is. Otherwise it trims characters from the end until the prefix plus
     * "..." fits, and caches the result. When even "..." alone does not fit, the count reaches 0
     * and "..." is drawn anyway.
     */
    private fun drawEllipsizedText(
        canvas: Canvas,
        value: String,
        x: Float,
        y: Float,
        maxWidth: Float,
        paint: Paint
    ) {
        if (paint.measureText(value) <= maxWidth) {
            canvas.drawText(value, x, y, paint)
            return
        }
        // The key rounds width and size down to whole pixels and includes labelPaint's typeface,
        // which is the paint every caller passes.
        val key = "$value|${maxWidth.toInt()}|${paint.textSize.toInt()}|${labelPaint.typeface?.hashCode() ?: 0}"
        val label = ellipsisCache.getOrPut(key) {
            var count = value.length
            while (count > 0 && paint.measureText(value.substring(0, count) + "...") > maxWidth) {
                count -= 1
            }
            val result = value.substring(0, count) + "..."
            // Runs only when a new label is computed. Clearing before the insert keeps the map at
            // 32 entries or fewer.
            if (ellipsisCache.size >= 32) ellipsisCache.clear()
            result
        }
        canvas.drawText(label, x, y, paint)
    }

    /**
     * Draws an opaque white disk, then a radial ring over it. The ring is clear from the center to
     * glowStartRatio of the radius and reaches glowColor with the given alpha at the rim; the
     * alpha only affects that ring.
     */
    private fun drawGlowCircle(
        canvas: Canvas,
        centerX: Float,
        centerY: Float,
        diameter: Float,
        glowColor: Int,
        alpha: Int,
        glowStartRatio: Float
    ) {
        fillPaint.color = themeColor(R.color.home_white)
        val radius = diameter / 2f
        canvas.drawCircle(centerX, centerY, radius, fillPaint)
        fillPaint.shader = RadialGradient(
            centerX,
            centerY,
            radius,
            intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, withAlpha(glowColor, alpha)),
            floatArrayOf(0f, glowStartRatio.coerceIn(0f, 1f), 1f),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(centerX, centerY, radius, fillPaint)
        fillPaint.shader = null
    }

    /**
     * Fills the target rectangle by cropping the bitmap's centered middle to the target's aspect
     * ratio. For example, a 1000x1000 bitmap into 330x500 (aspect 0.66) uses columns 170..830.
     * Both heights must be non-zero.
     */
    private fun drawCenterCrop(canvas: Canvas, bitmap: Bitmap, target: RectF) {
        val bitmapAspect = bitmap.width.toFloat() / bitmap.height.toFloat()
        val targetAspect = target.width() / target.height()
        if (bitmapAspect > targetAspect) {
            val cropWidth = (bitmap.height * targetAspect).toInt()
            val x = (bitmap.width - cropWidth) / 2
            srcRect.set(x, 0, x + cropWidth, bitmap.height)
        } else {
            val cropHeight = (bitmap.width / targetAspect).toInt()
            val y = (bitmap.height - cropHeight) / 2
            srcRect.set(0, y, bitmap.width, y + cropHeight)
        }
        canvas.drawBitmap(bitmap, srcRect, target, bitmapPaint)
    }

    /** 为卡片底栏模糊懒创建 RenderNode，录制 330x500 的居中裁剪卡图；下标越界时返回 null。 */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun getOrCreateFooterBlurNode(cardIndex: Int, bitmap: Bitmap): RenderNode? {
        // Each node is recorded once from the bitmap passed on the first call, and later calls
        // return it unchanged. endRecording in the finally block closes the recording even if
        // drawing throws.
        if (cardIndex < 0 || cardIndex >= blurNodes.size) return null
        return (blurNodes[cardIndex] as RenderNode?) ?: RenderNode("home_card_footer_blur_$cardIndex").also { node ->
            node.setPosition(0, 0, 330, 500)
            node.setRenderEffect(RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP))
            val recordCanvas = node.beginRecording()
            try {
                blurRect.set(0f, 0f, 330f, 500f)
                drawCenterCrop(recordCanvas, bitmap, blurRect)
            } finally {
                node.endRecording()
            }
            blurNodes[cardIndex] = node
        }
    }

    /**
     * Consumes every event. A release counts as a swipe first; otherwise the tap is tested against
     * the info button, then the bubbles, then the pill. The first match wins.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the parent from taking over the gesture until it ends. The flag is
                // released on UP and on CANCEL.
                parent.requestDisallowInterceptTouchEvent(true)
                touchDownX = event.x
                touchDownY = event.y
                return true
            }

            // Moves are consumed but not tracked. Only the start and end points decide the
            // gesture.
            MotionEvent.ACTION_MOVE -> {
                return true
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                val x = event.x
                val y = event.y
                val deltaX = x - touchDownX
                val deltaY = y - touchDownY
                val absX = abs(deltaX)
                val absY = abs(deltaY)
                // A swipe must be mostly horizontal and longer than 24dp. A left swipe (negative
                // deltaX) moves to the next card.
                if (absX > absY && absX > resources.displayMetrics.density * 24f) {
                    val delta = if (deltaX < 0) 1 else -1

                    // Wraps the index in both directions. It only equals the current index when
                    // there is a single card.
                    val newIndex = ((selectedIndex + delta) % cards.size + cards.size) % cards.size
                    if (newIndex != selectedIndex) {
                        val size = cards.size

                        // Picks the shorter way around; for example, with 5 cards going from 0 to
                        // 4, diff 4 becomes -1, so the scroll moves back one step.
                        var diff = (newIndex - selectedIndex)
                        if (diff > size / 2) diff -= size
                        else if (diff < -size / 2) diff += size

                        animateTo((if (animator != null) pendingScrollTarget else scrollPosition) + diff, newIndex)
                    }
                    return true
                }
                if (infoRect.contains(x, y)) {
                    openDestinationListener?.invoke(HomeSection.MORE)
                    return true
                }
                // Bubbles are tested in the order they were drawn. Tapping the bubble already in
                // front (offset 0) is consumed without changing anything.
                for (index in 0 until hitCount) {
                    if (hitRects[index].contains(x, y)) {
                        val cardIndex = hitCardIndices[index]
                        val diff = hitEntryOffsets[index]
                        if (diff == 0) {
                            return true
                        } else {
                            // Uses the floor of the current scroll position, so a tap during an
                            // animation is measured from the integer part of where the bubbles are
                            // now.
                            animateTo((floor(scrollPosition).toInt() + diff).toDouble(), cardIndex)
                        }
                        return true
                    }
                }
                // Only reachable when a footer was drawn in the last frame; it opens the currently
                // selected card's destination.
                if (pillRect.contains(x, y)) {
                    openDestinationListener?.invoke(cards[selectedIndex].destination)
                    return true
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return true
    }

    /**
     * Starts a 450ms accelerate-decelerate animation from the current scroll to target. Before it
     * starts, previousIndex, selectedIndex and direction are set, so the next frame already blends
     * toward the new card. It does nothing if both the scroll and the index are already at the
     * target.
     */
    private fun animateTo(target: Double, index: Int) {
        if (target == scrollPosition && index == selectedIndex) return
        // ValueAnimator.cancel fires onAnimationCancel and then onAnimationEnd. The cancel handler
        // clears animator first, so the end handler's identity check fails and does not snap to
        // the old target.
        animator?.cancel()
        pendingScrollTarget = target
        val startPosition = scrollPosition
        previousIndex = selectedIndex
        selectedIndex = index
        direction = when {
            target > startPosition -> 1
            target < startPosition -> -1
            else -> 0
        }
        transitionProgress = 0f
        // Runs in Float. On a normal end, scrollPosition is set back to the exact Double target.
        animator = ValueAnimator.ofFloat(startPosition.toFloat(), target.toFloat()).apply {
            duration = 450L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                scrollPosition = value.toDouble()
                transitionProgress = animation.animatedFraction
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The identity check ignores callbacks from an animator that has already been
                    // replaced. Resetting direction to 0 returns drawing to its settled path.
                    if (animator === animation) {
                        scrollPosition = target
                        direction = 0
                        transitionProgress = 1f
                        animator = null
                        invalidate()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (animator === animation) {
                        animator = null
                    }
                }
            })
            start()
        }
    }

    /**
     * Holds the splash bubble table (keys -2..3, matched to the truncated bubble position) and two
     * stateless color and easing helpers.
     */
    companion object {
        /** 首页入场阶段的开屏气泡配置：气泡从固定开屏坐标飞入轨道。 */
        private val splashEntries = mapOf(
            -2 to SplashEntry(106f, 362f, "d", Color.rgb(235, 83, 202)),
            -1 to SplashEntry(106f, 466f, "o", Color.rgb(115, 218, 242)),
            0 to SplashEntry(196.5f, 310f, "o", Color.rgb(155, 250, 82)),
            1 to SplashEntry(287f, 362f, "o", Color.rgb(86, 106, 252)),
            2 to SplashEntry(287f, 466f, "0", Color.rgb(235, 86, 207)),
            3 to SplashEntry(196.5f, 519f, "t", Color.rgb(93, 113, 255))
        )

        /** 为色值替换 Alpha（限制在 0..255）。 */
        private fun withAlpha(color: Int, alpha: Int): Int {
            // Keeps the red, green and blue channels and clamps the new alpha; for example, 300
            // becomes 255.
            return Color.argb(
                alpha.coerceIn(0, 255),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
        }

        /**
         * Input is clamped to 0..1, then eased as 3t^2-2t^3; for example, 0.25 gives 0.15625 and
         * 0.5 gives 0.5, with a flat slope at both ends.
         */
        private fun smoothstep(value: Float): Float {
            val t = value.coerceIn(0f, 1f)
            return t * t * (3f - 2f * t)
        }
    }
}
