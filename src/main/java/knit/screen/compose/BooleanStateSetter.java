/*
 * Writes a fixed Boolean into a shared Compose MutableState when invoked. Kind 0 stores true and
 * every other kind stores false, so one class serves as both a set callback and a clear callback.
 */
package knit.screen.compose;

public final class BooleanStateSetter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public BooleanStateSetter(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
