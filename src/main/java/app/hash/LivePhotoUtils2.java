/*
 * Extracts the video part of a live photo, only on devices whose manufacturer name contains
 * "samsung". decodeLivePhoto first requires SemExtendedFormat to report data type 2608 for
 * BrataVio_Data. For a JPEG it then fills a RenderResult with the image bytes before the video
 * (getVideoStream), the BrataVio_Data payload (getVideoData) and the video offset and length. That
 * range comes from SefParser, falling back to the XMP directory of BrataVioVideoUtils or to
 * TrailerReader. Other files are read whole into memory and parsed for SEF info from the bytes.
 * isLivePhoto applies the same type test but turns errors into false.
 */
package app.hash;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.media.SemExtendedFormat;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.properties.XMPProperty;

public final class LivePhotoUtils2 {
    private static final String TAG = "SecLivePhotoUtils";
    /**
     * Computed once at class load. decodeLivePhoto, getVideoStream, getVideoData and isLivePhoto
     * all return null or false at once when it is false.
     */
    public static final boolean isSamsung = Build.MANUFACTURER.toLowerCase().contains("samsung");

    static {
        formatCharCodes("MicroVideo");
        formatCharCodes("BrataVio");
        formatCharCodes("MicroVideo");
        formatCharCodes("BrataVio");
    }

