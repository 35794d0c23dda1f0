/*
 * Default dialog action that PermissionUtils installs: a seven-argument Kotlin function that casts
 * its arguments to a context, two callbacks, a title, a message and two numeric button values, and
 * returns Unit without calling either callback.
 */
package app.permission;

import android.content.Context;

import kotlin.jvm.functions.Function7;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DefaultShowDialog extends Lambda implements Function7 {
    public static final DefaultShowDialog DEFAULT = new DefaultShowDialog();
    
    public DefaultShowDialog() {
        super(7);
    }
    
    @Override
    public final Object invoke(Object context, Object confirmCallback, Object cancelCallback, Object title, Object message, Object positiveButtonText, Object negativeButtonText) {
        Context context2 = (Context) context;
        Function0 confirmCallback2 = (Function0) confirmCallback;
        Function0 cancelCallback2 = (Function0) cancelCallback;
        String title2 = (String) title;
        String message2 = (String) message;
        ((Number) positiveButtonText).intValue();
        ((Number) negativeButtonText).intValue();
        return Unit.INSTANCE;
    }
}
