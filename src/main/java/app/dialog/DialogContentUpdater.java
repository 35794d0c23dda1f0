/*
 * A no-argument action that binds the owner's buttons through bindContent and returns Unit.
 */
package app.dialog;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DialogContentUpdater extends Lambda implements Function0 {
    public final AlertDialogController owner;

    public DialogContentUpdater(AlertDialogController controller) {
        super(0);
        this.owner = controller;
    }

    @Override
    public final Object invoke() {
        // A missing window or content layout makes this call a no-op.
        AlertDialogController.bindContent(owner);
        return Unit.INSTANCE;
    }
}
