/*
 * Shows exactly one of the four side panels for the selected editor panel and hides the others. A
 * panel id outside those four hides all of them.
 */
package app.editor.coroutines;

import com.soltarex.dooo0t.editor.DotEditorActivity;

import dot.editor.state.EditorPanel;

/** Toggles the visibility of contextual side panels (layout/background/dots/live). */
public final class PanelVisibility {
    public static final void applyModeVisibility(DotEditorActivity a, EditorPanel panelId) {
        boolean isLayout = panelId == EditorPanel.LAYOUT;
        // 0 and 8 are View.VISIBLE and View.GONE, so hidden panels take up no layout space.
        a.getBinding().layoutPanel.setVisibility(isLayout ? 0 : 8);
        boolean isBackground = panelId == EditorPanel.BACKGROUND;
        a.getBinding().backgroundPanel.setVisibility(isBackground ? 0 : 8);
        boolean isDots = panelId == EditorPanel.DOTS;
        a.getBinding().dotPanel.setVisibility(isDots ? 0 : 8);
        boolean isLive = panelId == EditorPanel.LIVE;
        a.getBinding().livePhotoPanel.setVisibility(isLive ? 0 : 8);
    }
}
