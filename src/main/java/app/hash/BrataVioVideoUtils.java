/*
 * Locates a video embedded in a still-image file, reached through an open file descriptor.
 * parseXmp gets the file's trailing block from readTailBlock, which uses JpegTrailerReader for
 * JPEG input and TrailerReader otherwise. For JPEG input it drops the first 33 bytes, parses the
 * rest as XMP and keeps the result only if it carries the camera BrataVio property.
 * getVideoPositionFromXmp walks that packet's Container:Directory for the BrataVio item and turns
 * its Length and Padding into an offset and length counted back from the end of the file. isJpeg
 * and isJpegFile test the first two bytes and drive the JPEG-specific branches.
 */
package app.hash;

import android.util.Log;

import com.adobe.xmp.XMPException;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPSchemaRegistry;
import com.adobe.xmp.properties.XMPProperty;

public final class BrataVioVideoUtils {
    /** Namespaces of the motion-photo container directory and its items. */
    private static final String NS_CONTAINER = "http://ns.google.com/photos/1.0/container/";
    private static final String NS_ITEM = "http://ns.google.com/photos/1.0/container/item/";
    private static final String TAG = "BrataVioVideoUtilsEx";

    /**
     * Holds the raw trailing block and the count of meaningful bytes in it; blockPosition is
     * accepted but not kept. parseXmp requires 0 < length <= data.length before it copies
     * anything.
     */
    public static final class TailData {

        public final long length;
        public final byte[] data;

        public TailData(long blockPosition, long blockLength, byte[] blockData) {
            this.length = blockLength;
            this.data = blockData;
        }
    }

    /**
     * Byte range of the embedded video within the file. type is copied from SefParser info, or is
     * 0 when the range comes from the XMP or trailer fallback.
     */
    public static final class VideoInfo {

        public final long videoOffset;

        public final long videoLength;

        public final int type;

        public VideoInfo(int type, long videoOffset, long videoLength) {
            this.videoOffset = videoOffset;
            this.videoLength = videoLength;
            this.type = type;
        }

        @Override
        public final String toString() {
            return "VideoInfo(videoOffset=" + this.videoOffset + ", videoLength=" + this.videoLength + ")";
        }
    }


    /**
     * Returns {offset, length} of the BrataVio item, or null when there is no XMP or no such
     * item. Example: for a 5,000,000-byte file with Length 1,200,000 and Padding 16, the result is
     * {3,800,000, 1,199,984}.
     */
    public static long[] getVideoPositionFromXmp(FileDescriptor descriptor) {
        // A null XMP leaves containerCount at 0, so the loop is skipped and the method logs a
        // warning and returns null. XMP array indices start at 1, hence the 1..count loop.
        try {
            XMPMeta xmp = parseXmp(descriptor);
            int containerCount = 0;
            if (xmp != null) {
                containerCount = xmp.countArrayItems(NS_CONTAINER, "Container:Directory");
            }
            for (int i = 1; i <= containerCount; i++) {
                XMPProperty eachSemanticType = xmp.getStructField(NS_CONTAINER, "Container:Directory[" + i + "]/Container:Item", NS_ITEM, "Item:Semantic");
                if (eachSemanticType != null && "Primary".equals(eachSemanticType.getValue())) {
                    xmp.getStructField(NS_CONTAINER, "Container:Directory[" + i + "]/Container:Item", NS_ITEM, "Item:Length");
                    xmp.getStructField(NS_CONTAINER, "Container:Directory[" + i + "]/Container:Item", NS_ITEM, "Item:Padding");
                }
                if (eachSemanticType != null && "BrataVio".equals(eachSemanticType.getValue())) {
                    XMPProperty length = xmp.getStructField(NS_CONTAINER, "Container:Directory[" + i + "]/Container:Item", NS_ITEM, "Item:Length");
                    XMPProperty padding = xmp.getStructField(NS_CONTAINER, "Container:Directory[" + i + "]/Container:Item", NS_ITEM, "Item:Padding");
                    if (length != null) {
                        long[] positions = new long[2];
                        // Length and Padding are parsed as int and then widened; a missing Padding
                        // counts as 0, and a non-numeric value throws NumberFormatException out of
                        // the method.
                        long position = Integer.parseInt(String.valueOf(length.getValue()));
                        long padT = padding != null ? Integer.parseInt(String.valueOf(padding.getValue())) : 0L;
                        try (FileOutputStream fos = new FileOutputStream(descriptor)) {
                            FileChannel channel = fos.getChannel();
                            // The item is taken to fill the last Length bytes of the file, and the
                            // padding is cut from the length. When Length is 1024 or less, the
                            // array stays {0, 0} and is returned rather than null.
                            if (position > 1024) {
                                positions[0] = channel.size() - position;
                                positions[1] = position - padT;
                            }
                        }
                        return positions;
                    }
                    // Only the first BrataVio entry is examined. If it has no Length, the
                    // search ends with null.
                    break;
                }
            }
        } catch (XMPException e) {
            Log.e(TAG, "getVideoDataPositionFromXMP failed. e=" + e.getMessage());
        } catch (IOException e) {
            // An IOException is rethrown unchecked, while an XMPException is only logged and ends
            // in null.
            throw new RuntimeException(e);
        }
        Log.w(TAG, "Video position not found");
        return null;
    }

