/*
 * Loading the class constructs one instance, which publishes itself and a scheduled thread pool
 * through the static fields.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutor {

    public static ScheduledExecutorService executor = null;

    public static ScheduledExecutor instance = null;
    static {

        new ScheduledExecutor();
    }

    public ScheduledExecutor() {

        instance = this;

        // E.g. 4 processors give 8 core threads.
        executor = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() << 1);
    }
}
