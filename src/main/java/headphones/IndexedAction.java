/*
 * Wraps a zero-argument callback: invoke runs it once and returns Unit. The int selector picks one
 * of five switch branches, but every branch, default included, makes the same call, so the result
 * never depends on the selector.
 */
package headphones;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class IndexedAction implements Function0 {
    public final Function0 p;
    public final int some;

    public IndexedAction(Function0 function0, int i) {
        this.some = i;
        this.p = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.some) {
            case 0:
                this.p.invoke();
                return Unit.INSTANCE;
            case 1:
                this.p.invoke();
                return Unit.INSTANCE;
            case 2:
                this.p.invoke();
                return Unit.INSTANCE;
            case 3:
                this.p.invoke();
                return Unit.INSTANCE;
            default:
                this.p.invoke();
                return Unit.INSTANCE;
        }
    }
}
