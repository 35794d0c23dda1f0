package app.collage.photoimport;

import function.Function1;

import com.soltarex.collage.CollageEditorViewModel;
import com.soltarex.collage.mvi.CollageEditorIntent;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

/**
 * Function reference adapter for {@link CollageEditorViewModel#onIntent}.
 */
public final class ModelIntentForwarder extends FunctionReferenceImpl implements Function1 {
    public ModelIntentForwarder(CollageEditorViewModel vm) {
        // Arity 1 and the descriptor string must stay in step with onIntent's single
        // CollageEditorIntent parameter.
        super(1, vm, CollageEditorViewModel.class, "onIntent", "onIntent(Lcom/soltarex/collage/mvi/CollageEditorIntent;)V", 0);
    }

    /**
     * p1 must be a CollageEditorIntent, or the cast fails.
     */
    @Override
    public Object invoke(Object p1) {
        ((CollageEditorViewModel) this.receiver).onIntent((CollageEditorIntent) p1);
        return Unit.INSTANCE;
    }
}
