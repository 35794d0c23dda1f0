/*
 * Captures the arguments of a two-button confirm dialog so Compose can call it again. invoke casts
 * its first argument to the Composer, unboxes and drops the Integer, and passes the four stored
 * texts, the confirm and cancel callbacks and the modifier to
 * EditorGlassDialogs.ConfirmDialogContent. changedFlags is forwarded with bit 0 set through
 * updateChangedFlags, and defaultBits is forwarded as is.
 */
package editor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class DialogContentWrapper implements Function2 {
    public final String titleText;
    public final String subtitleText;
    public final String bodyText;
    public final String descriptionText;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultBits;

    public DialogContentWrapper(String titleText, String subtitleText, String bodyText, String descriptionText, Function0 onConfirm, Function0 onCancel, Modifier modifier, int changedFlags, int defaultBits) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.descriptionText = descriptionText;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.titleText;
        String str2 = this.subtitleText;
        String str3 = this.bodyText;
        String str4 = this.descriptionText;
        Function0 onConfirm = this.onConfirm;
        Function0 onCancel = this.onCancel;
        Modifier modifier = this.modifier;
        int defaultBits = this.defaultBits;
        // The casts throw ClassCastException if the arguments are not a Composer and an Integer,
        // and a null Integer throws on unboxing.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: changedFlags 0 is sent as updateChangedFlags(1).
        EditorGlassDialogs.ConfirmDialogContent(str, str2, str3, str4, onConfirm, onCancel, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
