/*
 * Runs when an editor panel tab is selected. It shows only the side panel that matches the tab's
 * panel, tells the view model which panel is now selected, and looks up the settings entry at the
 * tab's index in the activity's lazily built list. When that entry exists, the canvas paint mode
 * is set from it before the entry is activated.
 */
package app.editor.coroutines;

import app.listeners.LifecycleListener;

import kotlin.jvm.functions.Function2;

import com.soltarex.dooo0t.editor.DotCanvasView;
import com.soltarex.dooo0t.editor.DotEditorActivity;

import dot.editor.state.EditorAction;
import dot.editor.state.EditorPanel;

import editor.panel.EditorPanelTabItem;

import kotlin.Unit;

import java.util.List;

/** Panel tab selection forwarder. */
@SuppressWarnings("unchecked")
public final class DotPanelSelectedHandler implements Function2<EditorPanelTabItem, Integer, Unit> {
    public final Object receiver;

    public DotPanelSelectedHandler(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Unit invoke(EditorPanelTabItem tab, Integer idx) {
        DotEditorActivity a = (DotEditorActivity) this.receiver;
        EditorPanel panelId = (EditorPanel) tab.panel;
        PanelVisibility.applyModeVisibility(a, panelId);
        a.getViewModel().onAction(new EditorAction.SelectPanel(panelId));
        // getOrNull returns null for an index outside the list, so a tab with no settings entry
        // skips the paint-mode and activation steps.
        LifecycleListener ds = (LifecycleListener) kotlin.collections.CollectionsKt.getOrNull((List) a.settingsLazy.getValue(), idx.intValue());
        if (ds != null) {
            DotCanvasView dotCanvasView = a.getBinding().canvasView;
            dotCanvasView.setPaintMode(ds.usesPaintMode());
            DotCanvasView activeCanvas = a.getBinding().canvasView;
            a.getViewModel();
            ds.onActivate();
        }
        return Unit.INSTANCE;
    }
}
