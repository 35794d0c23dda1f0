/*
 * Renders an edit panel for a music sticker with a header (back, title, confirm), a size slider
 * row and a color row. The panel keeps no state of its own: size and color arrive as parameters,
 * and every change leaves through callbacks, so the slider and swatch only move when the caller
 * passes the new values back in. The incoming size is clamped to a range chosen by isCombo.
 * Tapping the swatch invokes a StickerActionCallback built from the current color.
 */
package app.sticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltarex.common.R as CommonR
import com.soltarex.music2.R

@Composable
fun MusicStickerEditPanel(
    color: Int,
    value: Float,
    isCombo: Boolean = false,
    canReset: Boolean = false,
    onValueChange: (Float) -> Unit,
    onColorSelected: (Int) -> Unit,
    onResetColor: () -> Unit = {},
    onBack: () -> Unit,
    onConfirm: () -> Unit
) {
    val context = LocalContext.current
    // Combo stickers allow a larger size range than single stickers
    val sliderRange = if (isCombo) 100f..500f else 42f..260f
    // The clamp affects only what is displayed: a single sticker stored at 300 shows as 260, and a
    // combo at 80 shows as 100. The caller's stored value stays unchanged until the user drags,
    // because only onValueChange reports back.
    val coercedValue = value.coerceIn(sliderRange.start, sliderRange.endInclusive)
    // This family is rebuilt on every recomposition and is used by the back glyph; the title
    // creates an equal family inline.
    val pixelFont = FontFamily(Font(CommonR.font.fusion_pixel))
    
    // Keying on color rebuilds the callback whenever the color changes, so it always carries the
    // current one. If the caller passes a new onColorSelected lambda on every recomposition, the
    // callback is rebuilt each time.
    val stickerActionCallback = remember(context, color, onColorSelected) {
        // The argument is cast to Int, so a null or non-Int value throws ClassCastException here
        // instead of reaching onColorSelected.
        StickerActionCallback(context, color) { c: Any? -> onColorSelected(c as Int) }
    }
    
    // The fixed 220dp height leaves empty space at the bottom, because the three rows total 136dp
    // (44 + 48 + 44) and Arrangement.Top packs them upward.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
            .background(Color(0xFFFFFCF7)),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "〈",
                color = Color(0x9E000000),
                fontFamily = pixelFont,
                fontSize = 22.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .width(48.dp)
                    .clickable(onClick = onBack)
            )
            // weight(1f) takes the width left between the 48dp back glyph and the 48dp confirm
            // box, so the title stays centred between them.
            Text(
                text = stringResource(R.string.music_sticker_edit_title),
                color = Color(0xFF2C2C2C),
                fontFamily = FontFamily(Font(CommonR.font.fusion_pixel)),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f)
            )
            // Confirm passes no values, because the caller has already received every size and
            // color change through the callbacks.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clickable(onClick = onConfirm),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_music_confirm),
                    contentDescription = stringResource(R.string.music_confirm),
                    modifier = Modifier.size(22.dp)
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.music_sticker_size),
                color = Color(0x9E000000),
                fontSize = 16.sp,
                modifier = Modifier.width(56.dp)
            )
            // The slider has no steps, so it reports fractional values continuously while
            // dragging.
            Slider(
                value = coercedValue,
                onValueChange = onValueChange,
                valueRange = sliderRange,
                colors = SliderDefaults.colors(
                    thumbColor = Color(0xFF333333),
                    activeTrackColor = Color(0xFF333333),
                    inactiveTrackColor = Color(0xFFD9D9D9)
                ),
                modifier = Modifier.weight(1f)
            )
            // Rounding applies to the label only: a value of 137.6 displays as "138", while
            // onValueChange still received 137.6. format uses the default locale.
            Text(
                text = "%.0f".format(coercedValue),
                color = Color(0x9E000000),
                fontSize = 14.sp,
                textAlign = TextAlign.End,
                modifier = Modifier.width(42.dp)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(
                    if (isCombo) R.string.music_sticker_combo_notes_color
                    else R.string.music_sticker_color
                ),
                color = Color(0x9E000000),
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            // The reset chip appears only for combo stickers with canReset set, so in every other
            // case the panel never calls onResetColor.
            if (isCombo && canReset) {
                Text(
                    text = stringResource(R.string.music_sticker_combo_reset_color),
                    color = Color(0xFF2C2C2C),
                    fontSize = 13.sp,
                    modifier = Modifier
                        .clip(RoundedCornerShape(999.dp))
                        .border(1.dp, Color(0xFFD8D4CE), RoundedCornerShape(999.dp))
                        .clickable(onClick = onResetColor)
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            // color is passed to Color(Int), which reads it as packed ARGB, so a value whose alpha
            // byte is zero draws a transparent swatch inside the grey border.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(Color(color))
                    .border(1.dp, Color(0xFFD9D9D9), CircleShape)
                    .clickable { stickerActionCallback.invoke() }
            )
        }
    }
}
