package app.collage.photoimport;

import kotlin.jvm.functions.Function1;

import com.soltarex.collage.CollageEditorViewModel;
import collage.state.EditorIntent;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

/**
 * Function reference adapter for {@link CollageEditorViewModel#dispatch}.
 */
public final class ModelIntentForwarder extends FunctionReferenceImpl implements Function1 {
    public ModelIntentForwarder(CollageEditorViewModel vm) {
        // Arity 1 and the descriptor string must stay in step with dispatch's single
        // EditorIntent parameter.
        super(1, vm, CollageEditorViewModel.class, "dispatch", "dispatch(Lcollage/state/EditorIntent;)V", 0);
    }

    /**
     * p1 must be a EditorIntent, or the cast fails.
     */
    @Override
    public Object invoke(Object p1) {
        ((CollageEditorViewModel) this.receiver).dispatch((EditorIntent) p1);
        return Unit.INSTANCE;
    }
}
