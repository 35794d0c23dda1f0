/*
 * Forwards a dialog's dismissal to a Kotlin callback that takes no arguments; onDismiss is invoked
 * without a check, so it must not be null.
 */
package com.soltarex.collage.ui.panel;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final Function0 onDismiss;

    public DismissCallbackListener(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.onDismiss.invoke();
    }
}
