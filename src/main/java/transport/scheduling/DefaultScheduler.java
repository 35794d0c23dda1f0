/*
 * Scheduler that hands each transport event to an executor as an EventDispatchTask. That task
 * looks up the event's backend, lets it decorate the event, and queues the result on the
 * TaskRunner. The backend registry and the dispatcher are the fields the task reads.
 */
package transport.scheduling;

import c3.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import y2.PersistedEvent;
import y2.TransportEvent;
import y2.TransportRuntime;

import transport.backend.BackendProvider;

import d3.EventStore;

import async.TaskRunner;

public final class DefaultScheduler implements Scheduler {
    /**
     * Named after TransportRuntime, so the task's warnings appear under that logger name.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendProvider backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final TaskRunner dispatcher;

    public DefaultScheduler(Executor executor, BackendProvider backendRegistry, WorkScheduler workScheduler, EventStore eventStore, TaskRunner taskRunner) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.dispatcher = taskRunner;
    }

    @Override
    public final void schedule(TransportEvent transportEvent, PersistedEvent persistedEvent) {
        EventDispatchTask eventDispatchTask = new EventDispatchTask(this, transportEvent, persistedEvent);
        // schedule returns at once. Backend lookup, decoration and any failures happen later on
        // the executor, and failures are only logged there.
        this.executor.execute(eventDispatchTask);
    }
}
