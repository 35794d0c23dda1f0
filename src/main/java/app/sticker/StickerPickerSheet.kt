/*
 * Shows a fixed-height sticker picker that lists the single-kind stickers from MusicStickerCatalog
 * in a four-column grid and passes the chosen sticker's index to the caller.
 * MusicStickerPickerSheet filters the catalog, draws a header with a back control and a title, and
 * builds one StickerAssetCard per sticker. Taps leave only through onSelect or onDismiss, and the
 * sheet keeps no state of its own.
 */
package app.sticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltarex.music2.R

/**
 * onSelect receives the sticker's own index field, not its position in the filtered list, so
 * dropping the non-single stickers does not shift the values callers get.
 */
@Composable
internal fun MusicStickerPickerSheet(
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Only single stickers are offered in the picker.
    val stickers = MusicStickerCatalog.stickers.filter { it.kind == StickerKind.SINGLE }
    // The 220dp total is the 52dp header plus the 168dp grid, so changing one height without the
    // other leaves a gap or clips the grid.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
            .background(Color(0xFFFFFCF7)),
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
        ) {
            // The 44dp box gives the "<" glyph a tap area larger than the text itself.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp)
                    .size(44.dp)
                    .clickable { onDismiss() },
                contentAlignment = Alignment.CenterStart,
            ) {
                Text("<", color = Color(0xFF2C2C2C), fontSize = 26.sp)
            }
            Text(
                text = stringResource(R.string.music_sticker_picker_title),
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF2C2C2C),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
        // With 78dp cards and 10dp spacing, two rows (78+10+78=166dp) fit in 168dp, and further
        // rows scroll. Each card's description is the title plus a 1-based number, so index 0
        // reads as "title 1".
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier
                .fillMaxWidth()
                .height(168.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = {
                items(stickers) { sticker ->
                    StickerAssetCard(
                        asset = sticker,
                        title = stringResource(R.string.music_sticker_picker_title) + " ${sticker.index + 1}",
                        onClick = { onSelect(sticker.index) },
                    )
                }
            },
        )
    }
}

@Composable
fun StickerAssetCard(
    asset: MusicStickerAsset,
    title: String,
    onClick: () -> Unit,
) {
    // The clip comes before the background and the clickable, so the fill and the touch ripple
    // both follow the 6dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(78.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color(0xFFD8D4CE))
            .border(0.8.dp, Color(0xFFE5DED2), RoundedCornerShape(6.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // The white tint replaces the drawable's own colours, and the 12dp padding insets the
        // image inside the grey card.
        Image(
            painter = painterResource(asset.drawableRes),
            contentDescription = title,
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}
