/*
 * Builds the Compose UI for a music sticker panel: either a full picker sheet, or a 220dp column
 * with a two-tab switch between single-note controls and a grid of combo stickers. The panel holds
 * no state of its own. Color, size, count, mode and the picker flag all come from the caller, and
 * every change goes back out through callbacks, so nothing on screen moves until the caller
 * recomposes with new values. Combo specs are loaded from assets once per context, and each spec
 * is previewed by stacking its part bitmaps with a per-part tint.
 */
package app.sticker

import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltarex.music2.R
import app.headphone.PlacementMode
import app.sticker.MusicComboLibrary.MusicComboLibraryLoader

/** Sticker panel: the picker sheet, or tabs (single/combo) with their content. */

@Composable
fun MusicStickerPanel(
    color: Int,
    size: Float,
    count: Int,
    pickerOpen: Boolean,
    mode: PlacementMode,
    onColorClick: (Int) -> Unit,
    onPickerSelect: (Int) -> Unit,
    onComboSelect: (MusicCompositeShapeSpec) -> Unit,
    onModeChanged: (PlacementMode) -> Unit,
    onAddNote: () -> Unit,
    onDismiss: () -> Unit,
    onCountSelect: (Int) -> Unit,
    onSizeChanged: (Float) -> Unit,
    onRandomize: () -> Unit
) {
    // The picker sheet replaces the panel only in SINGLE mode; in COMBO mode pickerOpen is ignored
    // and the tabs show. Choosing an item calls onPickerSelect before onDismiss, so the caller has
    // the choice before the sheet closes.
    if (pickerOpen && mode == PlacementMode.SINGLE) {
        MusicStickerPickerSheet(
            { onPickerSelect(it); onDismiss() },
            onDismiss
        )
        // Returning here means the tabs and content are not composed at all while the sheet is up.
        return
    }

    Column(modifier = Modifier.fillMaxWidth().height(220.dp)) {
        // Switching tabs calls onDismiss first, so any pending picker flag is cleared before the
        // mode changes and a later return to SINGLE does not reopen a stale picker.
        StickerPanelTabs(
            selected = mode,
            onSelected = { onDismiss(); onModeChanged(it) }
        )

        when (mode) {
            PlacementMode.SINGLE -> SingleNoteContent(
                color = color,
                size = size,
                count = count,
                onColorClick = { onColorClick(color) },
                onAdd = onAddNote,
                onCountChange = onCountSelect,
                onSizeChange = onSizeChanged,
                onRandomize = onRandomize
            )
            // The combo grid reports a chosen spec straight to the caller and does not dismiss
            // anything.
            PlacementMode.COMBO -> ComboNoteContent(onSelect = onComboSelect)
        }
    }
}

@Composable
fun StickerPanelTabs(
    selected: PlacementMode,
    onSelected: (PlacementMode) -> Unit
) {
    // A 999dp corner radius is larger than half the row height, so the outline renders as a full
    // pill.
    val shape = RoundedCornerShape(999.dp)
    // The order is clip, then border, then a 1dp padding. The padding insets the buttons so a
    // selected fill does not paint over the 1dp border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp, vertical = 7.dp)
            .clip(shape)
            .border(1.dp, Color(0x14000000), shape)
            .padding(1.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons get weight 1f, so each takes exactly half the row.
        StickerPanelTabButton(
            label = stringResource(R.string.music_sticker_single_note),
            selected = selected == PlacementMode.SINGLE,
            onClick = { onSelected(PlacementMode.SINGLE) },
            modifier = Modifier.weight(1f)
        )
        StickerPanelTabButton(
            label = stringResource(R.string.music_sticker_combo_note),
            selected = selected == PlacementMode.COMBO,
            onClick = { onSelected(PlacementMode.COMBO) },
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * The whole 32dp pill is clickable, and only the selected button gets a pale fill. The label color
 * stays the same in both states.
 */
@Composable
fun StickerPanelTabButton(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val shape = RoundedCornerShape(999.dp)
    Box(
        modifier = modifier
            .height(32.dp)
            .clip(shape)
            .background(if (selected) Color(0xFFFCF2DE) else Color.Transparent)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = Color(0xCC000000),
            fontSize = 13.sp
        )
    }
}

// ── Single content ──

@Composable
fun SingleNoteContent(
    color: Int,
    size: Float,
    count: Int,
    onColorClick: () -> Unit,
    onAdd: () -> Unit,
    onCountChange: (Int) -> Unit,
    onSizeChange: (Float) -> Unit,
    onRandomize: () -> Unit
) {
    // The count slider spans 0..24 and truncates toward zero, so a drag value of 7.9 reports 7.
    // The size slider spans 28..100 and passes the raw float on.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Title row: title + color circle + add button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.music_sticker_title),
                color = Color(0x9E000000),
                fontSize = 16.sp
            )
            Spacer(Modifier.weight(1f))
            // The swatch paints the caller's Int color, read as ARGB by Color(Int). Tapping it
            // only reports the click.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(Color(color))
                    .border(1.dp, Color(0xFFD9D9D9), CircleShape)
                    .clickable { onColorClick() }
            )
            Spacer(Modifier.width(8.dp))
            SmallButton(
                label = stringResource(R.string.music_sticker_add),
                onClick = { onAdd() }
            )
        }

        // Count slider
        SliderRow(
            label = stringResource(R.string.music_sticker_count),
            value = count.toFloat(),
            range = 0f..24f,
            onValueChange = { onCountChange(it.toInt()) },
            format = "%.0f"
        )

        // Size slider
        SliderRow(
            label = stringResource(R.string.music_sticker_size),
            value = size,
            range = 28f..100f,
            onValueChange = onSizeChange,
            format = "%.0f"
        )

        // Random Layout + Randomize button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.music_sticker_random_layout),
                color = Color(0x9E000000),
                fontSize = 16.sp
            )
            Spacer(Modifier.weight(1f))
            SmallButton(
                label = stringResource(R.string.music_sticker_randomize),
                onClick = onRandomize
            )
        }
    }
}

