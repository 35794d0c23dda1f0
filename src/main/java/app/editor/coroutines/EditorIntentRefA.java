/*
 * Wraps DotEditorViewModel.onAction as a Kotlin Function1. The view model given to the constructor
 * is kept as the reference's receiver and read back on each call.
 */
package app.editor.coroutines;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.DotEditorViewModel;

import kotlin.jvm.internal.FunctionReferenceImpl;

import dot.editor.state.EditorAction;

import kotlin.Unit;

/**
 * Function reference that forwards each EditorAction to DotEditorViewModel.onAction and returns
 * Unit.
 */
public final class EditorIntentRefA extends FunctionReferenceImpl implements Function1 {
    public EditorIntentRefA(DotEditorViewModel viewModel) {
        // Arity 1, plus the method name and JVM signature, describe the referenced member for
        // reflection and reference equality.
        super(1, viewModel, DotEditorViewModel.class, "onAction", "onAction(Ldot/editor/state/EditorAction;)V", 0);
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        // An argument that is not an EditorAction fails this cast with ClassCastException.
        EditorAction editorAction = (EditorAction) obj;
        DotEditorViewModel dotEditorViewModel = (DotEditorViewModel) this.receiver;
        dotEditorViewModel.onAction(editorAction);
        return Unit.INSTANCE;
    }
}
