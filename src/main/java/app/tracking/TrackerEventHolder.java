package app.tracking;

import shared.SharedHelper;
import callbacks.SharedHelperHolder;

import app.telemetry.DeviceProto;
import app.telemetry.TelemetryProto;

public final class TrackerEventHolder {
    public final DeviceProto.DeviceInfo.Builder builder;
    public DeviceProto.DeviceExtra.Builder pendingBuilder;

    /**
     * builder starts from the DeviceInfo default instance. pendingBuilder is left null.
     */
    public TrackerEventHolder() {
        SharedHelper helper = SharedHelperHolder.SHARED_HELPER;
        TrackerMode mode = TrackerMode.TRACKER_SIGNALE;
        TransportMode transport = TransportMode.PB;
        TelemetryProto.Report.DEFAULT_INSTANCE.toBuilder();
        this.builder = DeviceProto.DeviceInfo.DEFAULT_INSTANCE.toBuilder();
    }
}
