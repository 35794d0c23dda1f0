/*
 * Builds a brush-style picker panel with three stacked parts: a header with a back button and a
 * centered title, a row of category chips, and a two-column grid of preview cards for the styles
 * in the selected category. The panel holds no state of its own. It reads the selected category
 * and brush type from KnitEditorState and sends every tap out as an EditorAction2 through the
 * single onSelect callback. A tap therefore shows up on screen only after the caller updates the
 * state and the panel recomposes.
 */
package knit.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.knit.BrushCategory
import app.knit.BrushStyle
import app.knit2.EditorAction2
import app.knit2.KnitEditorState
import com.soltarex.dooo0t.R

@Composable
fun stylePickerPanel(state: KnitEditorState, onSelect: (EditorAction2) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        styleHeader(onSelect)
        categoryTabs(selected = state.selectedBrushCategory, onSelect = onSelect)
        // The 224dp height caps the grid, and extra cards scroll inside it. After the 8dp top and
        // 16dp bottom padding, 200dp is left, and four 42dp rows plus three 8dp gaps take 192dp.
        // So eight styles show before scrolling is needed.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .height(224.dp),
            contentPadding = PaddingValues(
                top = 8.dp,
                bottom = 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The filter runs again on every recomposition and keeps enum declaration order. A
            // category with no styles gives an empty grid.
            val items = BrushStyle.values().filter { it.category == state.selectedBrushCategory }
            // Items are keyed by enum constant name, which is unique within the enum. Each card
            // keeps a stable identity across recompositions.
            items(items, key = { it.name }) { style ->
                styleCard(
                    style = style,
                    selected = style == state.selectedBrushType,
                    onClick = { onSelect(EditorAction2.SelectBrushType(style)) },
                )
            }
        }
    }
}

@Composable
fun styleHeader(onSelect: (EditorAction2) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Sends the singleton close action. The panel never hides itself and depends on the caller
        // reacting to this action.
        IconButton(
            onClick = { onSelect(EditorAction2.CloseBrushStylePicker.INSTANCE) },
            modifier = Modifier.size(40.dp),
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = stringResource(R.string.knit_brush_style_back_description),
            )
        }
        // The end padding matches the 40dp IconButton width. This centers the title across the
        // full row instead of only the space to the right of the button.
        Text(
            text = stringResource(R.string.knit_brush_style_title),
            modifier = Modifier
                .weight(1f)
                .padding(end = 40.dp),
            color = colorResource(R.color.knit_title),
            fontSize = 16.sp,
            fontFamily = pixelFontFamily,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun categoryTabs(
    selected: BrushCategory,
    onSelect: (EditorAction2) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Draws one chip per BrushCategory constant in declaration order. Exactly one chip shows
        // as selected, the one equal to the current category.
        BrushCategory.values().forEach { category ->
            KnitChip(
                label = stringResource(category.titleRes),
                selected = category == selected,
                onClick = { onSelect(EditorAction2.SelectBrushCategory(category)) },
            )
        }
    }
}

@Composable
fun styleCard(
    style: BrushStyle,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Selection changes two things together: this border color and the border width (2dp when
    // selected, 1dp otherwise).
    val borderColor = colorResource(if (selected) R.color.knit_primary else R.color.knit_separator_strong)
    // The clickable modifier sits before the inner padding, so the whole 42dp card, padding
    // included, reacts to taps. Lace-category cards get their own background color, and all other
    // categories share the default card surface.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(
                if (style.category == BrushCategory.LACE) {
                    colorResource(R.color.knit_surface_card_lace)
                } else {
                    colorResource(R.color.knit_surface_card)
                },
            )
            .border(
                width = if (selected) 2.dp else 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(16.dp),
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        previewStrip(style)
    }
}

@Composable
fun previewStrip(style: BrushStyle) {
    // ContentScale.Fit keeps the preview's aspect ratio inside the card's inner area, which is
    // 30dp tall after the 6dp vertical padding. Every style uses the same content description
    // string.
    Image(
        painter = painterResource(style.previewDrawableRes),
        contentDescription = stringResource(R.string.knit_brush_style_content_description),
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit,
    )
}
