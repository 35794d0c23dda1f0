/*
 * Pairs a DeviceInfo builder with a FailureInfo builder that callers create on demand;
 * parseEventFromBytes fills the failure part and stores the built FailureInfo into eventBuilder
 * when a payload can't be parsed.
 */
package app.tracking;

import shared.SharedHelper;
import callbacks.SharedHelperHolder;

import app.telemetry.DeviceProto;
import app.telemetry.TelemetryProto;

public final class TrackerEventHolder {
    public final DeviceProto.DeviceInfo.Builder eventBuilder;
    public DeviceProto.FailureInfo.Builder failureBuilder;

    /**
     * eventBuilder starts from the DeviceInfo default instance. failureBuilder is left null.
     */
    public TrackerEventHolder() {
        SharedHelper helper = SharedHelperHolder.SHARED_HELPER;
        TrackerMode mode = TrackerMode.TRACKER_SIGNALE;
        TransportMode transport = TransportMode.PB;
        TelemetryProto.Report.DEFAULT_INSTANCE.toBuilder();
        this.eventBuilder = DeviceProto.DeviceInfo.DEFAULT_INSTANCE.toBuilder();
    }
}
