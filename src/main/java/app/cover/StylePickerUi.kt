/*
 * Builds the Compose panel for choosing a music player style: a header with a back arrow and
 * title, a horizontally scrolling row of category tabs, and a two-column grid of preview cards for
 * the chosen category. Each card's preview bitmap comes from its style's asset type: a decoded
 * drawable, a pattern bitmap composited with tinted controls, a card drawn from template and
 * layout ratios, or the result of LazyTask. Every preview goes through the shared bitmapCache
 * keyed by style name, so it survives recomposition and is reused across cards. The two renderers
 * place each shape by fractions of the canvas size taken from the layout specs. Color strings pass
 * through parseColorHex, which falls back to a given default.
 */
@file:JvmName("StylePickerUi")

package app.cover

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Typeface

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.headphone.ActionItem
import app.headphone.HeadphoneSkin
import app.headphone.MusicCardLayout
import app.headphone.MusicCardTemplateSpec
import app.headphone.MusicCardTextSlot
import app.headphone.MusicCategory

import com.soltarex.common.R.font
import com.soltarex.music2.R.string

import java.util.concurrent.ConcurrentHashMap

import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.min

// 样式选择器面板和预览卡片。

@JvmField
val bitmapCache = ConcurrentHashMap<String, Bitmap>()

/**
 * Only the selected item and the two callbacks come from the caller; the active category tab is
 * state kept inside this panel.
 */
@Composable
fun MusicPlayerStylePickerPanel(
    selected: ActionItem,
    onSelect: (ActionItem) -> Unit,
    onBack: () -> Unit
) {
    // Starts on ALL each time the panel enters composition; remember keeps it across
    // recompositions but not across configuration changes.
    var category by remember { mutableStateOf(MusicCategory.ALL) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(264.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The outer start padding lies outside the clickable area, while the inner 8/4 dp
            // padding enlarges the touch target around the arrow.
            Text(
                text = "〈", // 〈
                modifier = Modifier
                    .padding(start = 4.dp)
                    .clickable { onBack() }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color(0xCC000000),
                fontSize = 22.sp,
                fontFamily = pixelFontFamily()
            )
            // weight(1f) takes the rest of the row, and the 40 dp end padding offsets the space
            // the back arrow uses, so the centered title sits near the middle of the row.
            Text(
                text = stringResource(string.music_player_picker_title),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 40.dp),
                color = Color(0xCC000000),
                fontSize = 16.sp,
                fontFamily = pixelFontFamily(),
                textAlign = TextAlign.Center
            )
        }

        // Category tabs
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // One tab per enum entry, in declaration order; tapping a tab only updates category,
            // which recomposes the grid with that category's styles.
            MusicCategory.entries.forEach { cat ->
                val isSelected = category == cat
                Column(
                    modifier = Modifier.clickable { category = cat },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = cat.displayName,
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                        color = if (isSelected) Color(0xFF2C2C2C) else Color(0xFF888880),
                        fontSize = 14.sp,
                        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                    )
                    // The underline is always laid out at 2 dp and is only made transparent when
                    // unselected, so switching tabs does not change the tab heights.
                    Box(
                        modifier = Modifier
                            .width(24.dp)
                            .height(2.dp)
                            .background(if (isSelected) Color(0xFFFF834F) else Color.Transparent)
                    )
                }
            }
        }

        // Content grid
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 480.dp),
            contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The grid shows exactly the category's styles list; nothing is filtered here beyond
            // choosing the category.
            val filtered = category.styles
            // Items are keyed by name, so names must be unique within a category; the lazy grid
            // rejects duplicate keys.
            items(filtered, key = { it.name }) { item ->
                PlayerStyleCard(
                    style = item,
                    selected = item == selected,
                    onClick = {
                        onSelect(item)
                    }
                )
            }
        }
    }
}

/**
 * Draws one style preview with a label beneath it; the border marks selection, and a tap anywhere
 * on the preview box calls onClick.
 */
