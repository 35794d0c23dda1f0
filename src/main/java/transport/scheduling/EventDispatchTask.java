/*
 * Background step of DefaultScheduler.schedule. It finds the backend named by the event's context,
 * lets that backend decorate the persisted event, and submits a DispatchRunnable for the decorated
 * event to the scheduler's TaskRunner. A missing backend or any Exception is logged as a warning,
 * and the task returns without rethrowing.
 */
package transport.scheduling;

import java.util.logging.Logger;

import l1.DispatchRunnable;

import sh.NoopCompletion;

import app.event2.ScheduleCallback;

import y2.EventInternal;
import y2.PersistedEvent;
import y2.TransportContext;
import y2.TransportEvent;

import transport.backend.Backend;

public final class EventDispatchTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final ScheduleCallback completer;
    public final EventInternal event;

    public EventDispatchTask(DefaultScheduler defaultScheduler, TransportEvent transportEvent, PersistedEvent persistedEvent) {
        // Every task built here gets the no-op completion instance.
        NoopCompletion noopCompletion = NoopCompletion.INSTANCE;
        this.scheduler = defaultScheduler;
        this.transportContext = transportEvent;
        this.completer = noopCompletion;
        this.event = persistedEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DefaultScheduler defaultScheduler = this.scheduler;
        TransportContext transportContext = this.transportContext;
        ScheduleCallback completer = this.completer;
        EventInternal event = this.event;
        Logger logger = DefaultScheduler.logger;
        try {
            Backend backend = defaultScheduler.backendRegistry.get(transportContext.getBackendName());
            // An unregistered backend name logs a warning naming the backend, and the event is not
            // dispatched.
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                logger.warning(format);
                new IllegalArgumentException(format);
                completer.getClass();
                return;
            }
            // Only the event the backend returns is dispatched, not the one originally passed in.
            PersistedEvent decoratedEvent = backend.decorate(event);
            defaultScheduler.dispatcher.runTask(new DispatchRunnable(defaultScheduler, transportContext, decoratedEvent));
            completer.getClass();
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            completer.getClass();
        }
    }
}
