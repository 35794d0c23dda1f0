/*
 * Function reference to a holder's dismiss; when invoked it removes the holder's Compose view and
 * returns Unit.
 */
package app.ascii.sticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public DismissReference(ComposeOverlayHolder receiver) {
        super(0, receiver, ComposeOverlayHolder.class, "dismiss", "dismiss()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ComposeOverlayHolder) receiver).removeComposeView();
        return Unit.INSTANCE;
    }
}
