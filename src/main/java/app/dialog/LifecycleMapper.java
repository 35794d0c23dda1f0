/*
 * Maps a dialog lifecycle event to the event that ends its scope, in the way AutoDispose lifecycle
 * mappers do.
 */
package app.dialog;

import app.scope.Mapper;

import com.uber.autodispose.lifecycle.LifecycleEndedException;

public final class LifecycleMapper<E> implements Mapper {
    public static final LifecycleMapper INSTANCE = new LifecycleMapper();

    @Override // app.scope.Mapper
    public Object apply(Object enum_) {
        AlertDialogController.DialogEvent dialogEvent = (AlertDialogController.DialogEvent) enum_;
        // Ordinal 0 is CREATE, which maps to DISMISS. A DISMISS input means the scope has already
        // ended, so it throws LifecycleEndedException.
        if (dialogEvent.ordinal() != 0) {
            throw new LifecycleEndedException();
        }
        return AlertDialogController.DialogEvent.DISMISS;
    }
}
