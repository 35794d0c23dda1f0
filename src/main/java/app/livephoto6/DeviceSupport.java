/*
 * Holds the shared device-name list and the match flag that isLivePhotoSupported uses.
 */
package app.livephoto6;

public abstract class DeviceSupport {
    public static final LivePhotoDeviceList deviceList = new LivePhotoDeviceList();
    public static boolean supported;
}
