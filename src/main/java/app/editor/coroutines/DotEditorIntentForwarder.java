package app.editor.coroutines;

import com.soltarex.dooo0t.editor.DotEditorViewModel;
import dot.editor.state.EditorAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to onAction on one view model. The name and signature strings identify the
 * reference for equality and reflection, while the call itself goes through invoke.
 */
public final class DotEditorIntentForwarder extends FunctionReferenceImpl implements Function1 {
    public DotEditorIntentForwarder(DotEditorViewModel editorViewModel) {
        super(1, editorViewModel, DotEditorViewModel.class, "onAction", "onAction(Ldot/editor/state/EditorAction;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not an EditorAction fails this cast, and the call always returns
        // Unit.
        EditorAction p0 = (EditorAction) obj;
        ((DotEditorViewModel) this.receiver).onAction(p0);
        return Unit.INSTANCE;
    }
}
