package mpf;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * The Multi-Picture Format index of a JPEG's APP2 segment (CIPA DC-007): "MPF\0", a TIFF header,
 * then the MP Index IFD (version, image count, entry table) and 16-byte image entries. Entry
 * offsets count from the TIFF header; the primary image has offset 0.
 */
public final class MpfInfo {
    public static final Logger logger = Logger.getLogger("MpfInfo");
    public static final byte[] MPF_SIGNATURE = {'M', 'P', 'F', 0};
    /** Representative image, baseline MP primary image (JPEG). */
    public static final int PRIMARY_IMAGE_ATTRIBUTE = 0x20030000;
    private static final int TAG_VERSION = 0xB000;
    private static final int TAG_IMAGE_COUNT = 0xB001;
    private static final int TAG_ENTRY = 0xB002;

    public Header header;
    public IndexInfo indexInfo;
    public Ifd ifd;

    public static final class Header {
        public final ByteOrder order;
        /** Offset of the MP Index IFD from the TIFF header. */
        public final int ifdOffset;

        public Header(ByteOrder order, int ifdOffset) {
            this.order = order;
            this.ifdOffset = ifdOffset;
        }
    }

    public final class IndexInfo {
        public int tagCount;
        public String version;
        public int imageCount;
        public byte[] imageUidList;
        public Integer totalFrames;
        /** Offset of the entry table from the TIFF header. */
        public int entryOffset;
    }

    public static final class Ifd {
        public ArrayList<Entry> entries;
    }

    public final class Entry {
        public int attribute;
        public int size;
        public int offset;
        public int dependent1;
        public int dependent2;
    }

    /** The APP2 payload: signature, TIFF header, MP Index IFD (3 tags) and the entry table. */
    public byte[] toBytes() {
        ByteOrder order = header != null ? header.order : ByteOrder.BIG_ENDIAN;
        ArrayList<Entry> list = ifd != null && ifd.entries != null ? ifd.entries : new ArrayList<>();
        int ifdOffset = 8;
        int entryOffset = ifdOffset + 2 + 3 * 12 + 4;
        ByteBuffer buffer = ByteBuffer.allocate(entryOffset + 16 * list.size()).order(order);
        buffer.putShort(order == ByteOrder.BIG_ENDIAN ? (short) 0x4D4D : (short) 0x4949);
        buffer.putShort((short) 0x2A);
        buffer.putInt(ifdOffset);
        buffer.putShort((short) 3);
        String version = indexInfo != null && indexInfo.version != null ? indexInfo.version : "0100";
        buffer.putShort((short) TAG_VERSION).putShort((short) 7).putInt(4).put(Arrays.copyOf(version.getBytes(), 4));
        buffer.putShort((short) TAG_IMAGE_COUNT).putShort((short) 4).putInt(1).putInt(list.size());
        buffer.putShort((short) TAG_ENTRY).putShort((short) 7).putInt(16 * list.size()).putInt(entryOffset);
        buffer.putInt(0);
        for (Entry entry : list) {
            buffer.putInt(entry.attribute).putInt(entry.size).putInt(entry.offset)
                    .putShort((short) entry.dependent1).putShort((short) entry.dependent2);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(MPF_SIGNATURE, 0, 4);
        out.write(buffer.array(), 0, buffer.position());
        return out.toByteArray();
    }

    /** The MPF index in an APP2 payload, or null when data is no MPF payload or is cut short. */
    public static MpfInfo parse(byte[] data) {
        if (data == null || data.length < 4 + 8 + 2 || !Arrays.equals(Arrays.copyOf(data, 4), MPF_SIGNATURE)) {
            return null;
        }
        try {
            ByteOrder order = data[4] == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
            ByteBuffer tiff = ByteBuffer.wrap(data, 4, data.length - 4).slice().order(order);
            int ifdOffset = tiff.getInt(4);
            MpfInfo info = new MpfInfo();
            info.header = new Header(order, ifdOffset);
            IndexInfo indexInfo = info.new IndexInfo();
            int tagCount = tiff.getShort(ifdOffset) & 0xFFFF;
            indexInfo.tagCount = tagCount;
            for (int i = 0; i < tagCount; i++) {
                int at = ifdOffset + 2 + 12 * i;
                int tag = tiff.getShort(at) & 0xFFFF;
                if (tag == TAG_VERSION) {
                    byte[] version = new byte[4];
                    tiff.position(at + 8);
                    tiff.get(version);
                    indexInfo.version = new String(version);
                } else if (tag == TAG_IMAGE_COUNT) {
                    indexInfo.imageCount = tiff.getInt(at + 8);
                } else if (tag == TAG_ENTRY) {
                    indexInfo.entryOffset = tiff.getInt(at + 8);
                }
            }
            info.indexInfo = indexInfo;
            Ifd ifd = new Ifd();
            ifd.entries = new ArrayList<>();
            for (int i = 0; i < indexInfo.imageCount; i++) {
                int at = indexInfo.entryOffset + 16 * i;
                Entry entry = info.new Entry();
                entry.attribute = tiff.getInt(at);
                entry.size = tiff.getInt(at + 4);
                entry.offset = tiff.getInt(at + 8);
                entry.dependent1 = tiff.getShort(at + 12) & 0xFFFF;
                entry.dependent2 = tiff.getShort(at + 14) & 0xFFFF;
                ifd.entries.add(entry);
            }
            info.ifd = ifd;
            return info;
        } catch (RuntimeException e) {
            logger.warning("MpfInfo, parse failed: " + e);
            return null;
        }
    }
}
