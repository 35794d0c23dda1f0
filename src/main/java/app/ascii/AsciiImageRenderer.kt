/*
 * Turns a bitmap into character art and renders it back to a bitmap. convert shrinks the source to
 * a grid of cells, scores each cell from darkness, edge strength and saturation into a value where
 * 0 asks for the densest character and 1 for none, and maps the values to characters with
 * charForValue. renderRows paints that grid onto a new ARGB bitmap whose height follows the source
 * aspect ratio, in this order: background, optional faded source, optional glow passes, then the
 * characters in a fixed color or per-cell source colors. Shape presets are drawn as circles or
 * lines by drawChar instead of as text. When starlight is on and cachedBitmap is set, it scores
 * non-blank cells next to blank ones, spaces them out using hash noise from the configured seed,
 * and draws the star bitmap over the chosen cells. Both passes over rows check for coroutine
 * cancellation once per row.
 */
package app.ascii

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import app.ascii.sticker.EditorHelpers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

object AsciiImageRenderer {
    /** The starlight drawable, decoded once by StarlightAssetLoader; stars are skipped while null. */
    @JvmField
    @Volatile
    var cachedBitmap: Bitmap? = null

    /**
     * A cell that may receive a star; candidates are sorted by score, highest first.
     */
    data class StarCandidate(val row: Int, val column: Int, val score: Long)

    /**
     * One shadow pass of the glow: radius is the blur radius given to setShadowLayer, and opacity
     * sets the alpha of the shadow color.
     */
    private data class GlowLayer(val radius: Float, val opacity: Float)

    /**
     * Size multiplier passed to drawChar for the shape presets, larger when bold; renderRows only
     * calls this for DOT, DOUBLE_DOT, CROSS and BRAILLE and uses 0 for the rest. For example, a
     * bold CROSS gets 4.0, so its stroke is about 1.5 times as thick as a plain one at 2.7.
     */
    private fun charScale(preset: RenderPreset, bold: Boolean): Float {
        return when (preset) {
            RenderPreset.DOT -> if (bold) 2.25f else 1.65f
            RenderPreset.DOUBLE_DOT -> if (bold) 2.25f else 1.65f
            RenderPreset.CROSS -> if (bold) 4.0f else 2.7f
            RenderPreset.BRAILLE -> if (bold) 1.12f else 1.0f
            else -> 1.0f
        }
    }

    /**
     * Draws one cell's shape centred on (cx, cy); renderRows passes the un-spaced cell size times
     * characterScale as cellW and cellH, not the grid cell. The shared paint is changed here, so
     * style, stroke width and cap are restored before returning and later text draws are not
     * affected. Presets outside the four shapes draw nothing.
     */
    private fun drawChar(
        canvas: Canvas,
        preset: RenderPreset,
        char: Char,
        cx: Float,
        cy: Float,
        cellW: Float,
        cellH: Float,
        paint: Paint,
        scale: Float
    ) {
        val oldStyle = paint.style
        val oldWidth = paint.strokeWidth
        val oldCap = paint.strokeCap

        // Sizes come from the shorter side so a round dot still fits a cell that is not square.
        val cellSize = min(cellW, cellH)
        when (preset) {
            RenderPreset.DOT -> {
                paint.style = Paint.Style.FILL
                // The minimum of 1.2 applies to the diameter, so the smallest radius is 0.6; for
                // example, cellSize 10 and scale 1.65 give a diameter of 5.61 and a radius of
                // about 2.8.
                val r = (cellSize * 0.34f * scale).coerceAtLeast(1.2f) / 2f
                canvas.drawCircle(cx, cy, r, paint)
            }
            RenderPreset.DOUBLE_DOT -> {
                paint.style = Paint.Style.FILL
                val r = (cellSize * 0.22f * scale).coerceAtLeast(1.2f) / 2f
                // The four dots sit at plus or minus 16% of the width and 18% of the height from
                // the centre, forming a 2 x 2 block.
                val offX = cellW * 0.16f
                val offY = cellH * 0.18f
                canvas.drawCircle(cx - offX, cy - offY, r, paint)
                canvas.drawCircle(cx + offX, cy - offY, r, paint)
                canvas.drawCircle(cx - offX, cy + offY, r, paint)
                canvas.drawCircle(cx + offX, cy + offY, r, paint)
            }
            RenderPreset.CROSS -> {
                paint.style = Paint.Style.STROKE
                paint.strokeCap = Paint.Cap.SQUARE
                // Only the stroke width grows with scale, with a floor of 0.35 px; each arm
                // reaches 29% of cellSize from the centre whatever the scale. For example,
                // cellSize 10 and scale 2.7 give a 1.485 px stroke with arms 2.9 px long.
                paint.strokeWidth = maxOf(0.35f, cellSize * 0.055f * scale)
                val half = cellSize * 0.58f / 2f
                canvas.drawLine(cx - half, cy - half, cx + half, cy + half, paint)
                canvas.drawLine(cx + half, cy - half, cx - half, cy + half, paint)
            }
            RenderPreset.BRAILLE -> {
                paint.style = Paint.Style.FILL
                val code = char.code
                // Decode the raised dots of a Braille pattern character into (row, column) pairs
                val dots = if (char in '\u2800'..'\u28FF' && code - 0x2800 != 0) {
                    buildList(8) {
                        for (row in 0..3) {
                            for (col in 0..1) {
                                if (BrailleCharsets.dotBitOrder[row * 2 + col] and (code - 0x2800) != 0) {
                                    add(intArrayOf(row, col))
                                }
                            }
                        }
                    }
                } else {
                    emptyList()
                }
                // Only the style has been changed on this path, so putting it back leaves the
                // paint as it was.
                if (dots.isEmpty()) {
                    paint.style = oldStyle
                    return
                }
                val r = (cellSize * 0.22f * scale).coerceAtLeast(1.2f) / 2f
                val offX = cellW * 0.16f
                for (dot in dots) {
                    val row = dot[0]
                    val col = dot[1]
                    // Column 0 dots go left of centre and column 1 dots go right; the rows map
                    // through offsets to four heights from top to bottom.
                    val ox = if (col == 0) -offX else offX
                    val oy = offsets[row.coerceIn(0, offsets.size - 1)] * cellH
                    canvas.drawCircle(cx + ox, cy + oy, r, paint)
                }
            }
            else -> {}
        }
        paint.style = oldStyle
        paint.strokeWidth = oldWidth
        paint.strokeCap = oldCap
    }

