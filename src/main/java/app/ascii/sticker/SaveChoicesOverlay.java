/*
 * Compose content lambda for the save-choices overlay. On each composition it reads the title, the
 * message and three button labels from the holder's activity resources. It passes them, together
 * with the dismiss, confirm and cancel callbacks, to the overlay composable.
 */
package app.ascii.sticker;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.media3.BackgroundTask;

import com.soltarex.dooo0t.R;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SaveChoicesOverlay implements kotlin.jvm.functions.Function2 {
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;
    public final ComposeOverlayHolder dialog;

    /**
     * The holder supplies the activity used for resource strings; the three callbacks are passed
     * through to the overlay untouched.
     */
    public SaveChoicesOverlay(ComposeOverlayHolder dialogArg, DismissReference onDismissArg,
                       BackgroundTask onConfirmArg, Function0<Unit> onCancelArg) {
        this.dialog = dialogArg;
        this.onDismiss = onDismissArg;
        this.onConfirm = onConfirmArg;
        this.onCancel = onCancelArg;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int num = ((Number) o1).intValue();
        // Under Compose's change bitmask, low bits equal to 2 mean no inputs changed. If the
        // composer also allows skipping, the group is skipped and the previous output is kept.
        if ((num & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls run only while a composition trace is being recorded, and start and end
            // are paired around the content.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1802309921, num, -1, "com.soltarex.dooo0t.ascii.AsciiSaveChoicesController.createOverlayView.<anonymous>.<anonymous> (AsciiSaveChoicesController.kt:70)");
            }
            ComposeOverlayHolder dialogVar = this.dialog;
            String string = dialogVar.activity.getString(R.string.i18_jar_editsave_title);
            String string2 = dialogVar.activity.getString(R.string.i18_jar_editsave_createmessage);
            Context acty = this.dialog.activity;
            SaveChoicesOverlayKt.AsciiSaveChoicesOverlay(string, string2, acty.getString(R.string.i18_jar_editsave_saveasset),
                    acty.getString(R.string.ascii_download_image),
                    acty.getString(R.string.i18_common_cancel),
                    this.onDismiss, this.onConfirm,
                    this.onCancel, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
