package app.tracking;

import java.util.ArrayList;

/** The registered EventObservers; UbtTracker walks the list while holding lock. */
public final class EventObservers {
    public static final Object lock = new Object();
    public static final ArrayList<EventObserver> observers = new ArrayList<>();
}