    /**
     * Maps a cell value (0 = densest, 1 = no shape) to a character of the preset's pattern, which
     * runs from dense to blank. Brightness shifts and contrast stretches the value around 0.5
     * before inverting; CUSTOM uses the custom pattern unless it is empty.
     */
    fun charForValue(value: Float, config: AsciiRenderConfig): Char {
        val pattern = if (config.characterSet == RenderPreset.CUSTOM && config.customPattern.isNotEmpty()) {
            config.customPattern
        } else {
            config.characterSet.pattern
        }
        // The value is stretched around 0.5 and then shifted. For example, value 0.3 with contrast
        // 2 and brightness 0 becomes 0.1, and on a 10-character pattern that picks index
        // round(0.9) = 1, next to the densest character.
        var v = ((value - 0.5f) * config.contrast + 0.5f + config.brightness).coerceIn(0f, 1f)
        if (config.inverted) v = 1f - v
        // Rounding picks the nearest slot, so both ends of the pattern get half-width ranges; the
        // clamp keeps the index in range.
        return pattern[(v * (pattern.length - 1)).roundToInt().coerceIn(0, pattern.length - 1)]
    }

    /**
     * Vertical positions of the four Braille dot rows as fractions of the cell height: the centres
     * of four equal bands from top to bottom.
     */
    private val offsets = floatArrayOf(-0.375f, -0.125f, 0.125f, 0.375f)

    /**
     * Euclidean RGB distance between the pixels at two indices, scaled to 0..1. The blue array
     * comes last in the argument list, so callers must keep that order.
     */
    private fun colorDistance(
        red: FloatArray,
        green: FloatArray,
        left: Int,
        right: Int,
        blue: FloatArray
    ): Float {
        val dr = red[left] - red[right]
        val dg = green[left] - green[right]
        val db = blue[left] - blue[right]
        // 441.67294 is about sqrt(3 * 255 * 255), the distance from black to white, so a full
        // black-to-white step gives 1; minOf also caps any rounding above 1.
        return minOf(1f, sqrt(dr * dr + dg * dg + db * db) / 441.67294f)
    }

    /**
     * Blank cells are skipped when drawing and count as empty around star candidates; for Braille,
     * the empty pattern U+2800 is blank as well as the space.
     */
    private fun isBlank(char: Char, preset: RenderPreset): Boolean {
        return char == ' ' || (preset == RenderPreset.BRAILLE && char == '\u2800')
    }

