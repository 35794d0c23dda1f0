/*
 * Builds a Compose settings panel for positioning a headphones graphic or its cable. A two-tab row
 * switches between the two placements. Below it the panel shows either style, size, angle and
 * depth controls, or cable visibility, color, thickness and bend controls. The caller holds every
 * value, and each control only reports changes through callbacks, so nothing on screen moves until
 * the caller passes the new value back in. SmallButton and SliderRow supply the orange pill button
 * and the labelled slider with a readout used throughout.
 */
package headphones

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
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.headphone.GrabSide
import app.headphone.PlacementKind
import com.soltarex.music2.R

/**
 * Draws a pill-shaped orange button. The 999.dp corner radius is far more than half the 28.dp
 * height, so both ends come out fully round. clip runs before background and clickable so the fill
 * and the touch ripple follow the rounded shape. padding comes after clickable, so the padded area
 * still reacts to taps.
 */
@Composable
fun SmallButton(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(28.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(Color(0xFFFF834F))
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = Color.White, fontSize = 13.sp)
    }
}

/**
 * Draws a label, a slider and a fixed-width numeric readout. value is clamped into range for both
 * the slider and the text, so an out-of-range value shows at the nearest end: depth 30 with range
 * -25..25 displays as 25. The caller's value stays unchanged until the user drags. format is a
 * String.format pattern applied in the default locale, so the decimal separator can vary.
 */
@Composable
fun SliderRow(
    label: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
    format: String = "%.0f",
) {
    Row(modifier = Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = Color(0x9E000000), fontSize = 16.sp, modifier = Modifier.width(80.dp))
        Slider(
            value = value.coerceIn(range),
            onValueChange = onValueChange,
            valueRange = range.start..range.endInclusive,
            colors = SliderDefaults.colors(
                thumbColor = Color(0xFF333333),
                activeTrackColor = Color(0xFF333333),
                inactiveTrackColor = Color(0xFFD9D9D9),
            ),
            modifier = Modifier.weight(1f),
        )
        Text(String.format(format, value.coerceIn(range)), color = Color(0x9E000000), fontSize = 14.sp, textAlign = TextAlign.End, modifier = Modifier.width(42.dp))
    }
}

/**
 * Draws the headphones label, a color swatch and a select button. Tapping the swatch calls
 * onColorSelected with the color it already shows, so it reports the current color rather than
 * picking a new one. Choosing a different style goes through onButtonClick instead.
 */
@Composable
fun StyleRow(
    color: Int,
    onButtonClick: () -> Unit,
    onColorSelected: (Int) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().height(44.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.music_headphones_tab_headphones),
            color = Color(0x9E000000),
            fontSize = 16.sp,
        )
        Spacer(modifier = Modifier.weight(1f))
        // Color(Int) reads color as packed ARGB. The light grey border outlines the circle
        // whatever its fill is.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Color(color))
                .border(1.dp, Color(0xFFD9D9D9), CircleShape)
                .clickable { onColorSelected(color) },
        )
        Spacer(modifier = Modifier.width(8.dp))
        SmallButton(stringResource(R.string.music_headphones_select), onButtonClick)
    }
}

/**
 * Draws a tab label with an underline bar. The bar is always laid out and only turns transparent
 * when the tab is unselected, so the tab keeps the same height in both states while the text color
 * and weight change.
 */
@Composable
fun SubtabItem(label: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val color = if (selected) Color(0xFF2C2C2C) else Color(0xFF888880)
    Column(modifier = modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        Text(
            text = label,
            color = color,
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            modifier = Modifier.padding(vertical = 8.dp),
        )
        Box(
            modifier = Modifier
                .width(28.dp)
                .height(2.dp)
                .background(if (selected) Color(0xFFFF834F) else Color.Transparent),
        )
    }
}

/**
 * Lays out two equal-width tabs using weight(1f). Which tab is selected comes only from placement.
 * A click just calls onSelect, so the highlight moves only after the caller recomposes this row
 * with the new placement.
 */
