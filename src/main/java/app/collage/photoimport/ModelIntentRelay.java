package app.collage.photoimport;

import function.Function1;

import com.soltarex.collage.CollageEditorViewModel;
import com.soltarex.collage.mvi.CollageEditorIntent;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

/**
 * Forwards to onIntent just as ModelIntentForwarder does, with the view model as the bound
 * receiver.
 */
public final class ModelIntentRelay extends FunctionReferenceImpl implements Function1 {
    public ModelIntentRelay(CollageEditorViewModel vm) {
        super(1, vm, CollageEditorViewModel.class, "onIntent", "onIntent(Lcom/soltarex/collage/mvi/CollageEditorIntent;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        ((CollageEditorViewModel) this.receiver).onIntent((CollageEditorIntent) p1);
        return Unit.INSTANCE;
    }
}