    // SplitMix64-style mixing of a cell position into the seed
    private fun hash(row: Int, column: Int, seed: Long): Long {
        // Row and column are offset by one so that row 0 and column 0 still change the mix. The
        // same (row, column, seed) always gives the same value, so a seed reproduces the same star
        // layout.
        var x = (seed xor ((row + 1).toLong() * 0x9E3779B97F4A7C15uL.toLong())) +
            (column + 1).toLong() * 0xBF58476D1CE4E5B9uL.toLong()
        x = (x xor (x ushr 30)) * 0xBF58476D1CE4E5B9uL.toLong()
        x = (x xor (x ushr 27)) * 0x94D049BB133111EBuL.toLong()
        return x xor (x ushr 31)
    }

    // Smallest squared distance, normalized by the grid size, from a cell to any already selected cell
    private fun minNormalizedDistance(
        point: Pair<Int, Int>,
        selected: List<Pair<Int, Int>>,
        rows: Int,
        columns: Int,
    ): Float {
        // With nothing selected yet, every candidate ties at MAX_VALUE and maxByOrNull keeps the
        // first one in pool order.
        if (selected.isEmpty()) {
            return Float.MAX_VALUE
        }
        // Dividing by the grid size makes row and column gaps comparable on wide grids: with 10
        // rows and 40 columns, 2 rows apart and 8 columns apart both count as 0.2.
        val rowScale = max(rows, 1).toFloat()
        val columnScale = max(columns, 1).toFloat()
        return selected.minOf { other ->
            val dr = (point.first - other.first) / rowScale
            val dc = (point.second - other.second) / columnScale
            dc * dc + dr * dr
        }
    }

    /**
     * Samples the source into the value grid and renders it. It returns the bitmap, the same
     * characters as newline-joined text, and the raw values so they can be rendered again with
     * renderRows.
     */
    suspend fun convert(
        original: Bitmap,
        config: AsciiRenderConfig,
        renderedWidth: Int?,
    ): AsciiRenderResult {
        val gapNormalized = config.characterSpacing.coerceIn(0f, 1f)
        val gapT = gapNormalized * 0.5f
        // Character spacing lowers the column count so each cell is wider. For example, 100
        // columns with spacing 1 gives gapT 0.5 and 100 / 1.5 = 66.7, which rounds to 67; the
        // result stays within 24..140.
        val effectiveColumns = (config.columns.coerceIn(24, 140) / (1f + gapT))
            .roundToInt()
            .coerceIn(24, 140)
        val cols = effectiveColumns
            .coerceIn(24, 140)
        // The row count keeps the source aspect ratio in cells. A 1000 x 1500 source at 67 columns
        // gives 100.5, which rounds to 101 rows; the result is at least 1.
        val rows = max(1, (cols.toFloat() * original.height / original.width * 1.0f).roundToInt())

        // Filtered scaling averages the source pixels that fall into each cell, so each grid pixel
        // stands for one character.
        val resized = Bitmap.createScaledBitmap(original, cols, rows, true)
        val pixels = IntArray(cols * rows)
        resized.getPixels(pixels, 0, cols, 0, 0, cols, rows)
        // createScaledBitmap returns the source itself when the size already matches, so the
        // scaled copy is only recycled when it is a different object; otherwise the caller's
        // bitmap would be destroyed.
        if (resized !== original && !resized.isRecycled) {
            resized.recycle()
        }

        // Channels are kept as 0..255 floats for colorDistance, while luma and alpha are
        // normalised to 0..1.
        val red = FloatArray(pixels.size)
        val green = FloatArray(pixels.size)
        val blue = FloatArray(pixels.size)
        val luma = FloatArray(pixels.size)
        val alpha = FloatArray(pixels.size)
        for (index in pixels.indices) {
            val color = pixels[index]
            val r = Color.red(color).toFloat()
            val g = Color.green(color).toFloat()
            val b = Color.blue(color).toFloat()
            red[index] = r
            green[index] = g
            blue[index] = b
            // Luma uses the Rec. 709 weights, so green counts most and blue least.
            luma[index] = (0.2126f * r + 0.7152f * g + 0.0722f * b) / 255f
            alpha[index] = Color.alpha(color) / 255f
        }

        val characterValues = buildRowValues(rows, cols, red, green, blue, luma, alpha)
        // The text is built with the same charForValue and config as the drawing, so the text
        // output matches the rendered glyphs.
        val text = characterValues.joinToString("\n") { row ->
            String(CharArray(row.size) { index -> charForValue(row[index], config) })
        }

        // When no width is given, the output is the source width clamped to 720..1600 px.
        val renderWidth = renderedWidth ?: original.width.coerceIn(720, 1600)
        val bitmap = renderRows(original, characterValues, config, renderWidth)
        return AsciiRenderResult(bitmap, text, characterValues)
    }

