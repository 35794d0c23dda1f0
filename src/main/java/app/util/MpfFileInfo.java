package app.util;

import java.nio.ByteOrder;
import java.util.List;

/**
 * An MPF (multi-picture format) segment as AppUtils.parseBinaryHeader reads it: the byte-order
 * header, the tagged information fields and the chunk table.
 */
public final class MpfFileInfo {
    public Header header;
    public InformationHeader informationHeader;
    public DataHeader dataHeader;

    public static final class Header {
        public final ByteOrder order;
        public final int size;

        public Header(ByteOrder order, int size) {
            this.order = order;
            this.size = size;
        }
    }

    public final class InformationHeader {
        public short version;
        public String description;
        public int chunkCount;
        public int dataOffset;
        public byte[] checksum;
        public byte[] signature;
        public int infoSize;
    }

    public static final class DataHeader {
        public List<Chunk> chunks;
    }

    public final class Chunk {
        public byte[] name;
        public int dataOffset;
        public int dataSize;
        public short locateFlag;
        public short checksum;
    }
}
