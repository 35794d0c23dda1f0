/*
 * Single-argument function object that stamps an EventRecord builder with the current wall-clock
 * time in milliseconds. parseHybrid calls the shared INSTANCE on each tracker event.
 */
package app.tracking;

import app.proto.TrackProto;

import function.Function1;

public final class TimestampSetter extends kotlin.jvm.internal.Lambda implements Function1 {

    public static final TimestampSetter INSTANCE = new TimestampSetter();

    @Override
    public final Object invoke(Object obj) {
        TrackProto.EventRecord.Builder recordBuilder = (TrackProto.EventRecord.Builder) obj;
        long currentTimeMillis = System.currentTimeMillis();
        recordBuilder.timestamp = currentTimeMillis;
        recordBuilder.onChanged();
        return kotlin.Unit.INSTANCE;
    }

    public TimestampSetter() {
        // Arity 1 matches invoke's single builder argument.
        super(1);
    }
}
