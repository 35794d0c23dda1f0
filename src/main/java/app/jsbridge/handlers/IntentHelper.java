package app.jsbridge.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.Navigator;

/**
 * Router follow-up work chosen by kind; kind 1 opens the routes that were requested before the
 * route table was loaded. Any other kind does nothing.
 */
public final class IntentHelper implements Function0<Object> {
    public final int kind;

    public IntentHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            Navigator.replayPending();
        }
        return Unit.INSTANCE;
    }
}