@Composable
fun SubtabRow(placement: PlacementKind, onSelect: (PlacementKind) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        SubtabItem(
            label = stringResource(R.string.music_headphones_tab_headphones),
            selected = placement == PlacementKind.HEADPHONES,
            onClick = { onSelect(PlacementKind.HEADPHONES) },
            modifier = Modifier.weight(1f),
        )
        SubtabItem(
            label = stringResource(R.string.music_headphones_tab_cable),
            selected = placement == PlacementKind.CABLE,
            onClick = { onSelect(PlacementKind.CABLE) },
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
fun cableVisibilityName(side: GrabSide): String {
    return when (side) {
        GrabSide.BOTH -> stringResource(R.string.music_headphones_cable_both)
        GrabSide.LEFT_ONLY -> stringResource(R.string.music_headphones_cable_left)
        GrabSide.RIGHT_ONLY -> stringResource(R.string.music_headphones_cable_right)
        GrabSide.NONE -> stringResource(R.string.music_headphones_cable_none)
    }
}

/**
 * Draws the cable rows: a pill that opens a visibility menu, a color swatch, and thickness and
 * bend sliders. Every value comes from the caller, and changes go back through the callbacks.
 */
@Composable
fun CableControls(
    side: GrabSide,
    color: Int,
    thickness: Float,
    bend: Float,
    onSideSelected: (GrabSide) -> Unit,
    onColorClick: () -> Unit,
    onColorChange: (Int) -> Unit,
    onThicknessChange: (Float) -> Unit,
    onBendChange: (Float) -> Unit,
) {
    // Holds whether the visibility menu is open. It is local UI state that remember keeps across
    // recompositions, and it is the only state this file owns.
    var expanded by remember { mutableStateOf(false) }
    Row(modifier = Modifier.fillMaxWidth().height(44.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.music_headphones_cable), color = Color(0x9E000000), fontSize = 16.sp)
        Spacer(modifier = Modifier.weight(1f))
        // The outer Box anchors the DropdownMenu to the pill, so the menu opens at the pill's
        // position.
        Box {
            Box(
                modifier = Modifier
                    .height(28.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(Color(0xFFFF834F))
                    .clickable { expanded = true }
                    .padding(horizontal = 18.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(cableVisibilityName(side), color = Color.White, fontSize = 13.sp)
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Lists every GrabSide in declaration order. A choice reports the side and closes
                // the menu in the same click. The pill text changes only once the caller passes
                // the new side back in.
                GrabSide.entries.forEach {
                    DropdownMenuItem(text = { Text(cableVisibilityName(it)) }, onClick = { onSideSelected(it); expanded = false })
                }
            }
        }
    }
    Row(modifier = Modifier.fillMaxWidth().height(44.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.music_headphones_color), color = Color(0x9E000000), fontSize = 16.sp)
        Spacer(modifier = Modifier.weight(1f))
        // Unlike StyleRow's swatch, this one calls onColorClick with no color argument.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Color(color))
                .border(1.dp, Color(0xFFD9D9D9), CircleShape)
                .clickable { onColorClick() },
        )
    }
    // Thickness runs from 1 to 24 and shows whole numbers. Bend runs from 0 to 1 with one decimal,
    // so 0.46 displays as "0.5".
    SliderRow(stringResource(R.string.music_headphones_thickness), thickness, 1f..24f, onThicknessChange, "%.0f")
    SliderRow(stringResource(R.string.music_headphones_bend), bend, 0f..1f, onBendChange, "%.1f")
}

/**
 * Draws the panel at a fixed 220.dp height. The headphone parameters are required, while all cable
 * parameters have defaults, so callers without cable settings can leave them out. The cableColor
 * default of -1 is 0xFFFFFFFF as packed ARGB, which is opaque white.
 */
@Composable
fun MusicHeadphonesPanel(
    color: Int,
    size: Float,
    sizeRange: ClosedFloatingPointRange<Float>,
    angle: Float,
    depth: Float,
    placement: PlacementKind,
    onPlacementSelected: (PlacementKind) -> Unit,
    onColorSelected: (Int) -> Unit,
    onStyleClick: () -> Unit,
    onSizeChange: (Float) -> Unit,
    onAngleChange: (Float) -> Unit,
    onDepthChange: (Float) -> Unit,
    side: app.headphone.GrabSide = app.headphone.GrabSide.BOTH,
    cableColor: Int = -1,
    thickness: Float = 5f,
    bend: Float = 0f,
    onSideSelected: (app.headphone.GrabSide) -> Unit = {},
    onCableClick: () -> Unit = {},
    onCableColorChange: (Int) -> Unit = {},
    onThicknessChange: (Float) -> Unit = {},
    onBendChange: (Float) -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxWidth().height(220.dp), verticalArrangement = Arrangement.Top) {
        SubtabRow(placement, onPlacementSelected)
        // CABLE shows the cable controls. Any other PlacementKind, including HEADPHONES, falls to
        // the else branch and shows the headphone controls.
        when (placement) {
            PlacementKind.CABLE -> CableControls(
                side = side,
                color = cableColor,
                thickness = thickness,
                bend = bend,
                onSideSelected = onSideSelected,
                onColorClick = onCableClick,
                onColorChange = onCableColorChange,
                onThicknessChange = onThicknessChange,
                onBendChange = onBendChange,
            )
            else -> {
                Spacer(modifier = Modifier.height(4.dp))
                StyleRow(color, onStyleClick, onColorSelected)
                // The size range comes from the caller. Angle is fixed to -180..180 and depth to
                // -25..25, and all three show whole numbers.
                SliderRow(stringResource(R.string.music_headphones_size), size, sizeRange, onSizeChange, "%.0f")
                SliderRow(stringResource(R.string.music_headphones_angle), angle, -180f..180f, onAngleChange, "%.0f")
                SliderRow(stringResource(R.string.music_headphones_depth), depth, -25f..25f, onDepthChange, "%.0f")
            }
        }
    }
}