    /**
     * Returns null for non-matching devices, empty paths, missing files or a data type other than
     * 2608. Otherwise it returns a RenderResult even when some of its fields could not be filled;
     * any throwable escapes unchecked through rethrow.
     */
    public static RenderResult decodeLivePhoto(String livePhoto) {
        try {
            String tag;

            StringBuilder log;
            RenderResult result;
            if (!isSamsung) {
                return null;
            }
            if (TextUtils.isEmpty(livePhoto)) {
                tag = TAG;
                log = new StringBuilder();
                log.append("decode path is null,return null");
                Log.w(tag, log.toString());
                return null;
            }
            File originalFile = new File(livePhoto);
            if (!originalFile.exists()) {
                tag = TAG;
                log = new StringBuilder();
                log.append("decode file is not exits,return null");
                Log.w(tag, log.toString());
                return null;
            }
            // Anything whose BrataVio_Data type is not 2608 is rejected before any parsing.
            int dataType = SemExtendedFormat.getDataType(originalFile, "BrataVio_Data");
            if (dataType != 2608) {
                return null;
            }
            boolean isJpegInXmpFormat = BrataVioVideoUtils.isJpegFile(livePhoto);
            if (isJpegInXmpFormat) {
                long beginGetVideo = System.currentTimeMillis();
                result = new RenderResult();
                if (livePhoto == null || livePhoto.isEmpty()) {
                    throw new IllegalArgumentException("livePhoto path is null or empty");
                }

                FileInputStream jpegStream1 = null;
                try {
                    File dataFile = new File(livePhoto);
                    jpegStream1 = new FileInputStream(dataFile);
                    // Each XMP read opens its own stream over the file, and parse failures are
                    // only printed, so they never stop the video extraction below.
                    XMPMeta xmpMeta = XmpStreamReader.readXmp(jpegStream1);

                    if (xmpMeta != null) {
                        XMPProperty durationProp = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "duration");
                        if (durationProp != null) {
                            long duration = Long.parseLong(durationProp.getValue());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (jpegStream1 != null) {
                        try {
                            jpegStream1.close();
                        } catch (IOException e) {
                            e.getMessage();
                        }
                    }
                }

                try (FileInputStream jpegStream = new FileInputStream(new File(livePhoto))) {
                    XMPMeta xmpMeta = XmpStreamReader.readXmp(jpegStream);

                    if (xmpMeta != null) {
                        XMPProperty presentationTimestampUsProp = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "BrataVioPresentationTimestampUs");
                        if (presentationTimestampUsProp != null) {
                            long presentationTimestampUs = Long.parseLong(presentationTimestampUsProp.getValue());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both helpers reopen the file on their own, and either may give null, which is
                // stored in the result as is.
                ByteArrayInputStream filterVideoData = getVideoStream(livePhoto);
                ByteArrayInputStream videoData = getVideoData(livePhoto);

                String filePath = livePhoto;
                File file = new File(filePath);
                boolean isJpegFile = BrataVioVideoUtils.isJpegFile(file.toString());
                BrataVioVideoUtils.VideoInfo parseInfo2;

                try {
                    SefParser parser = new SefParser(file);
                    SefParser.SefInfo sefInfo = null;
                    // The JPEG SEF reader is chosen by the same two-byte magic test used
                    // elsewhere.
                    if (BrataVioVideoUtils.isJpegFile(file.toString())) {
                        sefInfo = parser.readJpegSefInfo();
                    } else {
                        sefInfo = parser.readSefInfo();
                    }
                    if (sefInfo != null) {
                        parseInfo2 = new BrataVioVideoUtils.VideoInfo(sefInfo.type, sefInfo.offset, sefInfo.length);
                    } else {
                        Log.w("BrataVioVideoUtilsEx", "Fail to get sef info");
                        parseInfo2 = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    parseInfo2 = null;
                }
                BrataVioVideoUtils.VideoInfo info = null;
                // SEF info counts only when its length is positive. A zero or negative length, a
                // null info or a parser exception all lead to the fallback.
                if (parseInfo2 != null && parseInfo2.videoLength > 0) {
                    info = new BrataVioVideoUtils.VideoInfo(parseInfo2.type, parseInfo2.videoOffset, parseInfo2.videoLength);
                } else {
                    // Fall back to the XMP container directory or the file trailer
                    try {
                        File inDataFile = new File(filePath);
                        long videoOffset;
                        long videoLength;
                        // Opening with "rw" needs write access to the file; if that fails, the
                        // exception is printed, info stays null and only a warning is logged.
                        try (RandomAccessFile raf = new RandomAccessFile(inDataFile, "rw")) {
                            FileDescriptor fd = raf.getFD();
                            if (isJpegFile) {
                                long[] pos = BrataVioVideoUtils.getVideoPositionFromXmp(fd);
                                if (pos != null) {
                                    videoOffset = pos[0];
                                    videoLength = pos[1];
                                } else {
                                    // A JPEG without a BrataVio directory entry gives offset 0
                                    // and length 0, not a null info.
                                    videoOffset = 0L;
                                    videoLength = 0L;
                                }
                            } else {
                                try (FileInputStream fis = new FileInputStream(fd)) {
                                    fis.getChannel().position(0L);
                                    videoOffset = TrailerReader.findVideoOffset(fis);
                                    long fileLength = fis.getChannel().size();
                                    // Example: an 8,000,000-byte file whose trailer gives offset
                                    // 6,500,000 yields a length of 1,500,000.
                                    videoLength = fileLength - videoOffset;
                                }
                            }
                        }
                        // Fallback ranges carry type 0, since neither the XMP nor the trailer path
                        // supplies a type.
                        info = new BrataVioVideoUtils.VideoInfo(0, videoOffset, videoLength);
                    } catch (Exception e) { e.printStackTrace(); }
                }
                // When info is null, the result keeps whatever offset and length RenderResult
                // starts with.
                if (info != null) {
                    result.videoLength = info.videoLength;
                    result.videoOffset = info.videoOffset;
                } else {
                    Log.w(TAG, "videoInfo is null");
                }
                result.videoStream = filterVideoData;
                result.videoData = videoData;

                long doneGetVideo = System.currentTimeMillis();
            } else {
                long beginGetInfo = System.currentTimeMillis();
                result = new RenderResult();
                // Buffers the whole file in 2048-byte reads, so memory use grows with file size.
                // The SEF info is then parsed from the byte array rather than from disk.
                try (FileInputStream jpegStream2 = new FileInputStream(originalFile)) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[2048];
                    while (true) {
                        int bytesRead = jpegStream2.read(buffer);
                        if (bytesRead == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, bytesRead);
                    }

                    byte[] bytesRead2 = outputStream.toByteArray();
                    SefParser byteArrayInputStream2 = new SefParser(new ByteArrayInputStream(bytesRead2));
                    SefParser.SefInfo sefInfo = byteArrayInputStream2.readSefInfo();
                    if (sefInfo != null) {
                        // Offset and length are stored before the range check, so out-of-range
                        // values still reach the result.
                        result.videoLength = sefInfo.length;
                        result.videoOffset = sefInfo.offset;
                        // Written as length <= size - offset so the sum cannot overflow. Example:
                        // 10,000 bytes with offset 7,000 accepts length 3,000 and rejects 3,001.
                        if (sefInfo.offset >= 0 && sefInfo.length >= 0
                                && sefInfo.offset <= bytesRead2.length
                                && sefInfo.length <= bytesRead2.length - sefInfo.offset) {
                            ByteArrayInputStream imgStreamTest50p = new ByteArrayInputStream(bytesRead2, (int) sefInfo.offset, (int) sefInfo.length);
                            ByteArrayInputStream imgStreamTest = new ByteArrayInputStream(bytesRead2, 0, (int) sefInfo.offset);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                long doneGetInfo = System.currentTimeMillis();
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

    /**
     * Returns the bytes that lie before the video offset, or null when the device check fails, the
     * path is empty, or SEF info is missing or has a negative offset.
     */
    public static ByteArrayInputStream getVideoStream(String mp4File) {
        try {
            if (!isSamsung) return null;

            long beginGetVideo = System.currentTimeMillis();
            if (mp4File == null || mp4File.isEmpty()) return null;

            File dataFile = new File(mp4File);

            SefParser sefParser = new SefParser(dataFile);

            SefParser.SefInfo sefInfo = null;
            String tag;
            StringBuilder log;
            if (BrataVioVideoUtils.isJpegFile(mp4File)) {
                sefInfo = sefParser.readJpegSefInfo();
            } else {
                sefInfo = sefParser.readSefInfo();
            }
            // The stream is opened only after SEF parsing and is closed on both branches below.
            FileInputStream jpegStream = new FileInputStream(mp4File);

            if (sefInfo == null || sefInfo.offset < 0) {
                tag = TAG;
                log = new StringBuilder();
                log.append("dataPosition64 is null");
                Log.w(tag, log.toString());
                jpegStream.close();
            } else {
                // copy everything that lies before the video offset
                BufferedInputStream filtersInputStream = new BufferedInputStream(jpegStream);
                ByteArrayOutputStream filtersBuffer = new ByteArrayOutputStream();

                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = filtersInputStream.read(buffer)) != -1) {
                    // Example: with offset 5,000 and 4,096-byte reads, the first read is kept
                    // whole, and the second adds only 904 bytes before stopping. An offset of 0
                    // gives an empty stream, and a file shorter than the offset is copied whole.
                    if (filtersBuffer.size() + bytesRead > sefInfo.offset) {// videoData(mp4)起始offset
                        filtersBuffer.write(buffer, 0, (int) (sefInfo.offset - filtersBuffer.size()));
                        break;
                    } else {
                        filtersBuffer.write(buffer, 0, bytesRead);
                    }
                }

                filtersInputStream.close();
                jpegStream.close();
                byte[] filters = filtersBuffer.toByteArray();

                long doneGetVideo = System.currentTimeMillis();
                return new ByteArrayInputStream(filters);
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the BrataVio_Data payload. Unlike decodeLivePhoto, an empty path throws instead
     * of returning null. A null or zero-length payload returns null.
     */
    public static ByteArrayInputStream getVideoData(String mp4File) {
        // There is no try block here, so exceptions from SemExtendedFormat reach the caller
        // directly.
        if (!isSamsung) {
            return null;
        }
        long beginGetVideo = System.currentTimeMillis();
        if (TextUtils.isEmpty(mp4File)) {
            throw new NullPointerException("path is null or empty!");
        }

        File dataFile = new File(mp4File);

        byte[] videoBytes = SemExtendedFormat.getData(dataFile, "BrataVio_Data");
        if (videoBytes != null) {
            if (videoBytes.length == 0) {
                Log.w(TAG, "videoBytes is null or empty");
                return null;
            }
        } else {
            Log.w(TAG, "videoBytes is null or empty");
            return null;
        }
        long doneGetVideo = System.currentTimeMillis();
        // The stream reads straight from the returned payload array.
        return new ByteArrayInputStream(videoBytes);
    }

    public static void formatCharCodes(String s) {
        char[] chars = s.toCharArray();
        for (char c : chars) {
            String formattedString = String.format("%02X", (int) c);
        }
    }

    /**
     * Uses the same 2608 type test as decodeLivePhoto, but a failing lookup is swallowed and
     * reported as false. app is only checked for null.
     */
    public static boolean isLivePhoto(Application app, String filePath) {
        if (!isSamsung) {
            return false;
        }
        long beginGetVideo = System.currentTimeMillis();
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        if (app == null) {
            return false;
        }
        boolean isSupported = false;
        try {
            int dataType = SemExtendedFormat.getDataType(new File(filePath), "BrataVio_Data");
            if (dataType == 2608) {
                isSupported = true;
            } else {
                isSupported = false;
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
        long doneGetVideo = System.currentTimeMillis();
        return isSupported;
    }
}
