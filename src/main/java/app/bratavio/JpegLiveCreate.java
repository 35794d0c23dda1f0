/*
 * Rewrites a parsed JPEG into a motion photo. The constructor's JpegSession opens the destination
 * file and parses the JPEG input into a segment list. writeBrataVio then edits that list in three
 * ordered steps. First, writeJpegXmp replaces or inserts the XMP APP1 segment with motion-photo
 * properties and records how much its length changed. Next, writeJpegMpf adds that change to the
 * value in the MPF APP2 data. Last, writeJpegFile writes the markers and segments. writeVideoData
 * must come next so the video bytes follow the JPEG, and release closes all streams last.
 */
package app.bratavio;


import app.device.DeviceUtils;

import android.util.Log;
import android.util.Pair;

import com.adobe.xmp.XMPException;

import kotlin.jvm.internal.Ref;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.XMPSchemaRegistry;
import com.adobe.xmp.impl.XMPMetaImpl;
import com.adobe.xmp.options.SerializeOptions;

/**
 * Writes a JPEG motion photo: the JPEG sections with updated XMP and MPF data, followed by the video data.
 */
public final class JpegLiveCreate {
    private static final String TAG = "MDC_JpegLiveCreate";

    /**
     * Owned by this object and closed in release; writeVideoData reads it once to its end.
     */
    public final InputStream mVideoStream;
    /**
     * Byte count of the video as reported by available() at the start of writeBrataVio; it becomes
     * the video size and the BrataVio item length in the XMP.
     */
    public int mAvailableBytes;
    /**
     * Set to null by release, so no write method may follow it.
     */
    public JpegSession mSession;

    public JpegLiveCreate(BufferedInputStream inputStream, FileInputStream videoStream,
                               File destFile) throws IOException {
        mAvailableBytes = 0;
        this.mVideoStream = videoStream;
        mSession = new JpegSession(destFile, inputStream);
    }

    /**
     * Closes the parser's input, the destination output and the video stream. The output is not
     * closed anywhere else in this class, so release is what finishes the file.
     */
    public final void release() {
        if (null != mSession) {
            FileUtils.closeQuietly(mSession.inputStream);
            FileUtils.closeQuietly(mSession.outputStream);
            mSession = null;
        }
        FileUtils.closeQuietly(mVideoStream);
    }

    /**
     * The arguments reach writeJpegXmp as start time, duration and presentation offset in
     * milliseconds, each multiplied by 1000 into microsecond XMP fields. The steps stop at the
     * first failure. Since only writeJpegFile writes bytes, an earlier failure leaves the
     * destination empty.
     */
    public final boolean writeBrataVio(int edited, int position, int coverTime, String videoMime) {
        boolean writeJpegXmp = true;
        try {
            // The size must be known before the XMP is built, since it goes into videoSize and the
            // container item lengths.
            mAvailableBytes = mVideoStream.available();
        } catch (IOException e) {
            Log.w(TAG, "error:" + e.getMessage());
            writeJpegXmp = false;
        }
        if (writeJpegXmp) {
            writeJpegXmp = writeJpegXmp(edited, position, coverTime, videoMime);
        }
        if (!writeJpegXmp) {
            Log.e(TAG, "writeJpegXmp error");
            return false;
        }
        if (!writeJpegMpf()) {
            Log.e(TAG, "writeJpegMpf error");
            return false;
        }
        return writeJpegFile();
    }

    // Finds the first XMP section describing a motion photo; the result is cached in the parser.
    private Pair<XMPMeta, BrataVioInfo> parseJpegXmp(JpegSectionParser parser) {
        // The flag is set before searching, so a search that finds nothing is cached too and never
        // repeated.
        if (parser.xmpParsed) {
            return parser.xmpInfo;
        }
        parser.xmpParsed = true;
        List<MediaBox> sections = parser.sections;
        if (sections != null) {
            for (MediaBox section : sections) {
                XMPMetaImpl meta = null;
                if (BrataVioParser.isXmpHeader(section.getData())) {
                    try {
                        byte[] data = section.getData();
                        // cut the packet after the last '>' that does not end a processing instruction
                        int end = data.length;
                        // For data of 100 bytes whose last '>' not preceded by '?' is at index 95,
                        // end is 96 and 67 bytes are copied from index 29. With no such '>', the
                        // whole section is used.
                        for (int pos = data.length - 1; pos >= 1; pos--) {
                            if (data[pos] == '>' && data[pos - 1] != '?') {
                                end = pos + 1;
                                break;
                            }
                        }
                        // 29 is the length of the XMP identifier that writeJpegXmp writes out in
                        // full, including its terminating zero.
                        int xmpLength = end - 29;
                        if (xmpLength >= 0) {
                            byte[] xmpData = new byte[xmpLength];
                            System.arraycopy(data, 29, xmpData, 0, xmpLength);
                            meta = (XMPMetaImpl) XMPMetaFactory.parseFromBuffer(xmpData);
                        }
                    } catch (XMPException e) {
                        Log.w("MDC_XmpParser", "getXmpMeta exception:" + e.getMessage());
                        meta = null;
                    }
                }
                // Sections that aren't XMP, fail to parse, or get null from parseBrataVioXmp yield
                // null here, and the search moves on.
                Pair<XMPMeta, BrataVioInfo> info = meta == null ? null : BrataVioParser.parseBrataVioXmp(meta);
                if (info != null) {
                    parser.xmpInfo = info;
                    return info;
                }
            }
        }
        return null;
    }

