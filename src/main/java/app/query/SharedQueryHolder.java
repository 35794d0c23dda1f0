package app.query;

import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds one process-wide query scheduler (a single background thread), created once when this class
 * first loads.
 */
public final class SharedQueryHolder {
    public static final Scheduler instance = Schedulers.from(Executors.newSingleThreadExecutor());
}
