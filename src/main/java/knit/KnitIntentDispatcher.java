package knit;

import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;

import app.knit2.EditorAction2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 把 Intent 转发给 ViewModel 的 handleIntent。
 */
public final class KnitIntentDispatcher extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    public KnitIntentDispatcher(KnitEditorViewModel model) {
        // Binds this function to handleIntent on the given model; the name and signature string are
        // passed to the superclass.
        super(1, model, KnitEditorViewModel.class, "handleIntent", "handleIntent(Lapp/knit2/EditorAction2;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // Any argument that is not an EditorAction2 throws ClassCastException here.
        EditorAction2 intent = (EditorAction2) p1;
        KnitEditorViewModel vm = (KnitEditorViewModel) this.receiver;
        vm.handleIntent(intent);
        return Unit.INSTANCE;
    }
}
