/*
 * Collects device capability data and returns each category as a JSON string: build properties,
 * camera characteristics, video encoders, video decoders and the default display. The five public
 * methods share no state and can be called in any order. Each one reads Android system APIs,
 * builds a JSONObject or JSONArray and returns its text. Each method catches any exception and
 * logs it under one tag. Build, camera and screen data then come back partly filled, while the
 * encoder and decoder lists come back as an empty string.
 */
package com.lorvodex.library.videoedit.internal;

import android.content.Context;
import android.graphics.ColorSpace;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.SizeF;
import android.view.Display;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import log.Logger2;

public class XavBenchmark {

    /**
     * Log tag used by the catch block of every public method.
     */
    private static final String TAG = "XavBenchmark";

    /**
     * Reads static Build fields into one flat JSON object, plus an "abis" array that lists
     * SUPPORTED_ABIS in their given order. If a put throws partway, the keys written before the
     * failure are still returned.
     */
    public String getBuildInfo() {
        JSONObject buildObj = new JSONObject();
        try {
            String release = Build.VERSION.RELEASE;
            int sdkVer = Build.VERSION.SDK_INT;
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String hardware = Build.HARDWARE;
            String abi = Build.CPU_ABI;
            String[] supportedAbis = Build.SUPPORTED_ABIS;

            buildObj.put("release", release);
            buildObj.put("sdk", sdkVer);
            buildObj.put("manufacturer", manufacturer);
            buildObj.put("model", model);
            buildObj.put("hardware", hardware);
            buildObj.put("abi", abi);

            JSONArray abisArray = new JSONArray();
            for (String supportedAbi : supportedAbis) {
                abisArray.put(supportedAbi);
            }
            buildObj.put("abis", abisArray);
        } catch (Exception e) {
            Logger2.errorThrowable(TAG, "Failed to get build info", e);
        }
        return buildObj.toString();
    }

    /**
     * Returns a JSON array with one object for each id from CameraManager's id list, in list
     * order. Each object always has "id". Every other key appears only when its characteristic is
     * non-null, so readers must treat those keys as optional. Facing is stored as the raw
     * LENS_FACING integer constant.
     */
    public String getCameraInfo(Context context) {
        JSONArray camerasArray = new JSONArray();
        try {
            CameraManager camMgr = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] camIds = camMgr.getCameraIdList();
            for (String id : camIds) {
                CameraCharacteristics cameraCharacteristics = camMgr.getCameraCharacteristics(id);
                Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                SizeF sensorSize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                Rect sensorActiveArraySize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                // An exception from here through the append below, including one raised while
                // using this map, ends the loop for all remaining cameras. Cameras already
                // appended are still returned.
                StreamConfigurationMap streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] picSizes = streamConfigurationMap.getOutputSizes(ImageFormat.JPEG);
                // Video sizes are the sizes the camera can output to a MediaRecorder surface.
                // Picture sizes are the JPEG output sizes.
                Size[] videoSizes = streamConfigurationMap.getOutputSizes(MediaRecorder.class);
                Boolean hasFlash = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Float minFocusDistance = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
                // The hyperfocal distance is the value reported under "max_focus_distance".
                Float maxFocusDistance = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);

                JSONObject camObj = new JSONObject();
                camObj.put("id", id);
                if (facing != null)
                    camObj.put("facing", facing.intValue());
                if (sensorSize != null)
                    camObj.put("sensor_size", sensorSize.toString());
                if (hasFlash != null)
                    camObj.put("has_flash", hasFlash.booleanValue());
                if (minFocusDistance != null)
                    camObj.put("min_focus_distance", minFocusDistance.floatValue());
                if (maxFocusDistance != null)
                    camObj.put("max_focus_distance", maxFocusDistance.floatValue());
                // Only the width and height of the active array rectangle are kept; its left and
                // top offsets are not recorded.
                if (sensorActiveArraySize != null) {
                    JSONObject actvSize = new JSONObject();
                    actvSize.put("width", sensorActiveArraySize.width());
                    actvSize.put("height", sensorActiveArraySize.height());
                    camObj.put("active_array_size", actvSize);
                }
                // Sizes are stored as strings in Size's text form, for example "1920x1080", not as
                // separate numbers.
                if (picSizes != null) {
                    JSONArray picSizesArray = new JSONArray();
                    for (Size picSize : picSizes) {
                        picSizesArray.put(picSize.toString());
                    }
                    camObj.put("picture_sizes", picSizesArray);
                }

                if (videoSizes != null) {
                    JSONArray videoSizesArray = new JSONArray();
                    for (Size videoSize : videoSizes) {
                        videoSizesArray.put(videoSize.toString());
                    }
                    camObj.put("video_sizes", videoSizesArray);
                }

