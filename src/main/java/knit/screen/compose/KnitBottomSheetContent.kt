/*
 * Draws the editor's bottom-sheet content from a KnitEditorState and sends every user choice back
 * through onAction. When the state flags it, a confirm dialog for randomizing the template layout
 * is shown. In draw mode the sheet shows the brush panel, and while a material is being edited it
 * shows the material edit panel. Otherwise it draws a row of three tabs followed by whichever of
 * those panels is active.
 */
package knit.screen.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.knit2.EditorAction2
import app.knit2.EditorPanel
import app.knit2.KnitEditorState
import app.overlay.Overlay
import com.soltarex.dooo0t.R
import editor.panel.EditorPanelTabItem
import editor.panel.EditorPanelTabState

@Composable
internal fun KnitBottomSheetContent(
    state: KnitEditorState,
    overlay: Overlay?,
    height: Float,
    onAction: (EditorAction2) -> Unit,
) {
    // The dialog is composed before the Column and beside the panels rather than in place of them.
    // Dismiss and confirm each send a single action.
    if (state.isRandomLayoutConfirmDialogVisible) {
        KnitRandomLayoutDialogKt.confirmDialog(
            { onAction(EditorAction2.DismissRandomLayoutConfirm.INSTANCE) },
            { onAction(EditorAction2.ConfirmRandomizeTemplateLayout.INSTANCE) },
            currentComposer,
            0,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.knit_surface))
            .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        when {
            // The brush stamp is measured only in draw mode, so it is present here.
            state.isDrawMode -> {
                // With a null overlay nothing is drawn in draw mode, so the sheet body stays empty
                // apart from its padding.
                if (overlay != null) KnitBrushPanel(state, overlay, height, onAction)
            }

            // Material editing replaces the tab row entirely, so no tabs are shown while it is
            // active.
            state.activePanel == EditorPanel.EDIT_MATERIAL -> {
                KnitMaterialEditPanel(
                    state = state,
                    onAction = onAction,
                )
            }

            else -> {
                // Each tab's selected flag is derived from activePanel; for example, with ADJUST
                // active only the third item is selected. Tab taps reach onAction as SelectPanel
                // actions built in KnitPanelTabs.
                KnitPanelTabs(
                    tabs = EditorPanelTabState(
                        listOf(
                            EditorPanelTabItem<EditorPanel>(
                                R.string.knit_panel_material,
                                state.activePanel == EditorPanel.MATERIAL_LIBRARY,
                                EditorPanel.MATERIAL_LIBRARY,
                            ),
                            EditorPanelTabItem<EditorPanel>(
                                R.string.knit_panel_template,
                                state.activePanel == EditorPanel.TEMPLATE,
                                EditorPanel.TEMPLATE,
                            ),
                            EditorPanelTabItem<EditorPanel>(
                                R.string.knit_panel_adjust,
                                state.activePanel == EditorPanel.ADJUST,
                                EditorPanel.ADJUST,
                            ),
                        ),
                    ),
                    onTabSelected = onAction,
                )
                // The tab row above is drawn whichever branch of this when runs.
                when (state.activePanel) {
                    EditorPanel.MATERIAL_LIBRARY -> {
                        KnitMaterialLibraryPanel(
                            state = state,
                            onSelect = onAction,
                        )
                    }

                    EditorPanel.TEMPLATE -> {
                        templatePickerPanel(
                            state = state,
                            onAction = onAction,
                        )
                    }

                    EditorPanel.ADJUST -> {
                        templateAdjustPanel(
                            state = state,
                            onAction = onAction,
                        )
                    }

                    // The outer branch already handles EDIT_MATERIAL, so this arm draws nothing.
                    EditorPanel.EDIT_MATERIAL -> Unit
                }
            }
        }
    }
}
