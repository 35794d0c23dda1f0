/*
 * Reads and writes an extended-info block at the end of picture and video files, and measures how
 * many trailing bytes that block and any stream entries take. Reads open a RandomAccessReader and
 * hand it to ExtendInfoCodec and StreamInfoCodec, then close the underlying file. Writes stamp a
 * version into the caller's map and encode it as JSON plus a binary part with ExtendInfoCodec.
 * They write the result to the caller's stream and close it once writing is attempted. Video
 * output is wrapped in a "uuid" box with a 4-byte big-endian size, while picture output is written
 * bare.
 */
package com.vivo.external_livephoto.mediaextendinfo;

import android.util.Log;

import androidx.annotation.Keep;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Keep
public class MediaExtendInfoUtil {

    /**
     * Stored under the key VERSION in every map that appendExtendInfo writes.
     */
    protected static int VERSIONCODE = 2101;
    protected static String VERSION = "version";
    public static final String CAMERA_JOINT_FULLVIEW = "com.android.camera.joint.fullview";
    public static final String CAMERA_JOINT_FULLVIEW_ORIENTATION = "com.android.camera.joint.fullview.orientation";
    public static final String CAMERA_JOINT_LIVEPHOTO = "com.android.camera.livephoto";
    public static final String CAMERA_JOINT_REFOCUS = "com.android.camera.joint.refocus";
    public static final String CAMERA_JOINT_REFOCUS_ALGO_SOURCE = "com.android.camera.joint.refocusAlgoSource";
    public static final String CAMERA_JOINT_MOTIONCAPTURE = "com.android.camera.joint.motioncapture";
    public static final String CAMERA_JOINT_CONTINUOUSHOOT = "com.android.camera.joint.conshoot";

    private static final String TAG = "_V_MediaExtendInfoUtil";

    /**
     * Returns null both when the file has no infos and when the key is absent.
     */
    public static Object getExtendInfo(String path, String key) {
        Map<String, Object> extendInfos = getExtendInfos(path);
        if (extendInfos == null || extendInfos.isEmpty()) {
            return null;
        }
        return extendInfos.get(key);
    }

    /**
     * The map starts out empty, so if opening or decoding throws, the error is logged and an empty
     * map is returned.
     */
    public static Map<String, Object> getExtendInfos(String path) {
        RandomAccessReader randomAccessReader = null;
        Map<String, Object> map = new HashMap<>();
        try {
            randomAccessReader = new RandomAccessReader(path);
            map = ExtendInfoCodec.readExtendInfos(randomAccessReader);
        } catch (Exception e) {
            Log.e(TAG, "getExtendInfos Error=" + e);
        } finally {
            // The reader's file is null when the path does not exist. The exception from closing
            // it is caught here and logged.
            if (randomAccessReader != null) {
                try {
                    randomAccessReader.file.close();
                } catch (Exception closeError) {
                    Log.e(TAG, "getExtendInfos Error2=" + closeError);
                }
            }
        }
        return map;
    }

