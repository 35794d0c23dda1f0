package dot.editor.state

import app.dots.DotPoint
import app.dots.DotState

/**
 * Kotlin copy(name = …) for the Java value class DotEditorUiState, which only offers the static
 * masked copy$default. Parameters are named after the fields.
 */
fun DotEditorUiState.copy(
    dotState: DotState = this.dotState, dots: List<DotPoint> = this.dots, activePanel: EditorPanel = this.activePanel,
    isExporting: Boolean = this.isExporting, isPrewarming: Boolean = this.isPrewarming, canExport: Boolean = this.canExport,
    canUndoBrush: Boolean = this.canUndoBrush, nextSentenceWord: String? = this.nextSentenceWord,
): DotEditorUiState = DotEditorUiState(dotState, dots, activePanel, isExporting, isPrewarming, canExport, canUndoBrush, nextSentenceWord)
