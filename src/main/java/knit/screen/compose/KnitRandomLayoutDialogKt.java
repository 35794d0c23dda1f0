/*
 * Shows a confirmation dialog for randomizing the template layout. confirmDialog works out which
 * callbacks changed and skips when neither did. Otherwise it opens a Dialog whose content,
 * ConfirmDialogContent, renders a glass confirm dialog with a title, a message and two buttons.
 * The cancel callback also serves as the dismiss request, so a back press, an outside tap and the
 * cancel button all run it.
 */
package knit.screen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import com.soltarex.dooo0t.R;

import editor.compose.EditorGlassDialogs;

import kotlin.jvm.functions.Function0;

/** 随机布局确认对话框。 */
public final class KnitRandomLayoutDialogKt {
    public static final void confirmDialog(Function0<kotlin.Unit> onCancel, Function0<kotlin.Unit> onConfirm, Composer composer, final int i) {
        int i2;
        Composer composer2;
        // Opens a restart group; endRestartGroup below closes it on both the skip and the draw
        // path.
        Composer composerStartRestartGroup = composer.startRestartGroup(-1576595610);
        // When bits 6 are unset, the caller did not report onCancel, so it is compared here: 4
        // means changed and 2 means the same.
        if ((i & 6) == 0) {
            composer2 = composerStartRestartGroup;
            i2 = (composerStartRestartGroup.changedInstance(onCancel) ? 4 : 2) | i;
        } else {
            composer2 = composerStartRestartGroup;
            i2 = i;
        }
        // Bits 48 play the same role for onConfirm, giving 32 when it changed and 16 when it is
        // the same.
        if ((i & 48) == 0) {
            i2 |= composer2.changedInstance(onConfirm) ? 32 : 16;
        }
        // Skips only when both callbacks are reported unchanged and bit 1 is clear: 2 | 16 = 18,
        // and 18 & 19 = 18.
        if ((i2 & 19) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1576595610, i2, -1, "com.soltarex.dooo0t.knit.screen.compose.KnitRandomLayoutConfirmDialog (KnitRandomLayoutConfirmDialog.kt:19)");
            }
            // Every property but usePlatformDefaultWidth is at its default; that one is false, so the dialog takes its content's width. (i2 & 14) forwards onCancel's
            // flags; 432 marks the properties and content as static.
            AndroidDialog_androidKt.Dialog(onCancel, new DialogProperties(true, true, androidx.compose.ui.window.SecureFlagPolicy.Inherit, false, true), (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer2, -1589733393, true, new ConfirmDialogContent(onCancel, onConfirm)), composer2, (i2 & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // On recomposition, the scope reruns through a CallbackComposable built from the same
            // callbacks and the original flags i.
            scopeUpdateScopeEndRestartGroup.updateScope(new CallbackComposable(onCancel, onConfirm, i, 1));
        }
    }

    /** 对话框内容：标题、说明以及取消 / 确认按钮。 */
    static final class ConfirmDialogContent implements kotlin.jvm.functions.Function2 {
        final Function0 onCancel;
        final Function0 onConfirm;

        ConfirmDialogContent(Function0 onCancel, Function0 onConfirm) {
            this.onCancel = onCancel;
            this.onConfirm = onConfirm;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int intValue = ((Number) obj2).intValue();
            // Same skip rule as the icon lambda: low bits equal to 2 together with a skipping
            // composer reuse the prior output.
            if ((intValue & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1589733393, intValue, -1, "com.soltarex.dooo0t.knit.screen.compose.KnitRandomLayoutConfirmDialog.<anonymous> (KnitRandomLayoutConfirmDialog.kt:24)");
                }
                // Resource strings for the title, message, cancel text and confirm text are passed
                // in that order, followed by the two callbacks for the buttons.
                EditorGlassDialogs.glassConfirmDialog(StringResources_androidKt.stringResource(R.string.knit_random_layout_confirm_title, composer, 0), StringResources_androidKt.stringResource(R.string.knit_random_layout_confirm_message, composer, 0), StringResources_androidKt.stringResource(R.string.knit_random_layout_confirm_cancel, composer, 0), StringResources_androidKt.stringResource(R.string.knit_random_layout_confirm_ok, composer, 0), this.onCancel, this.onConfirm, null, composer, 0, 64);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