    /**
     * Returns the number of bytes written, or 0 when nothing is written. The caller's map is
     * changed because the version entry is added to it. A ClassCastException is rethrown and every
     * other exception is logged. For a null or empty map, the stream is returned unclosed.
     */
    public static int appendExtendInfo(OutputStream outputStream, Map<String, Object> map,
            boolean isVideo) throws ClassCastException {
        if (isVideo) {
            byte[] uuidBytes = ExtInfoConstants.UUID_BYTES;
            int length = 0;
            if (outputStream == null) {
                Log.w("_V_MediaExtendInfoForVideoBoxFormat",
                        "appendExtendInfo outStream null!");
            } else if (map != null && !map.isEmpty()) {
                try {
                    map.toString();
                    byte[] sizeBytes = new byte[4];
                    // "uuid" box type
                    byte[] boxType = new byte[]{117, 117, 105, 100};
                    byte[] magic = ExtInfoConstants.EXT_INFO_MAGIC;
                    // The 8 bytes are the 4 size bytes and the 4 box-type bytes, so the box size
                    // counts its own header as well as the magic, JSON and binary parts.
                    length = magic.length + 0 + 8;
                    map.put(VERSION, VERSIONCODE);
                    byte[] json = ExtendInfoCodec.encodeJson(new JSONObject(map));
                    length += json.length;
                    byte[] extendInfo = ExtendInfoCodec.buildExtendInfo(map);
                    if (extendInfo != null) {
                        length += extendInfo.length;
                    }
                    // The length is written as a big-endian 32-bit value; for example, 300 (0x12C)
                    // becomes the bytes 0, 0, 1, 44.
                    sizeBytes[0] = (byte) ((-16777216 & length) >> 24);
                    sizeBytes[1] = (byte) ((16711680 & length) >> 16);
                    sizeBytes[2] = (byte) ((65280 & length) >> 8);
                    sizeBytes[3] = (byte) (length & 255);
                    // The result is whatever writeDataToStream reports, which replaces the
                    // computed box length.
                    length = ExtendInfoCodec.writeDataToStream(outputStream, sizeBytes,
                            boxType, magic, json, extendInfo);
                } catch (ClassCastException e) {
                    throw e;
                } catch (Exception e) {
                    Log.e("_V_MediaExtendInfoForVideoBoxFormat", "appendExtendInfo Error = " + e);
                    // Any failure makes the video path report 0 bytes.
                    length = 0;
                } finally {
                    try {
                        outputStream.close();
                    } catch (Exception closeError) {
                        Log.e("_V_MediaExtendInfoForVideoBoxFormat",
                                "appendExtendInfo Error2 = " + closeError);
                    }
                }
            }
            return length;
        } else if (outputStream == null) {
            Log.w("_V_ExtendInfoForPic", "appendExtendInfo outStream null!");
            return 0;
        } else {
            int written = 0;
            if (map == null || map.isEmpty()) {
                return 0;
            }
            try {
                map.toString();
                map.put(VERSION, VERSIONCODE);
                byte[] json = ExtendInfoCodec.encodeJson(new JSONObject(map));
                if (json != null && json.length > 0) {
                    int jsonLength = json.length;
                    // JSON of 10240 bytes or more is skipped with a warning, but the binary part
                    // below is still built and appended.
                    if (jsonLength > 0 && jsonLength < 10240) {
                        // Write the JSON in chunks of 1024 bytes, then the remainder.
                        int chunkIndex = jsonLength > 1024 ? 1 : 0;
                        int offset = 0;
                        // This loop writes whole 1024-byte chunks while more than 1024 bytes
                        // remain past the offset. For 2500 bytes, it writes 0 to 1024 and 1024 to
                        // 2048, then breaks because 2500 <= 3072, and the remainder step writes
                        // the last 452. For 1024 bytes or fewer, it breaks at once and the
                        // remainder step writes everything.
                        while (true) {
                            int nextOffset = chunkIndex * 1024;
                            if (jsonLength <= offset + 1024) {
                                break;
                            }
                            outputStream.write(json, offset, 1024);
                            chunkIndex++;
                            offset = nextOffset;
                        }
                        if (jsonLength > offset) {
                            outputStream.write(json, offset, jsonLength - offset);
                        }
                        written = 0 + json.length;
                    } else {
                        Log.w("_V_ExtendInfoForPic", "size " + jsonLength + " over 10240 is not allowed to append!");
                    }
                }
                byte[] extendInfo = ExtendInfoCodec.buildExtendInfo(map);
                // If a write throws partway through, the count reached so far is what gets
                // returned.
                written = extendInfo != null
                        ? written + ExtendInfoCodec.writeDataToStream(outputStream, extendInfo)
                        : written;
            } catch (ClassCastException e) {
                throw e;
            } catch (Exception e) {
                Log.e("_V_ExtendInfoForPic", "appendExtendInfo Error = " + e);
            } finally {
                try {
                    outputStream.close();
                } catch (Exception closeError) {
                    Log.e("_V_ExtendInfoForPic", "appendExtendInfo Error2 = " + closeError);
                }
            }
            return written;
        }
    }

