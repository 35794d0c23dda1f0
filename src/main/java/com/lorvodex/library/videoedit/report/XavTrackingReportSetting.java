package com.lorvodex.library.videoedit.report;

/**
 * Only static native hooks; the report settings are handed to native code as an instance of this
 * class itself.
 */
public class XavTrackingReportSetting {
    // The function is used to set IRender object client infos
    private static native void nativeSetClientInfo(String clientInfo);
    // The function is used to destroy instance of XavTrackingReport in the IRender instance
    private static native void nativeDestroyTrackingReport();
    // The function is used to set iRender setting
    private static native void nativeSetReportSetting(XavTrackingReportSetting setting);
}
