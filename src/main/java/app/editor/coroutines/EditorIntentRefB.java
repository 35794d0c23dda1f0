/*
 * Wraps DotEditorViewModel.onAction as a one-argument Kotlin function, so each EditorAction it
 * receives goes to the stored view model and Unit comes back.
 */
package app.editor.coroutines;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.DotEditorViewModel;

import kotlin.jvm.internal.FunctionReferenceImpl;

import dot.editor.state.EditorAction;

import kotlin.Unit;

public final class EditorIntentRefB extends FunctionReferenceImpl implements Function1 {
    public EditorIntentRefB(DotEditorViewModel viewModel) {
        // The view model becomes the bound receiver, and the strings name the onAction method and
        // its signature.
        super(1, viewModel, DotEditorViewModel.class, "onAction", "onAction(Ldot/editor/state/EditorAction;)V", 0);
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        EditorAction editorAction = (EditorAction) obj;
        // The receiver is the view model passed to the constructor.
        DotEditorViewModel dotEditorViewModel = (DotEditorViewModel) this.receiver;
        dotEditorViewModel.onAction(editorAction);
        return Unit.INSTANCE;
    }
}
