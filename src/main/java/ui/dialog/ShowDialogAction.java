/*
 * Prepares a message dialog as a Function7. It casts the context, the confirm and cancel
 * callbacks, the title and the message, and unboxes and drops the two Integers. It builds a
 * MessageDialog from DialogInfo(title, message, 9), and only when the context is an Activity that
 * is not finishing does it store that dialog in PermissionUtils.dialog and run onConfirm.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;

import app.dialog2.DialogInfo;

import app.permission.PermissionUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function7;

import kotlin.jvm.functions.Function0;

public final class ShowDialogAction implements Function7<Object, Object, Object, Object, Object, Object, Object, Unit> {
    @Override
    public final Unit invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        // A wrong argument type throws ClassCastException, and a null in either Integer slot
        // throws on unboxing.
        Context context = (Context) obj;
        Function0 onConfirm = (Function0) obj2;
        Function0 onCancel = (Function0) obj3;
        String title = (String) obj4;
        String message = (String) obj5;
        ((Integer) obj6).intValue();
        ((Integer) obj7).intValue();
        MessageDialog messageDialog = new MessageDialog(context, new DialogInfo(title, message, 9));
        if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
            PermissionUtils.INSTANCE.getClass();
            PermissionUtils.dialog = messageDialog;
            onConfirm.invoke();
        }
        return Unit.INSTANCE;
    }
}
