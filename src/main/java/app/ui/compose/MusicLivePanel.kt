/*
 * Renders a fixed-height settings panel of three labelled switch rows followed by a hint text. The
 * first row's switch is always enabled and reports through finish. The other two rows are enabled
 * only while enable is true. The panel keeps no state of its own: each switch shows the Boolean
 * passed in and hands every toggle to a caller callback, so the caller must recompose with the new
 * value for a switch to move.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltarex.music2.R

/**
 * Draws one row with the title on the left and a switch pushed to the right edge; enable sets both
 * the switch's enabled state and which of two text colors the title uses.
 */
@Composable
fun LiveSwitchRow(
    title: String,
    initChecked: Boolean,
    enable: Boolean,
    result: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = 16.sp,
            color = if (enable) Color(0xFF4A4A4A) else Color(0xFFB0A898)
        )
        // The weighted spacer takes up all the leftover width, so the switch stays at the end of
        // the row whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))
        // checked comes straight from initChecked, and onCheckedChange only forwards the requested
        // value, so a toggle shows only after the caller passes the new value back in.
        Switch(
            checked = initChecked,
            onCheckedChange = result,
            enabled = enable,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color(0xFF2C2C2C),
                checkedTrackColor = Color(0xFFC7FEF8),
                uncheckedThumbColor = Color(0xFF888880),
                uncheckedTrackColor = Color(0xFFE5DED2)
            )
        )
    }
}

@Composable
fun MusicLivePanel(
    enable: Boolean,
    enableAnimation: Boolean,
    enableSticker: Boolean,
    finish: (Boolean) -> Unit,
    enableAnimationListener: (Boolean) -> Unit,
    enableStickerListener: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
            .background(Color(0xFFFFFCF7)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This row is always enabled, so the main toggle can still be turned back on after it has
        // disabled the rows below.
        LiveSwitchRow(stringResource(R.string.music_live_toggle), enable, true, finish)
        // Both animation rows take enable as their enabled flag, so they grey out and ignore taps
        // while the main toggle is off.
        LiveSwitchRow(stringResource(R.string.music_live_player_animation), enableAnimation, enable, enableAnimationListener)
        LiveSwitchRow(stringResource(R.string.music_live_sticker_animation), enableSticker, enable, enableStickerListener)
        Text(
            text = stringResource(R.string.music_live_hint),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            fontSize = 13.sp,
            color = Color(0xFF888880)
        )
    }
}