// ── Combo content ──

@Composable
fun ComboNoteContent(
    onSelect: (MusicCompositeShapeSpec) -> Unit
) {
    val context = LocalContext.current
    // Keyed on context, so the asset load runs once per context, not on every recomposition. If
    // the load throws, the error is logged and an empty combo document is parsed instead, leaving
    // the grid blank rather than crashing.
    val library = remember(context) {
        runCatching { MusicComboLibraryLoader.load(context.assets) }
            .onFailure { Log.e("MusicSticker", "loadCombo failed", it) }
            .getOrElse { MusicComboLibraryLoader.parse("""{"version":1,"combos":[]}""") { true } }
    }

    // Two fixed columns in a 172dp box, which is the panel's 220dp minus the 48dp tab row. Rows
    // beyond that height scroll.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .height(172.dp)
    ) {
        // Lazy grids reject duplicate keys, so every spec id in the library must be unique. Each
        // cell is twice as wide as it is tall and inset 8dp around the preview.
        items(library.shapes, key = { it.id }) { spec ->
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 5.dp)
                    .fillMaxWidth()
                    .aspectRatio(2f)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFFD8D4CE))
                    .border(0.8.dp, Color(0xFFE5DED2), RoundedCornerShape(10.dp))
                    .clickable { onSelect(spec) }
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                MusicCompositeStickerPreview(spec = spec)
            }
        }
    }
}

// ── Controls ──

@Composable
fun SliderRow(
    label: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
    format: String = "%.0f"
) {
    // The value is clamped for display only. For example, a count of 30 shows the thumb and the
    // label at 24, but the caller's value stays 30 until the user drags.
    val v = value.coerceIn(range)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.width(56.dp),
            color = Color(0x9E000000),
            fontSize = 16.sp
        )
        // Drag events go straight to the callback without clamping or rounding. Rounding, as for
        // count, is left to the caller's lambda.
        Slider(
            value = v,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            valueRange = range.start..range.endInclusive,
            colors = SliderDefaults.colors(
                thumbColor = Color(0xFF333333),
                activeTrackColor = Color(0xFF333333),
                inactiveTrackColor = Color(0xFFD9D9D9)
            )
        )
        // The label formats the clamped value. With "%.0f", 27.6 shows as "28" while the count
        // callback would truncate 27.6 to 27. String.format uses the default locale.
        Text(
            text = String.format(format, v),
            modifier = Modifier.width(42.dp),
            color = Color(0x9E000000),
            fontSize = 14.sp,
            textAlign = TextAlign.End
        )
    }
}

/**
 * The padding comes after clickable, so the 18dp side margins are part of the tap target.
 */
@Composable
fun SmallButton(
    label: String,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(28.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(Color(0xFFFF834F))
            .clickable { onClick() }
            .padding(horizontal = 18.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = label, color = Color.White, fontSize = 13.sp)
    }
}

/** Composite preview — parts stacked in aspect-ratio-correct container. */
@Composable
fun MusicCompositeStickerPreview(
    spec: MusicCompositeShapeSpec,
    tint: Int? = null
) {
    val context = LocalContext.current
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(spec.aspectRatio)
    ) {
        // Parts are drawn in list order, each filling the whole box, so later children sit on top
        // of earlier ones.
        for (part in spec.children) {
            // Decoding is remembered per asset name. A missing file throws inside runCatching, and
            // BitmapFactory returns null for undecodable data; either way the result is null and
            // that part is silently skipped.
            val bmp = remember(part.asset) {
                runCatching {
                    context.assets.open("music_combo/${part.asset}.webp").use {
                        BitmapFactory.decodeStream(it)
                    }
                }.getOrNull()
            }
            if (bmp != null) {
                // lockColor always wins and keeps the part's own color. Otherwise a non-null tint
                // applies, so tint 0xFF0000FF turns the part blue, and with no tint the part falls
                // back to its defaultColor.
                val ic = when {
                    part.lockColor -> parseColorOrWhite(part.defaultColor)
                    tint != null -> Color(tint)
                    else -> parseColorOrWhite(part.defaultColor)
                }
                Image(
                    bitmap = bmp.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    colorFilter = ColorFilter.tint(ic)
                )
            }
        }
    }
}

/**
 * Color.parseColor throws on strings it cannot read, and runCatching turns any such failure into
 * white, so a malformed color makes a tinted part render white.
 */
fun parseColorOrWhite(s: String): Color {
    return runCatching { Color(android.graphics.Color.parseColor(s)) }.getOrDefault(Color.White)
}
