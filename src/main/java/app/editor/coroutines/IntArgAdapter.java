/*
 * Adapts an int-taking callback to three uses chosen by kind. Kind 0 forwards the int itself, kind
 * 1 wraps it in a draw-uniformity action, and any other kind wraps it in a template-count action.
 * The delegate is a raw Function1, so nothing here checks that it accepts the argument type the
 * chosen kind passes.
 */
package app.editor.coroutines;

import kotlin.jvm.functions.Function1;

import knit.KnitAction;

import kotlin.Unit;

/**
 * Passes an int to the delegate, either directly or wrapped in an action depending on the kind.
 */
public final class IntArgAdapter implements Function1<Integer, Unit> {
    public final int kind;
    public final Function1 delegate;

    public IntArgAdapter(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Unit invoke(Integer value) {
        int intValue = value;
        switch (kind) {
            case 0:
                delegate.invoke(intValue);
                break;
            case 1:
                KnitAction.UpdateDrawUniformity arg = new KnitAction.UpdateDrawUniformity(intValue);
                delegate.invoke(arg);
                break;
            default:
                delegate.invoke(new KnitAction.UpdateTemplateCount(intValue));
                break;
        }
        return Unit.INSTANCE;
    }
}
