/*
 * Writes a fixed Boolean into a MutableState when invoked, with kind choosing the value.
 */
package knit.screen.compose;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * 按 kind 把布尔状态置为 false 或 true。
 */
public final class StateFlagSetter implements Function0 {
    public final int kind;
    /**
     * Must accept Boolean values; each write replaces whatever the state held before.
     */
    public final MutableState state;

    public StateFlagSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.state;
        switch (i) {
            // Only kind 0 writes false; every other kind, negatives included, writes true.
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