    /**
     * Returns one value per cell, row by row, where lower values ask for denser characters.
     */
    private suspend fun buildRowValues(
        rows: Int,
        cols: Int,
        red: FloatArray,
        green: FloatArray,
        blue: FloatArray,
        luma: FloatArray,
        alpha: FloatArray,
    ): List<List<Float>> {
        return buildList(rows) {
            for (row in 0 until rows) {
                // Cancellation is checked once per row, so a cancelled job stops within one row of
                // work.
                currentCoroutineContext().ensureActive()
                add(
                    buildList(cols) {
                        for (column in 0 until cols) {
                            val index = row * cols + column
                            // Cells with alpha below 0.12 get 1 whatever their color, so
                            // transparent areas come out blank unless inverted.
                            if (alpha[index] < 0.12f) {
                                add(1f)
                                continue
                            }

                            // This is darkness, not brightness: a black pixel scores 1 and a white
                            // one scores 0.
                            val brightness = (1f - luma[index]).coerceIn(0f, 1f)
                            val rValue = red[index]
                            val gValue = green[index]
                            val bValue = blue[index]
                            // Saturation is the spread between the strongest and weakest channel:
                            // pure red (255, 0, 0) gives 1 and any grey gives 0.
                            val saturation = ((max(rValue, max(gValue, bValue)) - min(rValue, min(gValue, bValue))) / 255f)
                                .coerceIn(0f, 1f)
                            // Central differences with neighbours clamped at the border, so on an
                            // edge cell the step is taken against the cell itself. A grid with a
                            // single row or column has no edge term.
                            val edge = if (rows > 1 && cols > 1) {
                                val left = max(column - 1, 0)
                                val right = min(column + 1, cols - 1)
                                val up = max(row - 1, 0)
                                val down = min(row + 1, rows - 1)
                                val lumaEdge = minOf(
                                    1f,
                                    sqrt(
                                        (luma[row * cols + right] - luma[row * cols + left]).pow(2) +
                                            (luma[down * cols + column] - luma[up * cols + column]).pow(2)
                                    )
                                )
                                val colorEdge = minOf(
                                    1f,
                                    sqrt(
                                        colorDistance(red, green, row * cols + right, row * cols + left, blue).pow(2) +
                                            colorDistance(red, green, down * cols + column, up * cols + column, blue).pow(2)
                                    )
                                )
                                // Luma and color edges are weighted and summed, then capped at 1;
                                // a strong edge in both can reach the cap.
                                minOf(1f, lumaEdge * 0.72f + colorEdge * 0.58f)
                            } else {
                                0f
                            }
                            // Darkness weighs most. A flat black cell needs 0.78 and gets value
                            // 0.22; flat white gets 1, the blank end. Flat pure red has darkness
                            // 0.787, so 0.614 + 0.12 = 0.734 and the value is 0.266.
                            val shapeNeed = (brightness * 0.78f + edge * 0.48f + saturation * 0.12f).coerceIn(0f, 1f)
                            add((1f - shapeNeed).coerceIn(0f, 1f))
                        }
                    }
                )
            }
        }
    }

