/*
 * A one-argument lambda whose level and name are captured at construction and applied on every
 * invoke, so one instance can fill several builders.
 */
package app.tracker2;

import function.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.telemetry.DeviceProto;

/**
 * Fills a FailureInfo builder with type 1 and the given level and name. Each field write is followed
 * by onChanged.
 */
public final class ConfigureTracker extends Lambda implements Function1 {
    public final int level;
    public final String name;

    public ConfigureTracker(int level, String name) {
        super(1);
        this.level = level;
        this.name = name;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The receiver must be a DeviceProto.FailureInfo.Builder; any other type throws
        // ClassCastException.
        DeviceProto.FailureInfo.Builder payloadIRCTelemetry = (DeviceProto.FailureInfo.Builder) receiver;
        payloadIRCTelemetry.type = 1;
        payloadIRCTelemetry.onChanged();
        payloadIRCTelemetry.level = this.level;
        payloadIRCTelemetry.onChanged();
        String str = this.name;
        // A null name is stored as the empty string, so the builder's name is never set to null.
        if (str == null) {
            str = "";
        }
        payloadIRCTelemetry.name = str;
        payloadIRCTelemetry.onChanged();
        // Returns Unit because it serves as a Kotlin Function1 with no result.
        return Unit.INSTANCE;
    }
}