    /**
     * Returns the trailing block, or null when the reader finds none or throws. The IOException
     * declared here can only come from closing the stream.
     */
    public static TailData readTailBlock(FileDescriptor descriptor) throws IOException {
        TailData block = null;
        try (FileInputStream fd = new FileInputStream(descriptor)){
            if (isJpeg(descriptor)) {
                try {
                    TailData block2 = JpegTrailerReader.readTail(fd);
                    if (block2 != null) {
                        return block2;
                    }
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            TrailerReader instance = new TrailerReader();
            try {
                // Rewinds the channel before the generic trailer scan, because isJpeg has just
                // read from the same descriptor.
                fd.getChannel().position(0);
                block = instance.readTail(fd);
                if (block == null) {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return block;
    }

    /**
     * Reads the trailing block of the file and parses it as XMP; returns it only if it carries the
     * camera BrataVio property.
     */
    public static XMPMeta parseXmp(FileDescriptor descriptor) {
        try {
            TailData tailData = readTailBlock(descriptor);
            if (tailData == null || 0 >= tailData.length || tailData.data == null
                    || tailData.length > tailData.data.length) {
                Log.w(TAG, "Fail to parser xmp");
                return null;
            }

            byte[] bytes = null;
            boolean jpeg = isJpeg(descriptor);
            // A JPEG block needs more than the 33 prefix bytes that are skipped below; shorter
            // blocks are rejected before the copy.
            if (jpeg && tailData.length < (4 + 29)) {
                Log.w(TAG, "Fail to parser xmp");
                return null;
            }
            if (jpeg) {
                /* jpg的xmp: startOffset-(4+29)*/
                bytes = new byte[(int) ((tailData.length - (4 + 29)))];
                // Example: a 533-byte JPEG block yields a 500-byte buffer copied from index 33.
                // Non-JPEG blocks are copied whole.
                System.arraycopy(tailData.data, 33, bytes, 0, bytes.length);
            } else {
                bytes = new byte[(int) (tailData.length)];
                System.arraycopy(tailData.data, 0, bytes, 0, bytes.length);
            }

            try {
                XMPSchemaRegistry xmpRegistry = com.adobe.xmp.XMPMetaFactory.getSchemaRegistry();
                XMPMeta xMPMeta = XMPMetaFactory.parseFromBuffer(bytes);
                // A well-formed XMP packet is still discarded, returning null, unless it carries
                // the camera BrataVio property.
                if (xMPMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "BrataVio") != null) {
                    return xMPMeta;
                }
                return null;
            } catch (XMPException e) {
                Log.e(TAG, "XMP parse error");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isJpeg(FileDescriptor descriptor) {
        boolean isJpeg = false;
        FileInputStream fd = new FileInputStream(descriptor);
        try {
            fd.getChannel().position(0);
            byte[] bytes = new byte[2];
            fd.read(bytes, 0, bytes.length);
            // Tests for FF D8, the JPEG start-of-image marker. If the file has fewer than two
            // bytes, the unread entries stay 0 and the test fails.
            if ((bytes[0] & 0xFF) == 255 && (bytes[1] & 0xFF) == 216) {
                isJpeg = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isJpeg;
    }

    /**
     * Same two-byte test by path; a file that cannot be opened is reported as not JPEG.
     */
    public static boolean isJpegFile(String filePath) {
        boolean isJpeg = false;
        try (FileInputStream fd = new FileInputStream(filePath)){
            fd.getChannel().position(0);
            byte[] bytes = new byte[2];
            fd.read(bytes, 0, bytes.length);
            if ((bytes[0] & 0xFF) == 255 && (bytes[1] & 0xFF) == 216) {
                isJpeg = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isJpeg;
    }
}
