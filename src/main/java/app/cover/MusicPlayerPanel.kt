/*
 * Draws a stateless control panel: a header row with a title and two pill-shaped buttons, then
 * three labelled sliders for opacity, size and angle. MusicPlayerPanel keeps no state of its own.
 * The caller passes in the current values and gets each change through a callback, so a slider
 * only moves once the caller passes the new value back in. SliderRow is reused for all three
 * sliders, and each call supplies its own range and readout formatter. SmallButton draws both
 * header buttons.
 */
package app.cover

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltarex.music2.R
import kotlin.math.roundToInt

// 播放器面板：上传/选择按钮，以及透明度、大小、角度三个滑杆。
@Composable
fun MusicPlayerPanel(
    onUpload: () -> Unit,
    onSelect: () -> Unit,
    onSizeChange: (Float) -> Unit,
    onAngleChange: (Float) -> Unit,
    onOpacityChange: (Float) -> Unit,
    size: Float,
    angle: Float,
    opacity: Float
) {
    // The fixed 220dp height leaves 32dp spare below the contents, which total 188dp (a 44dp
    // header plus three 48dp slider rows).
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.music_player_title),
                color = Color(0xCC000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            // This weighted spacer takes up all leftover width, so the title stays at the start
            // and both buttons are pushed to the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            SmallButton(
                text = stringResource(R.string.music_player_upload),
                onClick = onUpload
            )

            Spacer(modifier = Modifier.width(8.dp))

            SmallButton(
                text = stringResource(R.string.music_player_select),
                onClick = onSelect
            )
        }

        // Opacity is stored as a 0 to 1 fraction but shown as a percent, so 0.456 becomes 45.6,
        // rounds to 46 and displays as "46%".
        SliderRow(
            label = stringResource(R.string.music_player_opacity),
            value = opacity,
            range = 0f..1f,
            onValueChange = onOpacityChange,
            valueText = { "${(it * 100).roundToInt()}%" }
        )

        // Size is shown as a rounded whole number with no unit, so 37.6 displays as "38".
        SliderRow(
            label = stringResource(R.string.music_player_size),
            value = size,
            range = 0f..100f,
            onValueChange = onSizeChange,
            valueText = { it.roundToInt().toString() }
        )

        // The angle range is centred on zero, so the slider midpoint means no rotation, and a
        // value like -90.4 displays as "-90°".
        SliderRow(
            label = stringResource(R.string.music_player_angle),
            value = angle,
            range = -180f..180f,
            onValueChange = onAngleChange,
            valueText = { "${it.roundToInt()}°" }
        )
    }
}

/**
 * Lays out one slider row: a fixed-width label, a slider that fills the middle, and a fixed-width
 * right-aligned readout formatted by the caller's valueText.
 */
@Composable
fun SliderRow(
    label: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
    valueText: (Float) -> String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 56dp label width keeps all three sliders starting at the same x position,
        // whatever the label length.
        Text(
            text = label,
            modifier = Modifier.width(56.dp),
            color = Color(0x9E000000),
            fontSize = 16.sp
        )

        // 显示值限制在滑杆范围内
        val clamped = value.coerceIn(range)

        // Only the displayed value is clamped, and onValueChange is handed straight through, so
        // whatever the slider reports goes back to the caller unchanged.
        Slider(
            value = clamped,
            onValueChange = onValueChange,
            valueRange = range.start..range.endInclusive,
            modifier = Modifier.weight(1f),
            colors = SliderDefaults.colors(
                thumbColor = Color(0xFF333333),
                activeTrackColor = Color(0xFF333333),
                inactiveTrackColor = Color(0xFFD9D9D9)
            )
        )

        // The readout formats the same clamped value the slider shows, so the text and the thumb
        // position always match.
        Text(
            text = valueText(clamped),
            modifier = Modifier.width(42.dp),
            color = Color(0x9E000000),
            fontSize = 14.sp,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Draws a compact pill button with centred white text that calls onClick when tapped.
 */
@Composable
fun SmallButton(
    text: String,
    onClick: () -> Unit
) {
    // The clip comes before background so the fill takes the rounded shape. The 999dp radius is
    // far more than half the 28dp height, which gives fully round ends. Because clickable comes
    // before padding, the horizontal padding is also part of the tap area.
    Box(
        modifier = Modifier
            .height(28.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(Color(0xFFFF834F))
            .clickable { onClick() }
            .padding(horizontal = 18.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 13.sp
        )
    }
}
