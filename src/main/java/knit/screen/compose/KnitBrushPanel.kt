/*
 * Builds the knit editor's brush settings panel as Compose UI that reads a KnitEditorState and
 * sends user choices back through onAction as EditorAction2 values. KnitBrushPanel either hands
 * over entirely to the style picker or stacks a header, a style row and two sliders, with one-dp
 * dividers between them. The header hosts a classic KnitBrushPreviewView through AndroidView and
 * passes it the overlay and a height-based scale. Sizes come from shared private constants, and
 * colors come from color resources.
 */
package knit.screen.compose

import android.graphics.Color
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.knit.BrushCategory
import app.knit2.EditorAction2
import knit.brush.KnitBrushPreviewView
import app.knit2.KnitEditorState
import app.overlay.Overlay
import com.soltarex.dooo0t.R

@Composable
fun KnitBrushPanel(
    state: KnitEditorState,
    overlay: Overlay,
    viewsHeight: Float,
    onAction: (EditorAction2) -> Unit,
) {
    // While the picker is open, it replaces the whole panel, and the early return keeps the header
    // and sliders out of the composition.
    if (state.isBrushStylePickerOpen) {
        stylePickerPanel(state, onAction)
        return
    }

    val isBasicBrush = state.selectedBrushType.category == BrushCategory.BASIC
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        KnitBrushPanelHeader(overlay, viewsHeight)
        KnitBrushPanelDivider()
        KnitBrushStyleRow(onAction)
        KnitBrushPanelDivider()
        // The slider displays state.drawUniformity and only sends UpdateDrawUniformity on change,
        // so it moves only once the caller's state reflects the action; it runs from the row's
        // default minimum up to 100.
        KnitSliderRow(
            label = stringResource(R.string.knit_draw_uniformity),
            value = state.drawUniformity,
            max = 100,
            onValueChange = { onAction(EditorAction2.UpdateDrawUniformity(it)) },
        )

        KnitBrushPanelDivider()

        // Thickness uses a narrower range of 20 to 70 and is reported through UpdateDrawSize.
        KnitSliderRow(
            label = stringResource(R.string.knit_draw_thickness),
            value = state.drawSize,
            min = 20,
            max = 70,
            onValueChange = { onAction(EditorAction2.UpdateDrawSize(it)) },
        )
    }
}

/**
 * Draws a full-width one-dp line in the separator color; the panel places one between each pair of
 * rows.
 */
@Composable
fun KnitBrushPanelDivider() {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(DividerHeight)
                .background(colorResource(R.color.knit_separator)),
    )
}

@Composable
fun KnitBrushPanelHeader(
    overlay: Overlay,
    viewsHeight: Float,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(HeaderHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.knit_draw_panel_title),
            color = colorResource(R.color.knit_title),
            fontSize = TitleFontSize,
            fontFamily = pixelFontFamily,
        )
        // The weighted spacer takes all leftover width, which pushes the preview to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        // The update block runs again on every recomposition, so the overlay is reapplied each
        // time the header recomposes.
        AndroidView(
            factory = { context -> KnitBrushPreviewView(context) },
            modifier =
                Modifier
                    .width(SliderWidth)
                    .height(SliderHeight),
            update = { preview ->
                preview.overlay = overlay
                // The scale is taken once, from the first positive value; later ones are ignored.
                if (viewsHeight > 0f && preview.previewScale <= 0f) {
                    preview.previewScale = viewsHeight
                }
                preview.invalidate()
            },
        )
    }
}

/**
 * HeaderHeight also sets the style row's height, and SliderWidth and SliderHeight size the
 * header's preview view.
 */
private val HeaderHeight = 56.dp
private val TitleFontSize = 18.sp
private val SliderWidth = 160.dp
private val SliderHeight = 28.dp
private val HorizontalPadding = 16.dp
private val LabelWidth = 78.dp
private val BodyFontSize = 16.sp
private val VerticalPadding = 8.dp
private val DividerHeight = 1.dp

/**
 * Gives the label a fixed width so rows that use it line up however long the text is.
 */
@Composable
fun KnitBrushPanelLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.width(LabelWidth),
        color = colorResource(R.color.knit_body),
        fontSize = BodyFontSize,
    )
}

@Composable
fun KnitBrushStyleRow(onAction: (EditorAction2) -> Unit) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(HeaderHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        KnitBrushPanelLabel(stringResource(R.string.knit_draw_style))
        Spacer(modifier = Modifier.weight(1f))
        // The 999-dp corner radius is larger than half the height, so the ends are fully round.
        // Clip comes before background and clickable so the fill and the press feedback follow
        // that shape. Padding comes after clickable so the padded area is tappable too.
        Text(
            text = stringResource(R.string.knit_draw_style_choose),
            modifier =
                Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(colorResource(R.color.knit_fill_soft))
                    .clickable { onAction(EditorAction2.OpenBrushStylePicker.INSTANCE) }
                    .padding(horizontal = HorizontalPadding, vertical = VerticalPadding),
            color = colorResource(R.color.knit_body),
            fontSize = BodyFontSize,
        )
    }
}
