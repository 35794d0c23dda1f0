/*
 * A Kotlin function reference that binds CollageEditorActivity's static showExitConfirmation to
 * one activity receiver, so invoking it shows that activity's exit confirmation and returns Unit.
 */
package app.collage.photoimport;

import com.soltarex.collage.CollageEditorActivity;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitConfirmationFunction extends FunctionReferenceImpl implements Function0 {
    public ExitConfirmationFunction(Object receiver) {
        super(0, receiver, CollageEditorActivity.class, "showExitConfirmation", "showExitConfirmation()V", 0);
    }

    @Override
    public Object invoke() {
        CollageEditorActivity.showExitConfirmation((CollageEditorActivity) this.receiver);
        return Unit.INSTANCE;
    }
}
