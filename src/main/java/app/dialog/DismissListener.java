/*
 * Pushes DISMISS into the controller's events subject when the dialog is dismissed. Through
 * LifecycleMapper, this ends any subscriptions scoped to the controller.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissListener implements android.content.DialogInterface.OnDismissListener {

    public final AlertDialogController owner;

    public DismissListener(AlertDialogController controller) {
        this.owner = controller;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The BehaviorSubject then reports DISMISS from getValue and replays it to late
        // subscribers.
        this.owner.events.onNext(AlertDialogController.DialogEvent.DISMISS);
    }
}