    /**
     * Draws a value grid onto a new bitmap whose width is renderedWidth. The characters are
     * derived again from the values with the given config, so changes to brightness, contrast,
     * inversion or pattern apply without sampling the source again.
     */
    suspend fun renderRows(
        original: Bitmap,
        characterValues: List<List<Float>>,
        config: AsciiRenderConfig,
        renderedWidth: Int,
    ): Bitmap {
        val safeWidth = renderedWidth.coerceAtLeast(1)
        // Height follows the source aspect ratio: a 1000 x 1500 source rendered 1080 wide becomes
        // 1620 tall.
        val scaledHeight = (original.height * safeWidth.toFloat() / original.width)
            .roundToInt()
            .coerceAtLeast(1)
        val output = Bitmap.createBitmap(safeWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // The background is filled first, so transparent parts of the source show it.
        canvas.drawColor(config.backgroundColor)

        if (config.showSourceImage) {
            val sourcePaint = EditorHelpers.paintWithFilter(1, true).apply {
                // The source is drawn faded under the characters; sourceOpacity 0.4 gives alpha
                // 102.
                alpha = (255 * config.sourceOpacity.coerceIn(0f, 1f)).roundToInt()
            }
            canvas.drawBitmap(
                original,
                null,
                Rect(0, 0, safeWidth, scaledHeight),
                sourcePaint
            )
        }

        // Grid size comes from the values themselves; each cell is stretched so the grid covers
        // the whole output.
        val rows = max(1, characterValues.size)
        val cols = max(1, characterValues.firstOrNull()?.size ?: 1)
        val cellW = safeWidth / cols.toFloat()
        val cellH = scaledHeight / rows.toFloat()
        // Glyph size comes from the configured column count, not the spacing-reduced one, which
        // leaves the visible gap. At 1080 px and 100 columns, rawCellW is 10.8, while a 67-column
        // grid gives cells about 16.1 px wide.
        val targetCols = config.columns.coerceIn(24, 140)
        val rawCellW = safeWidth / targetCols.toFloat()
        // Same row formula as convert, but with the un-reduced column count, so rawCellH matches a
        // cell without spacing.
        val rawCellH = scaledHeight / max(1, (targetCols.toFloat() * original.height / original.width * 1.0f).roundToInt()).toFloat()
        val baseFontUnit = minOf(rawCellW, rawCellH)
        val pairScaleX = rawCellW * config.characterScale
        val pairScaleY = rawCellH * config.characterScale
        val boldMode = config.isBold
        val sourceTone = config.usesSourceColors
        val preset = config.characterSet
        // Shape presets are drawn as geometry instead of glyphs
        val shapeMode = when (preset) {
            RenderPreset.DOT, RenderPreset.CROSS, RenderPreset.BRAILLE, RenderPreset.DOUBLE_DOT -> true
            else -> false
        }
        val shapeScale = if (shapeMode) charScale(preset, boldMode) else 0f

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = config.asciiColor
            typeface = if (boldMode) Typeface.create(Typeface.MONOSPACE, Typeface.BOLD) else Typeface.MONOSPACE
            textAlign = Paint.Align.CENTER
            // Text size is the preset's renderFontScale times the smaller raw cell side times
            // characterScale, with a floor of 1.2 px.
            textSize = (preset.renderFontScale * (baseFontUnit * config.characterScale)).coerceAtLeast(1.2f)
        }

        // Ascent is negative and descent positive, so their mean is the offset from the baseline
        // to the glyph's middle. Subtracting it from y centres glyphs vertically: ascent -10 and
        // descent 3 give -3.5, so the baseline sits 3.5 px below the cell centre.
        val textBaseline = (paint.ascent() + paint.descent()) / 2f
        val lines = buildList(characterValues.size) {
            for (row in characterValues.indices) {
                add(
                    CharArray(characterValues[row].size) { index ->
                        charForValue(characterValues[row][index], config)
                    }
                )
            }
        }
        // For source colors, the original is scaled to exactly cols x rows so that
        // getPixel(column, row) reads the average color under each cell; this relies on every row
        // of the values having as many entries as the first.
        val sourceBitmap = if (sourceTone) {
            Bitmap.createScaledBitmap(original, cols, rows, true)
        } else {
            null
        }

        // Glow passes come before the main pass, so the sharp characters end up on top of their
        // halos.
        if (config.glowEnabled) {
            val glow = config.glowBrightness.coerceIn(0f, 1f)
            val base = max(paint.textSize, 1f)
            // Glow of 0.7 or more uses three layers, otherwise two. For example, text size 20 with
            // glow 0.8 gives radii of 6.8, 17.8 and 37.6 px.
            val layers = if (glow >= 0.7f) {
                listOf(
                    GlowLayer(
                        radius = maxOf(2f, base * (0.18f + 0.20f * glow)),
                        opacity = 1f
                    ),
                    GlowLayer(
                        radius = maxOf(3f, base * (0.45f + 0.55f * glow)),
                        opacity = 0.85f
                    ),
                    GlowLayer(
                        radius = maxOf(4f, base * (1.0f + 1.10f * glow)),
                        opacity = 0.55f
                    )
                )
            } else {
                listOf(
                    GlowLayer(
                        radius = maxOf(2.5f, base * (0.30f + 0.35f * glow)),
                        opacity = 0.95f
                    ),
                    GlowLayer(
                        radius = maxOf(4f, base * (0.80f + 0.90f * glow)),
                        opacity = 0.60f
                    )
                )
            }

            for (layer in layers) {
                // During glow, the glyph itself is drawn in the glow color at alpha 250, and the
                // shadow takes its alpha from the layer opacity; 0.85 gives 217.
                paint.color = (config.glowColor and 0x00FFFFFF) or ((255 * 0.98f.coerceIn(0f, 1f)).roundToInt() shl 24)
                paint.setShadowLayer(
                    layer.radius,
                    0f,
                    0f,
                    (((255 * layer.opacity.coerceIn(0f, 1f)).roundToInt() shl 24)) or (config.glowColor and 0x00FFFFFF)
                )
                // Each glow layer redraws every non-blank cell, so glow costs one extra full pass
                // per layer.
                for (row in lines.indices) {
                    currentCoroutineContext().ensureActive()
                    val line = lines[row]
                    val y = (row + 0.5f) * cellH
                    for (column in line.indices) {
                        val char = line[column]
                        if (isBlank(char, preset)) {
                            continue
                        }
                        val x = (column + 0.5f) * cellW
                        if (shapeMode) {
                            drawChar(canvas, preset, char, x, y, pairScaleX, pairScaleY, paint, shapeScale)
                        } else {
                            // The variation selector U+FE0E after the heart asks for text
                            // presentation instead of an emoji glyph, so the paint color applies.
                            canvas.drawText(
                                if (char == '\u2665') "\u2665\uFE0E" else char.toString(),
                                x,
                                y - textBaseline,
                                paint
                            )
                        }
                    }
                }
            }
            // The shadow is cleared so the main pass below draws plain characters.
            paint.clearShadowLayer()
        }

        for (row in lines.indices) {
            currentCoroutineContext().ensureActive()
            val line = lines[row]
            val y = (row + 0.5f) * cellH
            for (column in line.indices) {
                val char = line[column]
                if (isBlank(char, preset)) {
                    continue
                }
                // In source-color mode, each character takes its cell's averaged ARGB, including
                // its alpha; otherwise it uses asciiColor.
                paint.color = sourceBitmap?.getPixel(column, row) ?: config.asciiColor
                val x = (column + 0.5f) * cellW
                if (shapeMode) {
                    drawChar(canvas, preset, char, x, y, pairScaleX, pairScaleY, paint, shapeScale)
                } else {
                    canvas.drawText(
                        if (char == '\u2665') "\u2665\uFE0E" else char.toString(),
                        x,
                        y - textBaseline,
                        paint
                    )
                }
            }
        }
        // The scaled copy is recycled unless scaling returned the original itself.
        if (sourceBitmap != null && sourceBitmap !== original && !sourceBitmap.isRecycled) {
            sourceBitmap.recycle()
        }

        if (config.starlightEnabled) {
            val starBitmap = cachedBitmap
            if (starBitmap != null) {
                val starFactor = config.starlightSize.coerceIn(0f, 1f)
                // starlightSize 0..1 maps to 1..7 and then, piecewise, to a multiplier: 1 gives
                // 0.55, 4 gives 1.8 and 7 gives 2.5. So size 0.5 gives 1.8.
                val scaledStarFactor = (starFactor * 6.0 + 1.0).coerceIn(1.0, 7.0)
                val sizeMultiplier = (if (scaledStarFactor <= 4.0) {
                    0.55 + ((scaledStarFactor - 1.0) / 3.0) * 1.25
                } else {
                    1.8 + ((scaledStarFactor - 4.0) / 3.0) * 0.70
                }).toFloat()
                // sizeMultiplier is applied here and again for each star below, so star size grows
                // with its square. Base unit 10 and multiplier 1.8 give drawTarget 32.4.
                val drawTarget = baseFontUnit * 1.8f * sizeMultiplier
                // Every star hash is salted with this seed, so the same seed and the same grid
                // give the same stars.
                val seed = config.starlightRandomSeed.takeIf { it != 0L } ?: 0L
                val maxColumns = lines.maxOfOrNull { it.size } ?: 0
                val maxRows = lines.size
                // Largest spacing radius tried first
                val starRadius = max(5, 1)
                // Grids of two or fewer rows or columns get no star candidates.
                val candidates = if (maxRows > 2 && maxColumns > 2) {
                    buildList {
                        for (row in lines.indices) {
                            val line = lines[row]
                            for (column in line.indices) {
                                // This margin, in cells, keeps a whole star inside the grid:
                                // multiplier 1.8 gives 3.0 cells, so the column must be at least 3
                                // and at most maxColumns - 3.5.
                                val starSafetyRadius = maxOf(sizeMultiplier, 0.1f) * 3.33f / 2f
                                val withinBounds = column + 0.5f - starSafetyRadius >= 0f &&
                                    column + 0.5f + starSafetyRadius <= maxColumns &&
                                    row + 0.5f - starSafetyRadius >= 0f &&
                                    row + 0.5f + starSafetyRadius <= maxRows
                                if (!withinBounds) {
                                    continue
                                }
                                val char = line[column]
                                if (isBlank(char, preset)) {
                                    continue
                                }
                                // Counts the 8 neighbours that are blank or off the grid. Cells
                                // with none are inside a solid area and are skipped, so stars land
                                // on outlines.
                                var emptyNeighbors = 0
                                for (rowOffset in -1..1) {
                                    for (columnOffset in -1..1) {
                                        if (rowOffset == 0 && columnOffset == 0) {
                                            continue
                                        }
                                        val neighborRow = row + rowOffset
                                        val neighborColumn = column + columnOffset
                                        val neighborChar = if (neighborRow in lines.indices) {
                                            val neighborLine = lines[neighborRow]
                                            if (neighborColumn in neighborLine.indices) neighborLine[neighborColumn] else null
                                        } else {
                                            null
                                        }
                                        if (neighborChar == null || isBlank(neighborChar, preset)) {
                                            emptyNeighbors++
                                        }
                                    }
                                }
                                if (emptyNeighbors == 0) {
                                    continue
                                }
                                // Masking the sign bit before the modulo gives noise from 0 to
                                // 9999 for this cell.
                                val slotNoise = (hash(row, column, seed xor 0x7A5B3D29L) and Long.MAX_VALUE) % 10000L
                                // Noise times 100 (up to 999900) outweighs the neighbour term (at
                                // most 80 plus 8), so ranking is by hash noise, with neighbours
                                // only breaking ties. Noise 42 with 5 empty neighbours scores 4200
                                // + 50 + 8 = 4258.
                                val score = emptyNeighbors * 10L + slotNoise * 100L + if (emptyNeighbors >= 5) 8L else 0L
                                add(StarCandidate(row, column, score))
                            }
                        }
                    }
                } else {
                    emptyList()
                }

                if (candidates.isNotEmpty()) {
                    val ranked = candidates.sortedWith(compareByDescending<StarCandidate> { it.score })
                    // Keep the largest spacing radius that still fits the target number of stars
                    var spacedCandidates: List<Pair<Int, Int>> = emptyList()
                    // Greedy picks in rank order with a Manhattan gap of at least radius, trying
                    // radius 5 down to 1. It stops once min(10, max(n / 7, 6), n) are chosen: 70
                    // candidates need 10, 20 need 6, and 4 need 4. At radius 1 every distinct cell
                    // is accepted. The largest set seen is kept.
                    for (radius in starRadius downTo 1) {
                        val chosen = mutableListOf<Pair<Int, Int>>()
                        for (candidate in ranked) {
                            val tooClose = chosen.any { picked ->
                                (abs(picked.second - candidate.column) + abs(picked.first - candidate.row)) < radius
                            }
                            if (!tooClose) {
                                chosen += candidate.row to candidate.column
                            }
                        }
                        if (chosen.size > spacedCandidates.size) {
                            spacedCandidates = chosen
                        }
                        if (chosen.size >= minOf(10, max(ranked.size / 7, 6), ranked.size)) {
                            break
                        }
                    }
                    if (spacedCandidates.isNotEmpty()) {
                        // Same count as the stopping rule above: a seventh of the candidates, at
                        // least 6 and at most 10, and never more than there are.
                        fun targetStarCount(totalCells: Int): Int {
                            if (totalCells <= 0) return 0
                            val base = (totalCells / 7).coerceAtLeast(6)
                            return base.coerceAtMost(10).coerceAtMost(totalCells)
                        }

                        val desiredCount = targetStarCount(ranked.size)
                        // The greedy pass can keep more cells than wanted; only then are they
                        // thinned by spread.
                        val selectedSpacedCandidates = if (spacedCandidates.size <= desiredCount) {
                            spacedCandidates
                        } else {
                            // Builds up to target cells in three stages, in pool order, which is
                            // still rank order; selectedKeys stops a cell from being added twice.
                            fun selectWellSpreadCandidates(
                                pool: List<Pair<Int, Int>>,
                                target: Int,
                            ): List<Pair<Int, Int>> {
                                if (pool.size <= target) return pool

                                val result = mutableListOf<Pair<Int, Int>>()
                                val selectedKeys = mutableSetOf<Pair<Int, Int>>()

                                fun add(candidate: Pair<Int, Int>?) {
                                    if (candidate != null) {
                                        result += candidate
                                        selectedKeys += candidate
                                    }
                                }

                                // One star per region of a 2 x 3 grid first
                                val buckets = pool.groupBy { (row, column) ->
                                    val rowBucket = (row * 2 / max(maxRows, 1)).coerceIn(0, 1)
                                    val columnBucket = (column * 3 / max(maxColumns, 1)).coerceIn(0, 2)
                                    rowBucket * 3 + columnBucket
                                }
                                // Keys 0..5 run through the regions row by row, taking the
                                // best-ranked cell of each occupied region until target is
                                // reached.
                                for (bucketKey in buckets.keys.sorted()) {
                                    if (result.size >= target) break
                                    add(buckets[bucketKey]?.firstOrNull())
                                }

                                // Then up to two stars per column third
                                val columnBuckets = pool.groupBy { (_, column) ->
                                    (column * 3 / max(maxColumns, 1)).coerceIn(0, 2)
                                }
                                val columnKeys = columnBuckets.keys.sorted()
                                // Pass 1 tops each column third up to at least one star and pass 2
                                // to at least two, as far as candidates and the target allow.
                                for (pass in 1..2 step 1) {
                                    for (columnKey in columnKeys) {
                                        if (result.size >= target) break
                                        if (result.count { (_, column) ->
                                                (column * 3 / max(maxColumns, 1)).coerceIn(0, 2) == columnKey
                                            } >= pass
                                        ) continue
                                        // Takes the best-ranked cell in that third that is not yet
                                        // chosen; null adds nothing.
                                        add(columnBuckets[columnKey]?.firstOrNull { it !in selectedKeys })
                                    }
                                }

                                // Fill the rest with the candidates farthest from the stars already chosen
                                while (result.size < target) {
                                    // Farthest-point step: takes the unchosen cell whose nearest
                                    // chosen star is farthest away, and stops when the pool runs
                                    // out.
                                    val bestCandidate = pool.filter { it !in selectedKeys }
                                        .maxByOrNull { minNormalizedDistance(it, result, maxRows, maxColumns) }
                                        ?: break
                                    add(bestCandidate)
                                }
                                return result
                            }

                            val target = desiredCount
                            selectWellSpreadCandidates(spacedCandidates, target)
                        }

                        val candidateSlots = selectedSpacedCandidates
                        val placements = candidateSlots.map { (row, column) ->
                            val noise = ((hash(row, column, seed xor 0x5DEECE66DL) and Long.MAX_VALUE) % 10000L) / 10000.0
                            // The noise range 0..0.9999 becomes a scale of 1.05 to about 1.85.
                            val scaleBoost = (noise * 0.8000001f + 1.05f).toFloat()
                            StarPlacement(row, column, scaleBoost)
                        }
                        if (placements.isNotEmpty()) {
                            val starPaint = EditorHelpers.paintWithFilter(1, true)
                            // Aspect ratio of the star bitmap, width over height, with the height
                            // kept at 1 or more.
                            val ar = starBitmap.width.toFloat() / starBitmap.height.toFloat().coerceAtLeast(1f)
                            for (placement in placements) {
                                // For example, scale 1.2, drawTarget 32.4 and multiplier 1.8 give
                                // a box about 70 px square.
                                val localSize = placement.scale * drawTarget * sizeMultiplier
                                val centerX = (placement.column + 0.5f) * cellW
                                val centerY = (placement.row + 0.5f) * cellH
                                val base = RectF(
                                    centerX - localSize / 2f,
                                    centerY - localSize / 2f,
                                    centerX + localSize / 2f,
                                    centerY + localSize / 2f
                                ).apply {
                                    // Insetting by 12% on each side leaves a box 76% of localSize
                                    // across.
                                    inset(localSize * 0.12f, localSize * 0.12f)
                                }
                                // Fit the star bitmap into the cell, keeping its aspect ratio
                                val dest = run {
                                    val rect = base
                                    val dw = rect.width()
                                    val dh = rect.height()
                                    // A degenerate box or ratio is drawn as it is, without
                                    // fitting.
                                    if (dw <= 0f || dh <= 0f || ar <= 0f) {
                                        RectF(rect)
                                    } else {
                                        val fitW: Float
                                        val fitH: Float
                                        // A star wider than the box is limited by width and
                                        // centred vertically: a 40 x 40 box with ratio 2 gives 40
                                        // x 20, starting 10 px down.
                                        if (ar >= dw / dh) {
                                            fitW = dw
                                            fitH = fitW / ar
                                        } else {
                                            fitH = dh
                                            fitW = fitH * ar
                                        }
                                        val left = rect.left + (dw - fitW) / 2f
                                        val top = rect.top + (dh - fitH) / 2f
                                        RectF(left, top, left + fitW, top + fitH)
                                    }
                                }
                                canvas.drawBitmap(
                                    starBitmap,
                                    null,
                                    dest,
                                    starPaint
                                )
                            }
                        }
                    }
                }
            }
        }

        return output
    }

    /**
     * A chosen star cell with its size factor from the hash.
     */
    private data class StarPlacement(val row: Int, val column: Int, val scale: Float)
}
