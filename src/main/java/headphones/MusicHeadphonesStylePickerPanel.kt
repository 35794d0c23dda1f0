/*
 * Shows a fixed-height picker for choosing a headphone style. It has a header row with a back
 * glyph and a title, a two-tab row that switches between the over-ear and split families, and a
 * three-column grid of preview cards for the styles in the active family. The panel keeps only the
 * active family tab as its own state. The selected style and both callbacks come from the caller,
 * so a tapped card calls onSelect and is highlighted only once the caller passes that style back
 * in. Every card loads its preview through one process-wide cache keyed by style name.
 */
@file:JvmName("MusicHeadphonesStylePickerPanel")

package headphones

import android.content.res.AssetManager
import android.graphics.Bitmap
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.headphone.HeadphoneFamily
import app.headphone.HeadphoneStyle
import app.media3.LazyTask
import com.soltarex.common.R as CommonR
import com.soltarex.music2.R
import java.util.concurrent.ConcurrentHashMap

/** 像素字体，用于返回箭头与标题。 */
@JvmField
val fontFamily = FontFamily(Font(CommonR.font.fusion_pixel))

/** 按样式名缓存已解码的预览图。 */
private val bitmapCache = ConcurrentHashMap<String, Bitmap>()

@Composable
fun MusicHeadphonesStylePickerPanel(
	selected: HeadphoneStyle,
	onSelect: (HeadphoneStyle) -> Unit,
	onBack: () -> Unit
) {
	val context = LocalContext.current
	// The family tab starts at OVER_EAR and is kept with remember only, so it returns to OVER_EAR
	// whenever the panel leaves composition and comes back.
	var family by remember { mutableStateOf(HeadphoneFamily.OVER_EAR) }
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.height(264.dp)
	) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.height(44.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			Text(
				text = "\u3008",
				modifier = Modifier
					.padding(start = 4.dp)
					.clickable { onBack() }
					.padding(horizontal = 8.dp, vertical = 4.dp),
				color = Color(0xFF2C2C2C),
				fontSize = 22.sp,
				fontFamily = fontFamily
			)
			// Weight 1 gives the title all the width left after the back glyph, and the 40dp end
			// padding moves its centre back toward the middle of the row.
			Text(
				modifier = Modifier
					.weight(1f)
					.padding(end = 40.dp),
				text = stringResource(R.string.music_headphones_picker_title),
				color = Color(0xCC000000),
				fontSize = 16.sp,
				fontWeight = FontWeight.Medium,
				fontFamily = fontFamily,
				textAlign = TextAlign.Center
			)
		}
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.height(44.dp)
		) {
			// Each pair links a family to its tab label. Tapping a tab writes family, which
			// rebuilds the style list below, and only the active tab gets the dark text and the
			// orange underline.
			listOf(
				HeadphoneFamily.OVER_EAR to stringResource(R.string.music_headphones_over_ear),
				HeadphoneFamily.SPLIT to stringResource(R.string.music_headphones_split)
			).forEach { (style, label) ->
				val isSelected = family == style
				Box(
					modifier = Modifier
						.weight(1f)
						.fillMaxWidth()
						.clickable { family = style },
					contentAlignment = Alignment.Center
				) {
					Column(horizontalAlignment = Alignment.CenterHorizontally) {
						Text(
							modifier = Modifier.padding(bottom = 4.dp),
							text = label,
							color = if (isSelected) Color(0xFF2C2C2C) else Color(0xFF888880),
							fontSize = 14.sp,
							fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
						)
						Box(
							modifier = Modifier
								.width(32.dp)
								.height(2.dp)
								.background(if (isSelected) Color(0xFFFF834F) else Color.Transparent)
						)
					}
				}
			}
		}
		// Recomputed only when family changes. After switching to SPLIT, for example, the list
		// holds only the entries whose family is SPLIT, in enum declaration order.
		val list = remember(family) {
			HeadphoneStyle.entries.filter { it.family == family }
		}
		LazyVerticalGrid(
			columns = GridCells.Fixed(3),
			contentPadding = PaddingValues(12.dp),
			verticalArrangement = Arrangement.spacedBy(8.dp),
			horizontalArrangement = Arrangement.spacedBy(8.dp)
		) {
			// A card is highlighted only if it equals the caller's selected style. If that style
			// belongs to the other family, no card in the grid is highlighted.
			items(
				items = list
			) { style ->
				StyleCard(
					style = style,
					selected = style == selected,
					assets = context.assets
				) { onSelect(style) }
			}
		}
	}
}

@Composable
fun StyleCard(
	style: HeadphoneStyle,
	selected: Boolean,
	assets: AssetManager,
	onClick: () -> Unit
) {
	val v = style.name
	// Keyed on the style name, so a card decodes at most once while it stays composed. A recycled
	// cached bitmap is treated as missing, decoded again and overwritten. A null result is not
	// cached, so a later composition tries again. Decoding runs synchronously during composition.
	val bitmap = remember(v) {
		val cached = bitmapCache[v]
		if (cached != null && !cached.isRecycled) return@remember cached
		val decoded = LazyTask(9, assets, style).invoke() as Bitmap?
		if (decoded != null) bitmapCache[v] = decoded
		decoded
	}
	// Clip comes before border and background so all three share the 8dp corners. Padding comes
	// after clickable, so the whole 96dp card takes taps while the image is inset by 10dp.
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.height(96.dp)
			.clip(RoundedCornerShape(8.dp))
			.background(Color(0xFFEBE3D8))
			.border(
				width = if (selected) 1.dp else 0.8.dp,
				color = if (selected) Color(0xFF2C2C2C) else Color(0xFFD8D4CE),
				shape = RoundedCornerShape(8.dp)
			)
			.clickable { onClick() }
			.padding(10.dp),
		contentAlignment = Alignment.Center
	) {
		// With no bitmap the card stays empty but keeps its border and can still be tapped.
		bitmap?.let {
			Image(
				bitmap = it.asImageBitmap(),
				contentDescription = "",
				modifier = Modifier.fillMaxSize(),
				contentScale = ContentScale.Fit
			)
		}
	}
}
