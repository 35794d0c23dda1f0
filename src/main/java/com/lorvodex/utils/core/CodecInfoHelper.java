package com.lorvodex.utils.core;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The device's first H.264 (video/avc) encoder, looked up once; null when there is none.
 */
public final class CodecInfoHelper {
    public static final Lazy<MediaCodecInfo> encoderInfo = LazyKt.lazy(() -> {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase("video/avc")) {
                    return info;
                }
            }
        }
        return null;
    });
}
