/*
 * Sends lifecycle events to each LifecycleListener in the static listeners list, reached through
 * the shared instance. Callers register by adding to that public list directly. Each notify method
 * walks the list in insertion order and calls one callback per listener.
 */
package app.callbacks;

import java.util.ArrayList;

import kotlin.Unit;

public final class LifecycleDispatcher {
    public static final ArrayList<LifecycleListener> listeners = new ArrayList<>();
    public static final LifecycleDispatcher instance = new LifecycleDispatcher();

    public final void notifyForeground() {
        // Holding the dispatcher's lock keeps notify calls on the same object from interleaving. A
        // listener that changes the list from inside its callback makes the iterator throw
        // ConcurrentModificationException.
        synchronized (this) {
            for (LifecycleListener listener : listeners) {
                listener.onForeground();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void notifyBackground() {
        synchronized (this) {
            for (LifecycleListener listener : listeners) {
                listener.onBackground();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void notifyExit() {
        synchronized (this) {
            for (LifecycleListener listener : listeners) {
                listener.onExit();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * The steps of writing a tracker record to bytes (UbtTracker). No listener method answers
     * them, so they only mark the steps.
     */
    public final void onSerializeStart() {
    }

    public final void onSerializeEnd() {
    }

    public final void onSerializeFail() {
    }
}
