/*
 * A single callback that delivers a TrackProto tracking report.
 */
package com.lorvodex.library.videoedit.callback;

import bc.TrackProto;

public interface IXavTrackingReportListener {
    void notifyTrackingReport(TrackProto trackProto);
}
