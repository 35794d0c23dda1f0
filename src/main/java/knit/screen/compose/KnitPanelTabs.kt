/*
 * Draws a horizontally scrollable row of text tabs from an EditorPanelTabState and turns a tap on
 * any tab into a SelectPanel action for that tab's panel. Each label comes from a per-panel string
 * that switches to a different resource when the tab is selected. An item's own title resource is
 * used only for the EDIT_MATERIAL case.
 */
package knit.screen.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.knit2.EditorAction2
import app.knit2.EditorPanel
import com.soltarex.dooo0t.R
import editor.panel.EditorPanelTabState

@Composable
internal fun KnitPanelTabs(
    tabs: EditorPanelTabState<EditorPanel>,
    onTabSelected: (EditorAction2) -> Unit,
) {
    // Remembered so that the scroll position survives recomposition while the row is wider than
    // the sheet.
    val scrollState = rememberScrollState()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .horizontalScroll(scrollState),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        tabs.items.forEachIndexed { index, item ->
            if (index > 0) {
                Spacer(Modifier.width(8.dp))
            }
            KnitTextTab(
                label = stringResource(
                    when (item.panel) {
                        EditorPanel.MATERIAL_LIBRARY ->
                            if (item.selected) R.string.knit_panel_material_selected else R.string.knit_panel_material

                        EditorPanel.TEMPLATE ->
                            if (item.selected) R.string.knit_panel_template_selected else R.string.knit_panel_template

                        EditorPanel.ADJUST ->
                            if (item.selected) R.string.knit_panel_adjust_selected else R.string.knit_panel_adjust

                        // EDIT_MATERIAL has no selected variant and falls back to the item's own
                        // titleRes.
                        EditorPanel.EDIT_MATERIAL -> item.titleRes
                    },
                ),
                selected = item.selected,
                onClick = { onTabSelected(EditorAction2.SelectPanel(item.panel)) },
            )
        }
    }
}
