/*
 * Updates a Boolean MutableState when invoked: kind 0 sets it to true, kind 1 flips it, and any
 * other kind sets it to false.
 */
package knit.screen.compose;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * 按 kind 把布尔状态置为 true、取反或置为 false。
 */
public final class StateSetter implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Toggling reads the current value as a Boolean, so the state must already hold a
                // non-null Boolean or the cast or unboxing throws.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return kotlin.Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
