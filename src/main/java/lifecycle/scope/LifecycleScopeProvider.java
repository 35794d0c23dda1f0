/*
 * Supplies a lifecycle-bound scope. The a_2 object is built from the Lifecycle and serves as the
 * event Observable, and a mapper picks the event at which the scope ends. from() builds a provider
 * whose mapper returns one fixed end event. getValue works out an event from the lifecycle's
 * current state and pushes it into a_2's BehaviorSubject. requestScope passes the provider to
 * ScopeHelper.completeWhenScopeEnds.
 */
package lifecycle.scope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.scope.Mapper;
import app.scope.ScopeHelper;
import app.scope.ScopeSource;

import com.uber.autodispose.OutsideScopeException;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;

public final class LifecycleScopeProvider implements ScopeSource {
    public final com.uber.autodispose.android.lifecycle.a_2 lifecycleSource;
    public final Mapper<Lifecycle.Event> endEvents;

    public LifecycleScopeProvider(Lifecycle lifecycle, ConstantEventFunction endEvents) {
        this.lifecycleSource = new com.uber.autodispose.android.lifecycle.a_2(lifecycle);
        this.endEvents = endEvents;
    }

    public static LifecycleScopeProvider from(LifecycleOwner lifecycleOwner, final Lifecycle.Event endEvent) {
        // ConstantEventFunction ignores its input, so every start event maps to endEvent; with
        // ON_DESTROY, for instance, the scope ends at destroy no matter when it began.
        return new LifecycleScopeProvider(lifecycleOwner.getLifecycle(), new LifecycleScopeProvider.ConstantEventFunction(endEvent));
    }

    @Override
    public final CompletableSource requestScope() {
        return ScopeHelper.completeWhenScopeEnds(this);
    }

    @Override
    public final Observable<Lifecycle.Event> getSource() {
        return this.lifecycleSource;
    }

    @Override
    public final Object getValue() {
        com.uber.autodispose.android.lifecycle.a_2 lifecycleSource = this.lifecycleSource;
        // Emit the next event expected for the current lifecycle state
        Lifecycle.Event event;
        // CREATED yields ON_START, STARTED and RESUMED both yield ON_RESUME, and DESTROYED reaches
        // the default case.
        switch (lifecycleSource.a.getCurrentState()) {
            case INITIALIZED:
                event = Lifecycle.Event.ON_CREATE;
                break;
            case CREATED:
                event = Lifecycle.Event.ON_START;
                break;
            case STARTED:
            case RESUMED:
                event = Lifecycle.Event.ON_RESUME;
                break;
            default:
                event = Lifecycle.Event.ON_DESTROY;
                break;
        }
        io.reactivex.subjects.BehaviorSubject<Lifecycle.Event> events = lifecycleSource.b;
        // Pushing the event notifies the subject's current subscribers as well, so every getValue
        // call emits an event, not just reads one.
        events.onNext(event);
        return events.c();
    }

    @Override
    public final Mapper<Lifecycle.Event> getMapper() {
        return this.endEvents;
    }

    public static final class ConstantEventFunction implements Mapper {
        public final Lifecycle.Event event;

        public ConstantEventFunction(Lifecycle.Event event) {
            this.event = event;
        }

        @Override
        public final Object apply(Object value) throws OutsideScopeException {
            // The argument is ignored, and the declared OutsideScopeException is never thrown by
            // this body.
            return this.event;
        }
    }
}