@Composable
fun PlayerStyleCard(
    style: ActionItem,
    selected: Boolean,
    onClick: () -> Unit
) {
    val borderColor = if (selected) Color(0xFF2C2C2C) else Color(0xFFEAE3D5)
    // For example, a selected card gets a 1.2 dp dark border and an unselected one a 0.8 dp light
    // border.
    val borderWidth = if (selected) 1.2f.dp else 0.8f.dp

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip comes before background and clickable so that both the fill and the press
        // indication follow the 12 dp rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFFF1EEE7))
                .border(
                    width = borderWidth,
                    color = borderColor,
                    shape = RoundedCornerShape(12.dp)
                )
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // Read here because composition locals cannot be read inside a remember calculation;
            // the factories capture this context.
            val context = LocalContext.current
            when (val asset = style.assetType) {
                is HeadphoneSkin.PatternCard -> {
                    // Keyed on style.name, so the factory runs only when the name changes;
                    // bitmapCache also lets other card instances reuse the same bitmap.
                    val bmp = remember(style.name) {
                        getOrCreateBitmap(style.name) {
                            renderResourceBitmap(context.resources, style, asset)
                        }
                    }
                    // A null bitmap, from a failed decode or render, leaves the box showing only
                    // its background and border.
                    if (bmp != null) {
                        Image(
                            bitmap = bmp.asImageBitmap(),
                            contentDescription = style.displayName,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(8.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                is HeadphoneSkin.PngSkin -> {
                    val isVinyl = style.isVinyl
                    val bmp = remember(style.name) {
                        // VinylBitmapLoader is itself a () -> Bitmap? function, so it can be
                        // passed directly as the cache factory.
                        getOrCreateBitmap(style.name, VinylBitmapLoader(context, asset, isVinyl, style))
                    }
                    if (bmp != null) {
                        Image(
                            bitmap = bmp.asImageBitmap(),
                            contentDescription = style.displayName,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(8.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                is HeadphoneSkin.NoneSkin -> {
                    // 无图片素材：按模板绘制卡片
                    val bmp = remember(style.name) {
                        getOrCreateBitmap(style.name) {
                            // Returns null when the style has no template or layout, or when
                            // drawing throws.
                            renderCardBitmap(style)
                        }
                    }
                    if (bmp != null) {
                        Image(
                            bitmap = bmp.asImageBitmap(),
                            contentDescription = style.displayName,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(8.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                is HeadphoneSkin.SvgSkin -> {
                    val bmp = remember(style.name) {
                        getOrCreateBitmap(style.name) {
                            // Whatever the task returns is cast to Bitmap?, so it must return a
                            // Bitmap or null for this cast to succeed.
                            app.media3.LazyTask(11, context, asset).invoke() as Bitmap?
                        }
                    }
                    if (bmp != null) {
                        Image(
                            bitmap = bmp.asImageBitmap(),
                            contentDescription = style.displayName,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(8.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // maxLines = 1 keeps every card's label one line tall, so rows in the grid line up.
        Text(
            text = style.displayName,
            color = Color(0xFF4A4A4A),
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Composable
private fun pixelFontFamily(): FontFamily {
    // The back arrow and the header title use this pixel font; the tab labels and card names use
    // the default font.
    return FontFamily(Font(font.fusion_pixel))
}

/** Preview of a PNG player skin, decoded from its drawable. */
private class VinylBitmapLoader(
    private val context: android.content.Context,
    private val skin: HeadphoneSkin.PngSkin,
    private val isVinyl: Boolean,
    private val style: ActionItem,
) : () -> Bitmap? {
    /**
     * Decodes the skin's drawable at full resource size; ContentScale.Fit in the card scales it
     * down. It returns null if the resource cannot be decoded.
     */
    override fun invoke(): Bitmap? = BitmapFactory.decodeResource(context.resources, skin.resId)
}

// ──────────────────── Bitmap Cache ────────────────────

private fun getOrCreateBitmap(key: String, factory: () -> Bitmap?): Bitmap? {
    // bitmapCache is process-wide and keyed only by style name, so two styles sharing a name would
    // share one preview.
    val cached = bitmapCache[key]
    // A recycled bitmap can no longer be drawn, so it is treated as a miss and rebuilt.
    if (cached != null && !cached.isRecycled) {
        return cached
    }
    // Null results are not stored, so a failing factory runs again on the next request for that
    // key.
    val bitmap = factory() ?: return null
    bitmapCache[key] = bitmap
    return bitmap
}

// ──────────────────── Drawing for template cards ────────────────────

fun renderCardBitmap(style: ActionItem): Bitmap? {
    // Both a template and a layout are required; if either factory returns null, no preview is
    // produced.
    val template = MusicCardTemplateSpec.TemplateFactory.forStyle(style) ?: return null
    val layout = MusicCardLayout.LayoutFactory.create(style) ?: return null

    val aspectRatio = style.aspectRatio
    // The long side is always 400 px. An aspect ratio of 1.6 gives 400×250 and 0.5 gives 200×400;
    // coerceAtLeast(1) keeps extreme ratios from producing a zero size.
    val (width, height) = if (aspectRatio >= 1f) {
        400 to (400 / aspectRatio).toInt().coerceAtLeast(1)
    } else {
        (400 * aspectRatio).toInt().coerceAtLeast(1) to 400
    }

    // Any exception raised while drawing yields null instead of a partial bitmap.
    return try {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val canvasRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val shortSide = min(canvasRect.width(), canvasRect.height())

        // The corner radius scales with the short side; on a 400×250 canvas, a ratio of 0.1 gives
        // 25 px corners.
        if (template.hasCardBackground) {
            val cr = shortSide * template.cardBackgroundCornerRatio
            val p = Paint(Paint.ANTI_ALIAS_FLAG)
            p.color = parseColorHex(0xFFFFFFFF.toInt(), template.cardBackgroundColorHex)
            canvas.drawRoundRect(canvasRect, cr, cr, p)
        }

        // Cover
        val cov = layout.cover
        // The cover is a square sized by the short side and centered at fractional coordinates, so
        // on 400×250 a sizeRatio of 0.6 gives a 150 px square.
        val coverSize = shortSide * cov.sizeRatio
        val coverCx = canvasRect.left + canvasRect.width() * cov.centerX
        val coverCy = canvasRect.top + canvasRect.height() * cov.centerY
        val coverRect = RectF(coverCx - coverSize / 2, coverCy - coverSize / 2, coverCx + coverSize / 2, coverCy + coverSize / 2)
        val cr = coverSize * cov.cornerRatio
        val coverPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        coverPaint.color = parseColorHex(0xFF1F2127.toInt(), cov.placeholderHex)
        canvas.drawRoundRect(coverRect, cr, cr, coverPaint)

        // Button
        val bw = canvasRect.width() * template.buttonWidthRatio
        // Unlike the cover, the button's width and height scale separately with the canvas width
        // and height, so it stretches with the aspect ratio.
        val bh = canvasRect.height() * template.buttonHeightRatio
        val bcx = canvasRect.left + canvasRect.width() * template.buttonCenterX
        val bcy = canvasRect.top + canvasRect.height() * template.buttonCenterY
        val btnRect = RectF(bcx - bw / 2, bcy - bh / 2, bcx + bw / 2, bcy + bh / 2)
        val brc = min(bw, bh) * template.buttonCornerRatio
        val btnPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        btnPaint.color = parseColorHex(0xFF000000.toInt(), template.buttonColorHex)
        // Setting alpha after color replaces the alpha from the hex string; an opacity of 0.5
        // gives 127, and out-of-range values are clamped first.
        btnPaint.alpha = (template.buttonOpacity.coerceIn(0f, 1f) * 255).toInt()
        canvas.drawRoundRect(btnRect, brc, brc, btnPaint)

        // Bars (static heights at phase 0)
        val barsW = canvasRect.width() * template.iconWidthRatio
        val barsH = canvasRect.height() * template.iconHeightRatio
        val barsCx = canvasRect.left + canvasRect.width() * template.iconCenterX
        val barsCy = canvasRect.top + canvasRect.height() * template.iconCenterY
        val phase = 0f
        // With phase fixed at 0, wave is cos(0) = 1, so the three scales come out as 1.0, 0.55 and
        // 1.0, with the middle bar drawn shorter.
        val wave = cos((phase - floor(phase)) * 2f * Math.PI.toFloat())
        val barScales = floatArrayOf(
            0.55f + 0.45f * (wave + 1f) / 2f,
            0.55f + 0.45f * (-wave + 1f) / 2f,
            0.55f + 0.45f * (wave + 1f) / 2f
        )
        // The three bars plus two gaps take 0.72 + 0.18 = 0.90 of barsW and are centered on
        // barsCx.
        val barW = barsW * 0.24f
        val barGap = barsW * 0.09f
        val totalW = 3 * barW + 2 * barGap
        val barsLeft = barsCx - totalW / 2f
        val barsBottom = barsCy + barsH / 2f
        val barRc = barW * 0.5f
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        barPaint.color = android.graphics.Color.WHITE
        for (i in 0..2) {
            // The clamp keeps each bar inside barsH; every bar grows upward from the shared bottom
            // edge.
            val barHeight = barsH * barScales[i].coerceIn(0f, 1f)
            val bl = barsLeft + i * (barW + barGap)
            val barRect = RectF(bl, barsBottom - barHeight, bl + barW, barsBottom)
            canvas.drawRoundRect(barRect, barRc, barRc, barPaint)
        }

        // The labels are drawn last so they sit above the cover, button and bars; the fixed
        // placeholder words stand in for track data.
        drawTextLabel(canvas, canvasRect, layout.title, "Music")
        drawTextLabel(canvas, canvasRect, layout.artist, "Artista")

        bitmap
    } catch (e: Exception) {
        null
    }
}

/**
 * 渲染 PatternCard 样式为 Bitmap。
 */
fun renderResourceBitmap(res: Resources, style: ActionItem, pattern: HeadphoneSkin.PatternCard): Bitmap? {
    // Returns null if the layout is missing or either drawable fails to decode; unlike
    // renderCardBitmap, it has no exception handler.
    val layout = MusicCardLayout.LayoutFactory.create(style) ?: return null
    val patternBmp = BitmapFactory.decodeResource(res, pattern.patternResId) ?: return null
    val controlsBmp = BitmapFactory.decodeResource(res, pattern.controlsResId) ?: return null

    val aspectRatio = style.aspectRatio
    val (width, height) = if (aspectRatio >= 1f) {
        400 to (400 / aspectRatio).toInt().coerceAtLeast(1)
    } else {
        (400 * aspectRatio).toInt().coerceAtLeast(1) to 400
    }

    // The bitmap is sized the same way as in renderCardBitmap: the long side is 400 px and the
    // short side follows the aspect ratio.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val canvasRect = RectF(0f, 0f, width.toFloat(), height.toFloat())

    // Clip to card
    val radius = min(canvasRect.width(), canvasRect.height()) * 0.08f
    // The radius is 8% of the short side, so a 400×250 canvas gets 20 px corners. Only the pattern
    // is clipped to the rounded card, and save/restore removes the clip before the controls are
    // drawn over the full canvas.
    val clipPath = Path().apply { addRoundRect(canvasRect, radius, radius, Path.Direction.CW) }
    canvas.save()
    canvas.clipPath(clipPath)
    canvas.drawBitmap(patternBmp, null, canvasRect, null)
    canvas.restore()

    // Draw controls
    canvas.drawBitmap(controlsBmp, null, canvasRect, null)

    // Progress bar area and its played part
    val barsRect = RectF(
        canvasRect.left + canvasRect.width() * 0.15f,
        canvasRect.top + canvasRect.height() * 0.601f,
        canvasRect.left + canvasRect.width() * 0.84000003f,
        canvasRect.top + canvasRect.height() * 0.66f
    )
    // Covers the leftmost 35% of the bar area. On a 400-wide canvas, the bar runs from 60 to 336
    // px and the played part ends at about 156.6 px.
    val barsClip = RectF(barsRect.left, barsRect.top, barsRect.left + barsRect.width() * 0.35f, barsRect.bottom)

    // Progress bar drawn with shadow color
    val shadowColor = parseColorHex(0xFF000000.toInt(), style.patternProgressShadowHex ?: "#000000")
    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // SRC_IN keeps the controls bitmap's alpha but replaces its colors, so inside the clip the
    // controls become a solid silhouette in the shadow color.
    shadowPaint.colorFilter = PorterDuffColorFilter(shadowColor, PorterDuff.Mode.SRC_IN)
    canvas.save()
    // The controls are drawn again in full but clipped to the bar strip, so only that band is
    // recolored; save/restore keeps the clip from reaching later draws.
    canvas.clipRect(barsRect)
    canvas.drawBitmap(controlsBmp, null, canvasRect, shadowPaint)
    canvas.restore()

    // Played part tint
    val tintColor = parseColorHex(0xFF000000.toInt(), style.patternTintHex ?: "#000000")
    val tintPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // This pass goes over the shadow pass within the played portion, so the left 35% shows the
    // tint and the rest keeps the shadow color.
    tintPaint.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
    canvas.save()
    canvas.clipRect(barsClip)
    canvas.drawBitmap(controlsBmp, null, canvasRect, tintPaint)
    canvas.restore()

    // Cover placeholder (使用 layout 定义的位置)
    val shortSide = min(canvasRect.width(), canvasRect.height())
    val cov = layout.cover
    val coverSize = shortSide * cov.sizeRatio
    val coverCx = canvasRect.left + canvasRect.width() * cov.centerX
    val coverCy = canvasRect.top + canvasRect.height() * cov.centerY
    val coverRect = RectF(coverCx - coverSize / 2, coverCy - coverSize / 2, coverCx + coverSize / 2, coverCy + coverSize / 2)
    val cr = coverSize * cov.cornerRatio
    val coverPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // The fallback here is black, whereas the template renderer falls back to a dark gray for the
    // same placeholder.
    coverPaint.color = parseColorHex(0xFF000000.toInt(), cov.placeholderHex)
    canvas.drawRoundRect(coverRect, cr, cr, coverPaint)

    // Text labels
    drawTextLabel(canvas, canvasRect, layout.title, "Music")
    drawTextLabel(canvas, canvasRect, layout.artist, "Artista")

    // Both drawing routines share the same cover placement and label drawing, but this one has no
    // button or bars; the controls drawable supplies those visuals.
    return bitmap
}

// ──────────────────── Shared Drawing Helpers ────────────────────

private fun drawTextLabel(canvas: Canvas, canvasRect: RectF, slot: MusicCardTextSlot, placeholder: String) {
    // Only the placeholder string is drawn; the slot supplies position, size, color and weight.
    val text = placeholder
    // An empty placeholder draws nothing.
    if (text.isEmpty()) return
    val x = canvasRect.left + canvasRect.width() * slot.positionX
    val y = canvasRect.top + canvasRect.height() * slot.positionY
    val w = canvasRect.width() * slot.width
    val h = canvasRect.height() * slot.height
    // The font size scales with the canvas height, so on a 250 px tall canvas a fontRatio of 0.08
    // gives 20 px text.
    val fontSize = canvasRect.height() * slot.fontRatio

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = parseColorHex(0xFFFFFFFF.toInt(), slot.colorHex)
    paint.textSize = fontSize
    paint.typeface = if (slot.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    paint.textAlign = Paint.Align.LEFT

    val fm = paint.fontMetrics
    val textHeight = fm.descent - fm.ascent
    val measuredWidth = paint.measureText(text)
    // Leading slots start at the slot's left edge; the others are centered horizontally in the
    // slot width. Text wider than the slot is not clipped.
    val drawX = if (slot.alignLeading) x else x + (w - measuredWidth) / 2f
    // ascent is negative, so subtracting it moves the baseline down. For example, with h = 40, a
    // text height of 20 and an ascent of -16, the baseline lands at y + 10 + 16 = y + 26, which
    // vertically centers the line box in the slot.
    val drawY = y + ((h - textHeight) / 2f) - fm.ascent

    canvas.drawText(text, drawX, drawY, paint)
}

/**
 * Returns default for any string that fails to parse, such as a wrong length or non-hex digits.
 */
private fun parseColorHex(default: Int, raw: String): Int {
    return try {
        // Nine characters are read as #RRGGBBAA and reordered for argb, so "#FF000080" gives red
        // at alpha 128. No check is made that the first character is '#'.
        if (raw.length == 9) {
            // #RRGGBBAA
            val r = raw.substring(1, 3).toInt(16)
            val g = raw.substring(3, 5).toInt(16)
            val b = raw.substring(5, 7).toInt(16)
            val a = raw.substring(7, 9).toInt(16)
            android.graphics.Color.argb(a, r, g, b)
        } else {
            // Any other length goes to the platform parser, which reads #RRGGBB, #AARRGGBB and
            // named colors; note that eight hex digits put alpha first there, but last in the
            // nine-character branch above.
            android.graphics.Color.parseColor(raw)
        }
    } catch (e: Exception) { default }
}
