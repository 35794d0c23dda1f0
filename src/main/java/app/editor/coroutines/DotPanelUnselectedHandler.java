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
public final class DotPanelUnselectedHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2<EditorPanelTabItem, Integer, Unit> {
    public DotPanelUnselectedHandler(Object receiver) {
        super(2, receiver, PanelVisibility.class, "onDotPanelUnselected",
                "onDotPanelUnselected(Lcom/soltarex/dooo0t/editor/DotEditorActivity;Lcom/soltarex/dooo0t/editor/panel/tab/EditorPanelTabItem;I)V", 1);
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