    /**
     * Returns how many bytes at the end of the file belong to the extend info plus any stream
     * entries, or 0 if reading throws. Only opening the file can throw FileNotFoundException.
     */
    public static int getMediaExtendLength(String path, boolean isVideo) throws FileNotFoundException {
        RandomAccessReader randomAccessReader = new RandomAccessReader(path);
        // Stays 0 if reading fails before the stream infos are checked.
        int length = 0;
        if (isVideo) {
            byte[] uuidBytes = StreamUuidConstants.UUID_BYTES;
            try {
                // The return value is treated as the byte count of the extend-info block at the
                // tail. The stream count is then read relative to it.
                int extendInfoEnd = ExtendInfoCodec.findExtendInfoEnd(randomAccessReader, true);
                int streamCount = StreamInfoCodec.readStreamCount(randomAccessReader, extendInfoEnd);
                if (streamCount == 0) {
                    length = extendInfoEnd;
                } else {
                    ArrayList<StreamInfoCodec.StreamInfo> streamInfos = StreamInfoCodec.readStreamInfos(
                            randomAccessReader, streamCount, extendInfoEnd);
                    // If the number of decoded entries disagrees with the stored count, only the
                    // extend-info bytes are counted.
                    if (streamInfos.size() != streamCount) {
                        Log.e("_V_ExtendStreamForVBF",
                                "<getMediaExtendLength> streamCount is not equal to streamInfo size");
                        length = extendInfoEnd;
                    } else {
                        // Each stream adds 19 fixed bytes plus its payload size plus 10, and 13
                        // more bytes are added once. For example, with extendInfoEnd 200 and
                        // streams of 1000 and 500 bytes: 2*19 + 213 = 251, then + 1010 + 510 =
                        // 1771.
                        length = streamCount * 19 + (extendInfoEnd + 11 + 2);
                        for (int i = 0; i < streamInfos.size(); i++) {
                            length += streamInfos.get(i).size + 10;
                        }
                        long fileLength = randomAccessReader.length();
                        byte[] streamMagic = StreamUuidConstants.STREAM_MAGIC;
                        // This looks just before the computed tail for the UUID bytes followed by
                        // the stream magic at offset 4. When both match, that header plus 4 more
                        // bytes are counted.
                        randomAccessReader.seek(fileLength - uuidBytes.length - streamMagic.length - length);
                        byte[] header = randomAccessReader.readBytes(uuidBytes.length + streamMagic.length);
                        if (StreamInfoCodec.matchesBytesAt(uuidBytes, header, 0)
                                && StreamInfoCodec.matchesBytesAt(streamMagic, header, 4)) {
                            length += uuidBytes.length + streamMagic.length + 4;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("_V_ExtendStreamForVBF", "<getMediaExtendLength> " + e);
            }
        } else {
            int sentinel = StreamConstants.SENTINEL;
            try {
                int extendInfoEnd = ExtendInfoCodec.findExtendInfoEnd(randomAccessReader, false);
                int streamCount = StreamInfoCodec.readStreamCount(randomAccessReader, extendInfoEnd);
                if (streamCount == 0) {
                    length = extendInfoEnd;
                } else {
                    ArrayList<StreamInfoCodec.StreamInfo> streamInfos = StreamInfoCodec.readStreamInfos(
                            randomAccessReader, streamCount, extendInfoEnd);
                    if (streamInfos.size() != streamCount) {
                        Log.e("_V_ExtendStreamForPic",
                                "<getMediaExtendLength> streamCount is not equal to streamInfo size");
                        length = extendInfoEnd;
                    } else {
                        // Pictures use the same size formula but have no extra header check.
                        length = streamCount * 19 + (extendInfoEnd + 11 + 2);
                        for (int i = 0; i < streamInfos.size(); i++) {
                            length += streamInfos.get(i).size + 10;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("_V_ExtendStreamForPic", "<getMediaExtendLength> " + e);
            }
        }
        // The file is null when the path did not exist; in that case the reads above failed and
        // length stayed 0.
        if (randomAccessReader.file != null) {
            try {
                randomAccessReader.file.close();
            } catch (IOException e) {
                Log.e(TAG, "<getMediaExtendLength> reader close failed");
            }
        }
        return length;
    }

}
