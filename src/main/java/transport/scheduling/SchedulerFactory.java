/*
 * Factory that builds a DefaultWorkScheduler from a context, an event store and a scheduling
 * config, each fetched from its provider on every get call. The clock provider is fixed to
 * EventClockFactory's shared instance.
 */
package transport.scheduling;

import android.content.Context;

import c3.DefaultWorkScheduler;
import c3.SchedulingConfig;

import d3.EventStore;

import rh.Provider;

import a3.Factory;

import f3.Clock;
import f3.EventClockFactory;

import t1.SchedulerConfigProvider;

public final class SchedulerFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<SchedulingConfig> workSchedulerProvider;
    public final Provider<Clock> clockProvider;

    public SchedulerFactory(Provider provider, Provider provider2, SchedulerConfigProvider provider3) {
        EventClockFactory clock = EventClockFactory.InstanceHolder.INSTANCE;
        this.contextProvider = provider;
        this.eventStoreProvider = provider2;
        // A SchedulerConfigProvider serves as the source of SchedulingConfig values.
        this.workSchedulerProvider = provider3;
        this.clockProvider = clock;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        EventStore eventStore = this.eventStoreProvider.get();
        SchedulingConfig config = this.workSchedulerProvider.get();
        this.clockProvider.get();
        // Every get returns a new DefaultWorkScheduler, and nothing is cached between calls.
        return new DefaultWorkScheduler(context, eventStore, config);
    }
}
