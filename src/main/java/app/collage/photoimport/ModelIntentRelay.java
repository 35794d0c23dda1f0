package app.collage.photoimport;

import function.Function1;

import com.soltarex.collage.CollageEditorViewModel;
import collage.state.EditorIntent;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

/**
 * Forwards to dispatch just as ModelIntentForwarder does, with the view model as the bound
 * receiver.
 */
public final class ModelIntentRelay extends FunctionReferenceImpl implements Function1 {
    public ModelIntentRelay(CollageEditorViewModel vm) {
        super(1, vm, CollageEditorViewModel.class, "dispatch", "dispatch(Lcollage/state/EditorIntent;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        ((CollageEditorViewModel) this.receiver).dispatch((EditorIntent) p1);
        return Unit.INSTANCE;
    }
}
