/*
 * Renders a material picker with a horizontally scrolling row of category chips above a
 * four-column grid of material cards. The category shown comes from the editor state, except that
 * RECENT falls back to OCEAN when it has no entries. A launched effect reports that fallback
 * through onSelect so the state matches what is on screen. Tapping a chip sends SelectCategory and
 * tapping a card sends AddMaterial, so every change flows out through the callback.
 */
package knit.screen.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.knit.IconSpec
import app.knit.KnitMaterialRepository
import app.knit2.EditorAction2
import app.knit2.KnitEditorState
import app.knit2.MaterialCategory

import com.soltarex.dooo0t.R

/**
 * Sets the left-to-right order of the chips; a category missing from this list gets no chip.
 */
private val categories = listOf(
    MaterialCategory.RECENT,
    MaterialCategory.OCEAN,
    MaterialCategory.PATCHWORK,
    MaterialCategory.STAR,
    MaterialCategory.EMBROIDERY,
    MaterialCategory.ANIMAL,
    MaterialCategory.FOOD,
    MaterialCategory.FABRIC_BUTTON,
    MaterialCategory.REAL_BUTTON,
    MaterialCategory.NOTE
)

@Composable
fun KnitMaterialLibraryPanel(
    state: KnitEditorState,
    onSelect: (EditorAction2) -> Unit
) {
    // Read again on every recomposition, and used both for the fallback choice and as a key of the
    // effect below.
    val recentEmpty = KnitMaterialRepository.listByCategory(MaterialCategory.RECENT).isEmpty()
    val selected = state.selectedCategory
    // “最近使用”为空时改为显示 OCEAN 分类
    val category = if (selected == MaterialCategory.RECENT && recentEmpty) {
        MaterialCategory.OCEAN
    } else {
        selected
    }
    // Runs again whenever the selection or RECENT's emptiness changes. For example, selecting
    // RECENT while it is empty gives category OCEAN, so SelectCategory(OCEAN) is sent once; in
    // every other case the two values are equal and nothing is sent.
    LaunchedEffect(selected, recentEmpty) {
        if (category != state.selectedCategory) {
            onSelect.invoke(EditorAction2.SelectCategory(category))
        }
    }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        // 一级分类横向滚动
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .height(44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            categories.forEachIndexed { index, item ->
                if (index > 0) {
                    Spacer(modifier = Modifier.width(12.dp))
                }
                val label = stringResource(item.titleRes)
                // Highlighting follows the derived category, so OCEAN already looks selected
                // before the state catches up.
                KnitChip(
                    label = label,
                    selected = item == category,
                    isPixel = true,
                    onClick = { onSelect.invoke(EditorAction2.SelectCategory(item)) }
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Lists the entries of the derived category, not the raw selection, so the grid and the
        // highlighted chip always agree.
        @Suppress("UNCHECKED_CAST")
        val list = KnitMaterialRepository.listByCategory(category) as List<IconSpec>
        // The hint replaces the grid when the displayed category has no entries, which includes
        // OCEAN after the fallback.
        if (list.isEmpty()) {
            Text(
                text = stringResource(R.string.knit_category_empty_hint),
                color = colorResource(R.color.knit_body),
                fontSize = 14.sp
            )
        } else {
            // The fixed height keeps the panel compact, so the grid scrolls inside 180dp instead
            // of growing with the list.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp),
                contentPadding = PaddingValues(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Adding a card leaves the selected category as it is.
                items(list) { item ->
                    KnitMaterialCard(
                        iconSpec = item,
                        onClick = { onSelect.invoke(EditorAction2.AddMaterial(item)) }
                    )
                }
            }
        }
    }
}
