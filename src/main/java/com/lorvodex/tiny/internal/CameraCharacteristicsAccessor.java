package com.lorvodex.tiny.internal;

import android.hardware.camera2.CameraCharacteristics;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class CameraCharacteristicsAccessor {

    public static Invoker<String[]> cameraIdsHandle;

    public static Invoker<CameraCharacteristics> characteristicsHandle;
}
