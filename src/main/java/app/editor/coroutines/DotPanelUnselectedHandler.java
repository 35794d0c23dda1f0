/*
 * Runs when an editor panel tab loses selection. It looks up the settings entry at the same index
 * the selection handler uses and calls its deactivation hook, so an entry activated on selection
 * is torn down when its tab is left. An index with no entry is ignored.
 */
package app.editor.coroutines;

import app.listeners.LifecycleListener;

import kotlin.jvm.functions.Function2;

import com.soltarex.dooo0t.editor.DotCanvasView;
import com.soltarex.dooo0t.editor.DotEditorActivity;

import editor.panel.EditorPanelTabItem;

import kotlin.Unit;

import java.util.List;

/** Panel tab deselection forwarder that runs teardown. */
@SuppressWarnings("unchecked")
public final class DotPanelUnselectedHandler implements Function2<EditorPanelTabItem, Integer, Unit> {
    public final Object receiver;

    public DotPanelUnselectedHandler(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Unit invoke(EditorPanelTabItem tab, Integer idx) {
        DotEditorActivity a = (DotEditorActivity) this.receiver;
        LifecycleListener ds = (LifecycleListener) kotlin.collections.CollectionsKt.getOrNull((List) a.settingsLazy.getValue(), idx.intValue());
        if (ds != null) {
            DotCanvasView dotCanvasView = a.getBinding().canvasView;
            a.getViewModel();
            ds.onDeactivate();
        }
        return Unit.INSTANCE;
    }
}