                camerasArray.put(camObj);
            }
        } catch (Exception e) {
            Logger2.errorThrowable(TAG, "Failed to get camera info", e);
        }
        return camerasArray.toString();
    }

    /**
     * Walks MediaCodecList by index and returns a JSON array of encoders that have a non-audio
     * type. Each entry holds profile levels, color formats, bitrate modes and range, the instance
     * limit, and size and frame-rate limits. The result stays empty unless the whole walk
     * finishes, because settings is assigned only after the loop. Any exception therefore discards
     * every entry collected so far.
     */
    public String getEncoderInfo() {
        String settings = "";
        try {
            int sdkVer = Build.VERSION.SDK_INT;
            JSONArray encoderArray = new JSONArray();

            for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);
                // Below Android Q every codec is considered; from Q on, only hardware-accelerated
                // codecs are. The short-circuit means isHardwareAccelerated, which needs Q, is
                // never called on older releases.
                if (sdkVer < Build.VERSION_CODES.Q || mediaCodecInfo.isHardwareAccelerated()) {
                    String type = "";
                    // Keeps the last supported type that does not start with "audio/". For
                    // example, types [audio/x, video/avc, video/hevc] yield video/hevc, so a codec
                    // with several such types is reported once, under its last one. An audio-only
                    // codec leaves type empty and is skipped below.
                    for (String supportedType : mediaCodecInfo.getSupportedTypes()) {
                        if (!supportedType.startsWith("audio/")) {
                            type = supportedType;
                        }
                    }
                    if (!type.isEmpty() && mediaCodecInfo.isEncoder()) {
                        JSONObject encorderObj = new JSONObject();
                        encorderObj.put("type", type);
                        encorderObj.put("name", mediaCodecInfo.getName());
                        MediaCodecInfo.CodecCapabilities mCodecCapabilities = mediaCodecInfo.getCapabilitiesForType(type);
                        if (mCodecCapabilities != null) {
                            MediaCodecInfo.EncoderCapabilities encoderCapabilities = mCodecCapabilities.getEncoderCapabilities();
                            // An entry is appended only when both the type's capabilities and its
                            // encoder capabilities are non-null; otherwise the codec produces no
                            // output.
                            if (encoderCapabilities != null) {
                                JSONObject bitrateObj = new JSONObject();

                                Boolean isCqSuppt = encoderCapabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ);
                                Boolean isVbrSupt = encoderCapabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
                                Boolean isCbrSupt = encoderCapabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);


                                // Reduces profileLevels to the highest level seen for each
                                // profile. For example, pairs (8, 64), (8, 256) and (1, 32) become
                                // {8: 256, 1: 32}. Profiles become string keys in levelObj, and
                                // HashMap iteration leaves their order in the output unspecified.
                                HashMap<Integer, Integer> profile_level_map = new HashMap<>();
                                for (MediaCodecInfo.CodecProfileLevel profileLevel : mCodecCapabilities.profileLevels) {
                                    if (profile_level_map.containsKey(profileLevel.profile)) {
                                        if (profileLevel.level > profile_level_map.get(profileLevel.profile)) {
                                            profile_level_map.put(profileLevel.profile, profileLevel.level);
                                        }
                                    } else {
                                        profile_level_map.put(profileLevel.profile, profileLevel.level);
                                    }
                                }

                                JSONObject levelObj = new JSONObject();
                                for (Map.Entry<Integer, Integer> entry : profile_level_map.entrySet()) {
                                    levelObj.put(entry.getKey().toString(), entry.getValue());
                                }
                                encorderObj.put("profile_level", levelObj);

                                // Color formats are copied as raw integer constants, in the order
                                // the capabilities list them.
                                JSONArray colorArray = new JSONArray();
                                for (int color : mCodecCapabilities.colorFormats) {
                                    colorArray.put(color);
                                }
                                encorderObj.put("color_formats", colorArray);
                                bitrateObj.put("cq", isCqSuppt);
                                bitrateObj.put("vbr", isVbrSupt);
                                bitrateObj.put("cbr", isCbrSupt);
                                encorderObj.put("bitrate", bitrateObj);
                                encorderObj.put("max_inst", mCodecCapabilities.getMaxSupportedInstances());

                                MediaCodecInfo.VideoCapabilities videoCapabilities = mCodecCapabilities.getVideoCapabilities();
                                // Size data and the bitrate range exist only for codecs that
                                // expose video capabilities. Without them the entry has no "size"
                                // key, and its bitrate object holds only the cq, vbr and cbr
                                // flags.
                                if (videoCapabilities != null) {
                                    int brMin = videoCapabilities.getBitrateRange().getLower();
                                    int brmax = videoCapabilities.getBitrateRange().getUpper();
                                    // The range keys go into the same bitrateObj that holds the
                                    // mode flags, so one "bitrate" object carries both the modes
                                    // and the range.
                                    bitrateObj.put("range_min", brMin);
                                    bitrateObj.put("range_max", brmax);
                                    JSONObject sizeObj = new JSONObject();
                                    int widthMin = videoCapabilities.getSupportedWidths().getLower();
                                    int widthMax = videoCapabilities.getSupportedWidths().getUpper();
                                    int widthAlign = videoCapabilities.getWidthAlignment();

                                    int heightMin = videoCapabilities.getSupportedHeights().getLower();
                                    int heightMax = videoCapabilities.getSupportedHeights().getUpper();
                                    int heightAlign = videoCapabilities.getHeightAlignment();

                                    // Frame-rate bounds come from a Range<Integer> and are unboxed
                                    // to int, like the width and height bounds.
                                    int fpsMin = videoCapabilities.getSupportedFrameRates().getLower();
                                    int fpsMax = videoCapabilities.getSupportedFrameRates().getUpper();

                                    sizeObj.put("width_range_min", widthMin);
                                    sizeObj.put("width_range_max", widthMax);
                                    sizeObj.put("width_alignment", widthAlign);

                                    sizeObj.put("height_range_min", heightMin);
                                    sizeObj.put("height_range_max", heightMax);
                                    sizeObj.put("height_alignment", heightAlign);

                                    sizeObj.put("fps_range_max", fpsMax);
                                    sizeObj.put("fps_range_min", fpsMin);

                                    encorderObj.put("size", sizeObj);
                                }

                                JSONObject paramsObj = new JSONObject();
                                // On Q and later, a newParameter object with a fixed
                                // operating_Rate_key value is added; older releases have no
                                // newParameter key.
                                if (sdkVer >= Build.VERSION_CODES.Q) {
                                    paramsObj.put("operating_Rate_key", 32767);
                                    encorderObj.put("newParameter", paramsObj);
                                }
                                encoderArray.put(encorderObj);
                            }
                        }
                    }
                }
            }
            settings = encoderArray.toString();
        } catch (Exception e) {
            Logger2.errorThrowable(TAG, "Failed to get encoder info", e);
        }
        return settings;
    }

    /**
     * Mirrors getEncoderInfo for decoders. It uses the same SDK and hardware filter, the same
     * last-non-audio type choice and the same highest-level-per-profile reduction. It has no
     * bitrate-mode flags, no frame-rate range and no newParameter. A decoder is appended whenever
     * its type capabilities are non-null, and the string stays empty if any exception occurs.
     */
    public String getDecoderInfo() {
        String settings = "";
        try {
            int sdkVer = Build.VERSION.SDK_INT;
            JSONArray decoderArray = new JSONArray();

            for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);
                if (sdkVer < Build.VERSION_CODES.Q || mediaCodecInfo.isHardwareAccelerated()) {
                    String type = "";
                    for (String supportedType : mediaCodecInfo.getSupportedTypes()) {
                        if (!supportedType.startsWith("audio/")) {
                            type = supportedType;
                        }
                    }
                    if (!type.isEmpty() && !mediaCodecInfo.isEncoder()) {
                        JSONObject decoderObj = new JSONObject();
                        decoderObj.put("type", type);
                        decoderObj.put("name", mediaCodecInfo.getName());
                        MediaCodecInfo.CodecCapabilities mCodecCapabilities = mediaCodecInfo.getCapabilitiesForType(type);

                        if (mCodecCapabilities != null) {
                            HashMap<Integer, Integer> profile_level_map = new HashMap<>();
                            for (MediaCodecInfo.CodecProfileLevel profileLevel : mCodecCapabilities.profileLevels) {
                                if (profile_level_map.containsKey(profileLevel.profile)) {
                                    if (profileLevel.level > profile_level_map.get(profileLevel.profile)) {
                                        profile_level_map.put(profileLevel.profile, profileLevel.level);
                                    }
                                } else {
                                    profile_level_map.put(profileLevel.profile, profileLevel.level);
                                }
                            }
                            JSONObject levelObj = new JSONObject();
                            for (Map.Entry<Integer, Integer> entry : profile_level_map.entrySet()) {
                                levelObj.put(entry.getKey().toString(), entry.getValue());
                            }
                            decoderObj.put("profile_level", levelObj);

                            JSONArray colorFormatsArray = new JSONArray();
                            for (int color : mCodecCapabilities.colorFormats) {
                                colorFormatsArray.put(color);
                            }
                            decoderObj.put("color_formats", colorFormatsArray);
                            decoderObj.put("max_inst", mCodecCapabilities.getMaxSupportedInstances());

                            MediaCodecInfo.VideoCapabilities videoCapabilities = mCodecCapabilities.getVideoCapabilities();
                            // The bitrate object is created only inside this branch, so decoders
                            // without video capabilities have no "bitrate" key at all.
                            if (videoCapabilities != null) {
                                int brMin = videoCapabilities.getBitrateRange().getLower();
                                int brmax = videoCapabilities.getBitrateRange().getUpper();
                                JSONObject bitrateObj = new JSONObject();
                                bitrateObj.put("range_min", brMin);
                                bitrateObj.put("range_max", brmax);
                                decoderObj.put("bitrate", bitrateObj);
                                JSONObject sizeObj = new JSONObject();

                                int widthMin = videoCapabilities.getSupportedWidths().getLower();
                                int widthMax = videoCapabilities.getSupportedWidths().getUpper();
                                int widthAlign = videoCapabilities.getWidthAlignment();

                                int heightMin = videoCapabilities.getSupportedHeights().getLower();
                                int heightMax = videoCapabilities.getSupportedHeights().getUpper();
                                int heightAlign = videoCapabilities.getHeightAlignment();
                                sizeObj.put("width_range_min", widthMin);
                                sizeObj.put("width_range_max", widthMax);
                                sizeObj.put("width_alignment", widthAlign);

                                sizeObj.put("height_range_min", heightMin);
                                sizeObj.put("height_range_max", heightMax);
                                sizeObj.put("height_alignment", heightAlign);

                                decoderObj.put("size", sizeObj);
                            }
                            decoderArray.put(decoderObj);
                        }
                    }
                }
            }
            settings = decoderArray.toString();
        } catch (Exception e) {
            Logger2.errorThrowable(TAG, "Failed to get decoder info", e);
        }
        return settings;
    }

    /**
     * Describes the default display of the context's WindowManager. Width, height and density come
     * from getRealMetrics, which reports the full display size in pixels rather than the app
     * window area.
     */
    public String getScreenInfo(Context context) {
        int sdkVer = Build.VERSION.SDK_INT;
        JSONObject screenObj = new JSONObject();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display disp = wm.getDefaultDisplay();
            boolean isHdr = disp.isHdr();
            boolean isWideColorGamut = disp.isWideColorGamut();
            float refrshRate = disp.getRefreshRate();
            DisplayMetrics metrics = new DisplayMetrics();
            disp.getRealMetrics(metrics);

            screenObj.put("width", metrics.widthPixels);
            screenObj.put("height", metrics.heightPixels);
            screenObj.put("density", metrics.density);
            screenObj.put("density_dpi", metrics.densityDpi);
            screenObj.put("refresh_rate", refrshRate);
            screenObj.put("is_hdr", isHdr);
            screenObj.put("is_wide_color_gamut", isWideColorGamut);

            // The "hdr" object is added only when the display reports HDR and returns non-null
            // capabilities. HDR types are raw integer constants, and the luminance entries are the
            // display's desired float values.
            if (isHdr) {
                Display.HdrCapabilities hdrCapabilities = disp.getHdrCapabilities();
                if (hdrCapabilities != null) {
                    JSONObject hdrObj = new JSONObject();
                    int[] hdrTypes = hdrCapabilities.getSupportedHdrTypes();
                    JSONArray hdrTypeArray = new JSONArray();
                    for (int type : hdrTypes) {
                        hdrTypeArray.put(type);
                    }
                    hdrObj.put("types", hdrTypeArray);
                    hdrObj.put("desired_max_luminance", hdrCapabilities.getDesiredMaxLuminance());
                    hdrObj.put("desired_avg_luminance", hdrCapabilities.getDesiredMaxAverageLuminance());
                    hdrObj.put("desired_min_luminance", hdrCapabilities.getDesiredMinLuminance());
                    screenObj.put("hdr", hdrObj);
                }
            }

            // The preferred wide-gamut color space is queried only on Q and later, and only its
            // name is stored.
            if (isWideColorGamut && sdkVer >= Build.VERSION_CODES.Q) {
                ColorSpace colorSpace = disp.getPreferredWideGamutColorSpace();
                if (colorSpace != null) {
                    screenObj.put("preferred_wide_gamut_color_space", colorSpace.getName());
                }
            }

        } catch (Exception e) {
            Logger2.errorThrowable(TAG, "Failed to get screen info", e);
        }
        return screenObj.toString();
    }
}
