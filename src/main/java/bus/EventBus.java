package bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The app-wide event bus: post an event, observe the events of one class. */
public final class EventBus {

    /** Every posted event passes through this subject; posting is safe from any thread. */
    public static final Subject<Object> subscriber = PublishSubject.create().toSerialized();

    private EventBus() {
    }

    public static void post(Object event) {
        subscriber.onNext(event);
    }

    /** The events of the class (and its subclasses) posted from now on. */
    public static <T> Observable<T> observe(Class<T> type) {
        return subscriber.ofType(type);
    }
}
