/*
 * Immutable snapshot of the dot editor screen: the dot state and points, the open panel, export
 * and prewarm flags, export and brush-undo availability, and an optional next sentence word. A
 * change is made by building a new instance, for example through copy$default. equals, hashCode
 * and toString cover all eight fields, so two snapshots with equal contents compare equal.
 */
package dot.editor.state;

import java.util.List;

import app.dots.DotPoint;
import app.dots.DotState;



public final class DotEditorUiState {
    public final DotState dotState;
    public final List<DotPoint> dots;
    public final EditorPanel activePanel;
    public final boolean isExporting;
    public final boolean isPrewarming;
    public final boolean canExport;
    public final boolean canUndoBrush;
    public final String nextSentenceWord;

    public DotEditorUiState(final DotState dotState, final List<DotPoint> dots, final EditorPanel activePanel, final boolean isExporting, final boolean isPrewarming, final boolean canExport, final boolean canUndoBrush, final String nextSentenceWord) {
        this.dotState = dotState;
        this.dots = dots;
        this.activePanel = activePanel;
        this.isExporting = isExporting;
        this.isPrewarming = isPrewarming;
        this.canExport = canExport;
        this.canUndoBrush = canUndoBrush;
        this.nextSentenceWord = nextSentenceWord;
    }

    /**
     * The int argument is ignored; the defaults are DotState(0), an empty list, the LAYOUT panel,
     * all flags false and no next word. The no-argument constructor delegates here.
     */
    public DotEditorUiState(int i) {
        this(new DotState(0), kotlin.collections.CollectionsKt.emptyList(), EditorPanel.LAYOUT, false, false, false, false, null);
    }

    // Each bit of n keeps the matching field of uiState instead of the given value
    public static DotEditorUiState copy$default(DotEditorUiState uiState, DotState dotState, List list, EditorPanel editorPanel, boolean isExporting, boolean isPrewarming, boolean canExport, boolean canUndoBrush, String nextSentenceWord, int n) {
        // Example: n = 0x7E keeps dots, activePanel and the four flags from uiState and takes the
        // passed dotState and nextSentenceWord; n = 0 replaces every field.
        return new DotEditorUiState((n & 0x1) != 0 ? uiState.dotState : dotState, (n & 0x2) != 0 ? uiState.dots : list, (n & 0x4) != 0 ? uiState.activePanel : editorPanel, (n & 0x8) != 0 ? uiState.isExporting : isExporting, (n & 0x10) != 0 ? uiState.isPrewarming : isPrewarming, (n & 0x20) != 0 ? uiState.canExport : canExport, (n & 0x40) != 0 ? uiState.canUndoBrush : canUndoBrush, (n & 0x80) != 0 ? uiState.nextSentenceWord : nextSentenceWord);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DotEditorUiState)) {
            return false;
        }
        final DotEditorUiState uiState = (DotEditorUiState)other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals; the enum panel
        // is compared by identity.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dotState, uiState.dotState)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dots, uiState.dots)) {
            return false;
        }
        if (this.activePanel != uiState.activePanel) {
            return false;
        }
        if (this.isExporting != uiState.isExporting) {
            return false;
        }
        if (this.isPrewarming != uiState.isPrewarming) {
            return false;
        }
        if (this.canExport != uiState.canExport) {
            return false;
        }
        if (this.canUndoBrush != uiState.canUndoBrush) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nextSentenceWord, uiState.nextSentenceWord)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals checks them; a field added to equals must be
        // added here too, or equal states could hash differently.
        int result = this.dotState.hashCode() * 31;
        result = app.hash.HashUtils.combine(this.dots, result, 31);
        result = (this.activePanel.hashCode() + result) * 31;
        result = app.hash.HashUtils.combine(this.isExporting, result, 31);
        result = app.hash.HashUtils.combine(this.isPrewarming, result, 31);
        result = app.hash.HashUtils.combine(this.canExport, result, 31);
        result = app.hash.HashUtils.combine(this.canUndoBrush, result, 31);
        // A null nextSentenceWord contributes 0, matching equals treating two nulls as equal.
        return result + (this.nextSentenceWord == null ? 0 : this.nextSentenceWord.hashCode());
    }

    @Override
    public String toString() {
        return "DotEditorUiState(dotState=" + this.dotState + ", dots=" + this.dots + ", activePanel=" + this.activePanel + ", isExporting=" + this.isExporting + ", isPrewarming=" + this.isPrewarming + ", canExport=" + this.canExport + ", canUndoBrush=" + this.canUndoBrush + ", nextSentenceWord=" + this.nextSentenceWord + ')';
    }

    public DotEditorUiState() {
        this(0);
    }
}
