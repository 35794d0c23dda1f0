/*
 * Shared Compose building blocks for the knit screens: a pixel font family, a text tab, a
 * pill-shaped chip, a square material card and a labelled integer slider row. Each composable
 * keeps no state of its own. It draws from its arguments and reports taps or slider moves through
 * its callback, so the caller holds selection and value and recomposes with new arguments.
 */
package knit.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.knit.IconSpec
import com.soltarex.common.R as CommonR
import com.soltarex.dooo0t.R
import kotlin.math.roundToInt

/**
 * Created once at top level and shared by KnitTextTab, and by KnitChip when isPixel is true.
 */
val pixelFontFamily: FontFamily =
    FontFamily(Font(CommonR.font.fusion_pixel))

@Composable
fun KnitTextTab(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Selection changes both colour and weight. Clip comes before clickable so the ripple stays
    // inside the rounded shape, and padding comes after it so the padded area is tappable too.
    Text(
        text = label,
        color = colorResource(if (selected) R.color.knit_title else R.color.knit_body),
        fontSize = 18.sp,
        fontFamily = pixelFontFamily,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        maxLines = 1,
        modifier =
            Modifier
                .clip(RoundedCornerShape(6.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
    )
}

@Composable
fun KnitChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    isPixel: Boolean = false,
) {
    // A null fontFamily leaves the font to the surrounding text style, so only pixel chips
    // override it.
    Text(
        text = label,
        color = if (selected) Color.White else colorResource(R.color.knit_body),
        fontSize = 12.sp,
        fontFamily = if (isPixel) pixelFontFamily else null,
        modifier =
            Modifier
                .clip(RoundedCornerShape(23.dp))
                .background(colorResource(if (selected) R.color.knit_primary else R.color.knit_surface))
                .border(1.dp, colorResource(R.color.knit_separator_strong), RoundedCornerShape(23.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 10.dp, vertical = 5.dp),
    )
}

@Composable
fun KnitMaterialCard(
    iconSpec: IconSpec,
    onClick: () -> Unit,
) {
    // Clip precedes background so the fill takes the rounded corners; the border is drawn with the
    // same 8dp shape.
    Box(
        modifier =
            Modifier
                .size(70.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.knit_surface_card))
                .border(1.dp, colorResource(R.color.knit_separator), RoundedCornerShape(8.dp))
                .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        val drawableRes = iconSpec.drawableRes
        // A drawable takes precedence over a symbol. If neither is set, the card stays empty but
        // still clickable.
        if (drawableRes != null) {
            // contentDescription comes from labelRes, while the symbol branch sets none.
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = stringResource(id = iconSpec.labelRes),
                modifier = Modifier.size(60.dp),
            )
        } else {
            val symbolRes = iconSpec.symbolRes
            if (symbolRes != null) {
                Text(
                    text = stringResource(id = symbolRes),
                    color = colorResource(R.color.knit_body),
                    fontSize = 28.sp,
                )
            }
        }
    }
}

@Composable
fun KnitSliderRow(
    label: String,
    value: Int,
    min: Int = 0,
    max: Int = 99,
    onValueChange: (Int) -> Unit,
) {
    // Reversed bounds are swapped, so min 10 and max 3 give 3..10. Equal bounds 5 and 5 become
    // 5..6.
    val safeMin = minOf(min, max)
    // The slider needs a range of at least one step.
    val safeMax = maxOf(min, max).coerceAtLeast(safeMin + 1)
    // Clamping affects only what is shown; the caller's value is unchanged until a drag calls
    // onValueChange.
    val currentValue = value.coerceIn(safeMin, safeMax)
    // Slider steps counts the stops between the two ends. For 0..99 that is 98, which gives 100
    // positions, one per integer. For 5..6 it is 0.
    val steps = (safeMax - safeMin - 1).coerceAtLeast(0)

    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = colorResource(R.color.knit_body),
            fontSize = 16.sp,
            modifier = Modifier.width(86.dp),
        )
        // Raw floats are rounded and then clamped before reaching the caller, so 41.6 is reported
        // as 42.
        Slider(
            value = currentValue.toFloat(),
            onValueChange = { raw -> onValueChange(raw.roundToInt().coerceIn(safeMin, safeMax)) },
            valueRange = safeMin.toFloat()..safeMax.toFloat(),
            steps = steps,
            modifier = Modifier.weight(1f),
        )
        // Shows the clamped value, so an out-of-range input appears as the nearest bound.
        Text(
            text = currentValue.toString(),
            color = colorResource(R.color.knit_body),
            fontSize = 16.sp,
            textAlign = TextAlign.End,
            modifier = Modifier.width(42.dp),
        )
    }
}