    // Finds the first section whose data starts with the MPF header; the result is cached in the parser.
    private Ref.ObjectRef<byte[]> parseMpf(JpegSectionParser parser, byte[] mpfHeader) {
        if (parser.mpfParsed) {
            return parser.mpfInfo;
        }
        parser.mpfParsed = true;
        List<MediaBox> sections = parser.sections;
        if (sections != null) {
            for (MediaBox section : sections) {
                byte[] data = section.getData();
                boolean isMpf = false;
                // Null data or data under four bytes is skipped; only the first four bytes are
                // compared with the MPF header.
                if (data != null && data.length >= 4) {
                    byte[] temp = new byte[4];
                    System.arraycopy(data, 0, temp, 0, 4);
                    isMpf = Arrays.equals(temp, mpfHeader);
                }
                if (isMpf) {
                    // The array sits in a Ref so writeJpegMpf can swap in updated bytes, and later
                    // lookups through the cache see them.
                    Ref.ObjectRef<byte[]> mpfInfo = new Ref.ObjectRef<>();
                    mpfInfo.element = data;
                    parser.mpfInfo = mpfInfo;
                    return mpfInfo;
                }
            }
        }
        return null;
    }

    /**
     * Fills in the motion-photo info, writes it into the XMP and serializes that into a new APP1
     * segment. The updated list and the segment's length change are stored on the session. Returns
     * false when there are fewer than two segments, or when serialization fails or yields nothing.
     */
    private boolean writeJpegXmp(int videoStartTime, int videoDuration, int primaryOffset, String videoMimeType) {
        boolean successFlag = true;
        Pair<XMPMeta, BrataVioInfo> xmpInfo = parseJpegXmp(mSession.parser);
        BrataVioInfo brataVioInfo = xmpInfo == null ? null : xmpInfo.second;
        if (brataVioInfo == null) {
            // With no motion photo XMP to reuse, the container lists the JPEG as Primary with
            // length 0 and the video as BrataVio with its byte size.
            brataVioInfo = new BrataVioInfo();
            brataVioInfo.type = 1;
            brataVioInfo.version = 1;
            // For start 200, duration 1500 and offset 300, this gives startTimeUs 200000,
            // endTimeUs 1700000 and photoTimestampUs 300000; a negative offset is stored as -1.
            if (primaryOffset < 0) {
                brataVioInfo.photoTimestampUs = -1L;
            } else {
                brataVioInfo.photoTimestampUs = ((long) primaryOffset) * 1000;
            }
            brataVioInfo.videoSize = mAvailableBytes;
            brataVioInfo.startTimeUs = ((long) videoStartTime) * 1000;
            brataVioInfo.endTimeUs = ((long) (videoStartTime + videoDuration)) * 1000;
            List<BrataVioInfo.ContainerItem> containerItems = new ArrayList<BrataVioInfo.ContainerItem>();
            containerItems.add(new BrataVioInfo.ContainerItem("image/jpeg", "Primary", 0));
            containerItems.add(new BrataVioInfo.ContainerItem(videoMimeType, "BrataVio", mAvailableBytes));
            brataVioInfo.items = containerItems;
        } else {
            // These fields are set on the object cached in the parser, so the cached info now
            // carries the new values.
            brataVioInfo.type = 1;
            brataVioInfo.version = 1;
            if (primaryOffset < 0) {
                brataVioInfo.photoTimestampUs = -1L;
            } else {
                brataVioInfo.photoTimestampUs = ((long) primaryOffset) * 1000;
            }
            brataVioInfo.videoSize = mAvailableBytes;
            brataVioInfo.startTimeUs = ((long) videoStartTime) * 1000;
            brataVioInfo.endTimeUs = ((long) (videoStartTime + videoDuration)) * 1000;
            List<BrataVioInfo.ContainerItem> containerItems = brataVioInfo.items;
            if (null == containerItems) {
                containerItems = new ArrayList<BrataVioInfo.ContainerItem>();
                containerItems.add(new BrataVioInfo.ContainerItem("image/jpeg", "Primary", 0));
                containerItems.add(new BrataVioInfo.ContainerItem(videoMimeType, "BrataVio", mAvailableBytes));
                brataVioInfo.items = containerItems;
            } else {
                // Existing items are kept. The BrataVio item takes the new mime and size, and a
                // missing BrataVio or Primary item is appended.
                boolean hasContainerJpegItem = false;
                boolean flag2 = false;
                for (BrataVioInfo.ContainerItem item2 : containerItems) {
                    // Every item with the BrataVio semantic is updated, not just the first.
                    if ("BrataVio".equals(item2.semantic)) {
                        item2.mime = videoMimeType;
                        flag2 = true;
                        item2.length = mAvailableBytes;
                    } else if ("Primary".equals(item2.semantic)) {
                        hasContainerJpegItem = true;
                    }
                }
                if (!flag2) {
                    containerItems.add(new BrataVioInfo.ContainerItem(videoMimeType, "BrataVio", mAvailableBytes));
                }
                if (!hasContainerJpegItem) {
                    containerItems.add(new BrataVioInfo.ContainerItem("image/jpeg", "Primary", 0));
                }
                brataVioInfo.items = containerItems;
            }
        }
        XMPMeta xmpMeta = xmpInfo == null ? null : xmpInfo.first;
        if (xmpMeta == null) {
            XMPSchemaRegistry schemaRegistry = XMPMetaFactory.getSchemaRegistry();
            xmpMeta = new XMPMetaImpl();
        }
        int versionFlag = XmpGenerator.namespaceVersion;
        try {
            // A failing setProperty is only logged; the method goes on to serialize whatever was
            // set.
            xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "BrataVio", brataVioInfo.type);
            xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "BrataVioVersion", brataVioInfo.version);
            xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "BrataVioPresentationTimestampUs", brataVioInfo.photoTimestampUs);
            xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "BrataVioVideoTrimStartUs", brataVioInfo.startTimeUs);
            xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "BrataVioVideoTrimEndUs", brataVioInfo.endTimeUs);
            XmpGenerator.writeContainer(xmpMeta, brataVioInfo.items);
        } catch (XMPException e) {
            Log.e("MDC_XmpGenerator", "updateXmpMeta exception   --->   " + e.getMessage());
        }
        JpegSession session = mSession;
        List<MediaBox> segments = session.segments;
        Pair<List<MediaBox>, Integer> serializedXmp = null;
        // With fewer than two segments, nothing is serialized and the method returns false.
        if (segments == null || segments.size() <= 1) {
            successFlag = false;
        }
        if (successFlag) {
            try {
                SerializeOptions options = new SerializeOptions();
                options.setOption(16, true);
                options.setOption(64, true);
                byte[] xmpBytes = XMPMetaFactory.serializeToBuffer(xmpMeta, options);
                if (xmpBytes != null) {
                    int fullLength = xmpBytes.length + 29;
                    byte[] fullBuffer = new byte[fullLength];
                    System.arraycopy("http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.UTF_8), 0, fullBuffer, 0, 29);
                    System.arraycopy(xmpBytes, 0, fullBuffer, 29, xmpBytes.length);
                    MediaBox newBox = new MediaBox();
                    newBox.marker = 225;
                    // A segment's length counts its two length bytes, so a 1000-byte packet makes
                    // data of 1029 bytes and a length of 1031.
                    newBox.length = fullLength + 2;
                    newBox.data = fullBuffer;
                    newBox.dataLength = fullLength;
                    int index = segments.size();
                    boolean replaced = false;
                    int offset = 0;
                    while (true) {
                        if (offset >= index) {
                            break;
                        }
                        // Only the first APP1 segment carrying the XMP identifier is replaced. The
                        // size change is new length minus old: 131 when a 900-byte segment gives
                        // way to one of 1031.
                        if (segments.get(offset).marker == 225 && BrataVioParser.isXmpHeader(segments.get(offset).getData())) {
                            int originalLength = segments.get(offset).length;
                            replaced = true;
                            segments.set(offset, newBox);
                            serializedXmp = new Pair<List<MediaBox>, Integer>(segments, newBox.length - originalLength);
                            break;
                        }
                        offset++;
                    }
                    if (!replaced) {
                        List<MediaBox> updatedSegments = new ArrayList<MediaBox>();
                        int indexOfExif = StreamUtils.indexOfTrack(225, segments);
                        if (indexOfExif == -1) {
                            indexOfExif = StreamUtils.indexOfTrack(224, segments);
                        }
                        // With no XMP segment, the new one goes after the first APP1, else after
                        // the first APP0. If the second lookup also gives -1, insertAt is 0 and
                        // the segment goes first. Here the whole new length counts as the size
                        // change.
                        int insertAt = indexOfExif + 1;
                        updatedSegments.addAll(segments.subList(0, insertAt));
                        updatedSegments.add(newBox);
                        updatedSegments.addAll(segments.subList(insertAt, segments.size()));
                        segments = updatedSegments;
                        serializedXmp = new Pair<List<MediaBox>, Integer>(segments, newBox.length);
                    }
                } else {
                    Log.w("MDC_JpegSectionUtils", "serializeToBuffer null");
                    // A null buffer leads to a null list below, and so to false.
                    serializedXmp = new Pair<List<MediaBox>, Integer>(null, 0);
                }
            } catch (XMPException ex) {
                serializedXmp = new Pair<List<MediaBox>, Integer>(null, 0);
                successFlag = false;
            }
        } else {
            serializedXmp = new Pair<List<MediaBox>, Integer>(null, 0);
        }
        List<MediaBox> mediaBoxes = serializedXmp.first;
        if (null != mediaBoxes) {
            // writeJpegMpf reads the delta from the session, and writeJpegFile reads the list.
            session.segments = mediaBoxes;
            session.primaryImageSizeDelta = serializedXmp.second;
        } else {
            successFlag = false;
        }
        return successFlag;
    }

    private boolean writeJpegMpf() {
        JpegSession session = mSession;
        JpegSectionParser parser = session.parser;
        byte[] mpfHeader = DeviceUtils.mpfHeader;
        Ref.ObjectRef<byte[]> mpfInfo = parseMpf(parser, mpfHeader);
        if (mpfInfo == null) {
            // nothing to update without MPF data
            return true;
        }
        // With a zero delta, the MPF bytes are left as they are but are still written back as a
        // segment below.
        int imageSizeDelta = mSession.primaryImageSizeDelta;
        if (imageSizeDelta != 0) {
            byte[] rawData = mpfInfo.element;
            if (rawData == null || rawData.length == 0) {
                Log.w("MDC_JpegSectionUtils", "mpf data is null");
            } else {
                try {
                    ByteBuffer buffer = ByteBuffer.wrap(rawData);
                    // Bytes 0 to 3 hold the MPF header and bytes 4 to 7 the byte order mark; an
                    // unknown mark leaves the buffer in its default big-endian order.
                    buffer.position(4);
                    byte[] endian = new byte[4];
                    buffer.get(endian, 0, 4);
                    boolean isBigEndian = false;
                    if (Arrays.equals(endian, DeviceUtils.tiffLittleEndianHeader)) {
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                    } else if (Arrays.equals(endian, DeviceUtils.tiffBigEndianHeader)) {
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        isBigEndian = true;
                    }
                    int headerSize = 12;
                    byte[] valueBuffer = new byte[4];
                    buffer.get(valueBuffer, 0, 4);
                    int firstIfdOffset = StreamUtils.bytesToInt(valueBuffer, isBigEndian) + 2;
                    // The position of the value is the offset field plus 2, plus the entry count
                    // read at position 12 times 12 bytes per entry, plus 12 more bytes. Offset 8
                    // and 3 entries give 10 + 36 + 12 = 58.
                    int entryValueOffset = firstIfdOffset + (buffer.getShort() * headerSize) + 4 + 4 + 4;
                    byte[] valueBuffer2 = new byte[4];
                    buffer.position(entryValueOffset);
                    buffer.get(valueBuffer2, 0, 4);
                    int originalValue = StreamUtils.bytesToInt(valueBuffer2, isBigEndian);
                    // Adding a delta of 131 to a stored 250000 writes 250131 back in the buffer's
                    // byte order.
                    int newValue = originalValue + imageSizeDelta;
                    ByteOrder order2 = buffer.order();
                    byte[] valueBufferUpdated = ByteBuffer.allocate(4)
                    		.order(order2)
                    		.putInt(newValue)
                    		.array();
                    buffer.position(entryValueOffset);
                    buffer.put(valueBufferUpdated);
                    // wrap shares the array, so the cached bytes are already changed in place;
                    // array() hands back that same array.
                    byte[] updatedData = buffer.array();
                    mpfInfo.element = updatedData;
                } catch (Exception e2) {
                    // Any failure, such as a position past the end, is logged, and the bytes are
                    // used as they stand.
                    Log.e("MDC_JpegSectionUtils", "updateMpfPrimaryImgSize failed: " + e2.getMessage());
                }
            }
        }

        List<MediaBox> insertedSegments = null;
        List<MediaBox> segments = mSession.segments;
        // The result is true only when an MPF segment was placed. Fewer than two segments or empty
        // MPF data give false, which stops writeBrataVio.
        if (segments != null && segments.size() > 1) {
            byte[] mpfData = mpfInfo.element;
            if (mpfData == null || mpfData.length <= 0) {
                Log.w("MDC_JpegSectionUtils", "mpf data is null");
            } else {
                MediaBox newApp2 = new MediaBox();
                newApp2.marker = 226;
                newApp2.length = mpfData.length + 2;
                newApp2.data = mpfData;
                newApp2.dataLength = mpfData.length;
                int size = segments.size();
                boolean replaced = false;
                for (int i3 = 0; i3 < size; i3++) {
                    // The first APP2 segment whose first four bytes match the MPF header is
                    // replaced in the session's own list.
                    if (segments.get(i3).marker == 226) {
                        byte[] headerData = segments.get(i3).getData();
                        boolean isApp2 = false;
                        if (headerData != null && headerData.length >= 4) {
                            byte[] temp = new byte[4];
                            System.arraycopy(headerData, 0, temp, 0, 4);
                            if (Arrays.equals(temp, mpfHeader)) {
                                isApp2 = true;
                            }
                        }
                        if (isApp2) {
                            replaced = true;
                            segments.set(i3, newApp2);
                            insertedSegments = segments;
                            break;
                        }
                    }
                }
                if (!replaced) {
                    List<MediaBox> updatedSegments = new ArrayList<MediaBox>();
                    int indexOfExif = StreamUtils.indexOfTrack(226, segments);
                    if (indexOfExif == -1) {
                        indexOfExif = StreamUtils.indexOfTrack(225, segments);
                    }
                    if (indexOfExif == -1) {
                        indexOfExif = StreamUtils.indexOfTrack(224, segments);
                    }
                    // Without one, the segment goes after the first APP2, else the first APP1,
                    // else the first APP0; if all three lookups give -1, insertIndex is 0 and it
                    // goes first.
                    int insertIndex = indexOfExif + 1;
                    updatedSegments.addAll(segments.subList(0, insertIndex));
                    updatedSegments.add(newApp2);
                    updatedSegments.addAll(segments.subList(insertIndex, segments.size()));
                    segments = updatedSegments;
                    mSession.segments = segments;
                    insertedSegments = segments;
                }
            }
        }
        return insertedSegments != null;
    }

    private boolean writeJpegFile() {
        boolean res = true;
        JpegSession session = mSession;
        if (session.outputStream != null && session.segments != null) {
            try {
                // Writes the start-of-image marker. Then, for each segment, it writes 0xFF, the
                // marker, the length high byte first when the length is positive, and the data; a
                // length of 1031 comes out as 4 and 7.
                session.outputStream.write(255);
                session.outputStream.write(216);
                for (MediaBox mediaBox : session.segments) {
                    session.outputStream.write(255);
                    session.outputStream.write(mediaBox.marker);
                    // The scan segment has length -1, so only its marker and data go out; its data
                    // is everything after the marker to the end of the input.
                    if (mediaBox.length > 0) {
                        session.outputStream.write(mediaBox.length >> 8);
                        session.outputStream.write(mediaBox.length & 255);
                    }
                    session.outputStream.write(mediaBox.data, 0, mediaBox.dataLength);
                }
            } catch (Exception e2) {
                res = false;
                Log.e("MDC_JpegSectionUtils", "writeJpegFile error:" + e2.getMessage());
            }
        } else {
            res = false;
        }
        return res;
    }

    public final boolean writeVideoData() {
        if (null == mVideoStream) {
            Log.w(TAG, "videoStream is null");
            return false;
        }
        try {
            if (null != mSession.outputStream) {
                // Copies in 32 KB chunks until end of stream and returns true only there. An
                // IOException returns false and leaves the bytes already written in the file.
                byte[] buffer = new byte[32768];
                while (true) {
                    int readSize = mVideoStream.read(buffer);
                    if (readSize == -1) {
                        return true;
                    }
                    mSession.outputStream.write(buffer, 0, readSize);
                }
            } else {
                Log.w("MDC_JpegLiveWriter", "outputStream is null");
            }
        } catch (IOException e2) {
            Log.e(TAG, "writeVideoData error:" + e2.getMessage());
        }
        return false;
    }
}
