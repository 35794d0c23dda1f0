/*
 * Detects a stream's file type from its leading bytes by walking FileSignatures.signatureTrie,
 * then rewinds and, for JPEG, parses marker segments. Only segment types that some registered
 * Processor asks for are copied into memory, grouped by type byte in order of appearance; the
 * others are skipped. Scanning stops at the start-of-scan or end-of-image marker, and each
 * processor then receives the collected lists for each of its segment types. A FileTypeDirectory
 * for the detected type is appended to the returned metadata.
 */
package image.format;

import com.drew.imaging.ImageProcessingException;
import com.drew.imaging.jpeg.JpegProcessingException;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.adapter.FileTypeDirectory;
import app.dispatch.Processor;
import app.dispatch.ProcessorRegistry;
import app.dispatch.SegmentType;
import model.Metadata2;
import util.ByteTrie;
import util.SegmentReader;

/**
 * 图片读取类，用于获取其元数据
 */
public final class MetadataReader {

    public static Metadata2 readMetadata(InputStream inputStream)
            throws ImageProcessingException, IOException {

        BufferedInputStream bufferedInputStream;
        // Mark and reset are needed to peek at the signature, so a plain stream is wrapped in a
        // buffered one.
        if (inputStream instanceof BufferedInputStream) {
            bufferedInputStream = (BufferedInputStream) inputStream;
        } else {
            bufferedInputStream = new BufferedInputStream(inputStream);
        }

        // 确定图片类型 ----------------------------

        ByteTrie<FileType> trie = FileSignatures.signatureTrie;

        if (!bufferedInputStream.markSupported())
            throw new IOException("Stream must support mark/reset");

        // At least 16 bytes are peeked so the fallback lookup below can read bytes 4 to 11 even
        // when the longest signature is shorter.
        int maxByteCount = Math.max(16, trie.maxByteCount);

        bufferedInputStream.mark(maxByteCount);
        byte[] magicNumberBytes = new byte[maxByteCount];

        // 读取用于识别格式的魔术数字字节
        if (-1 == bufferedInputStream.read(magicNumberBytes)) {
            // Only a stream that is empty at the start fails here; a short read leaves the
            // remaining buffer bytes as zero.
            throw new IOException("Stream ended before file's magic number could be determined.");
        }
        // Rewinds to the start so the segment reader below sees the signature bytes again.
        bufferedInputStream.reset();

        // 沿字节前缀树逐字节匹配，保留匹配到的最长签名对应的格式
        Object result = null;
        ByteTrie.TrieNode tn = trie.root;
        Object currentRestult = tn.value;
        int i = 0;
        // Keeps the deepest non-null value seen; for example FF D8 FF E0 passes the FF node with
        // no value, takes Jpeg at D8, and then stops because D8 has no FF child, giving Jpeg.
        for (; i < magicNumberBytes.length; ++i) {
            byte  b = magicNumberBytes[i];
            tn = (ByteTrie.TrieNode) tn.children.get(b);
            if (tn == null) {
                result = currentRestult;
                break;
            }

            Object v = tn.value;
            if (v != null) currentRestult = v;
        }
        // Covers the case where every peeked byte matched a child without leaving the trie.
        if (i == magicNumberBytes.length) result = currentRestult;
        FileType imageFormat = (FileType) result;

        if (imageFormat == FileType.Unknown) {
            // 按偏移 4 处的 8 个字节查找格式
            String string = new String(magicNumberBytes, 4, 8);
            FileType temp = FileSignatures.formatsByName.get(string);
            if (temp != null)
            {
                imageFormat = temp;
            }
        }

        Metadata2 metadata;
        switch (imageFormat) {
            case Jpeg: {
                metadata = new Metadata2(2);
                Iterable<Processor> processors = ProcessorRegistry.processors;

                // 收集所有处理器关心的段类型
                HashSet<SegmentType> segmentTypes = new HashSet<>();
                for (Processor processor : processors) {
                    for (SegmentType segmentType : processor.segmentTypes()) {
                        segmentTypes.add(segmentType);
                    }
                }

                SegmentReader reader = new SegmentReader(bufferedInputStream);
                // Masks undo sign extension of the two bytes and join them big-endian: 0xFF and
                // 0xD8 give 0xFF00 | 0xD8 = 0xFFD8.
                int magicNumber = reader.readByte() << 8 & 0xff00 | reader.readByte() & 0xff;
                if (magicNumber != 0xFFD8) {
                    throw new JpegProcessingException("JPEG data is expected to begin with 0xFFD8 (\u00ff\u00d8) not 0x"
                            + Integer.toHexString(magicNumber));
                }

                HashSet<Byte> segmentTypeBytes = new HashSet<>();
                for (SegmentType segmentType : segmentTypes) {
                    segmentTypeBytes.add(segmentType.byteValue);
                }

                HashMap<Byte, List<byte[]>> segmentDataMap = new HashMap<>(10);
                while (true) {
                    // 跳过填充字节，找到 0xFF 后跟的有效标记
                    byte marker = reader.readByte();
                    byte segmentTypeByte = reader.readByte();
                    // Slides forward one byte at a time until a 0xFF is followed by a type byte
                    // that is neither 0xFF (fill) nor 0x00, so padding and stuffed zeros never
                    // count as markers.
                    while (marker != -1 || segmentTypeByte == -1 || segmentTypeByte == 0) {
                        marker = segmentTypeByte;
                        segmentTypeByte = reader.readByte();
                    }
                    // SOS 或 EOI 标记处结束
                    if (segmentTypeByte == -38 || segmentTypeByte == -39) {
                        break;
                    }
                    // The stored length counts its own two bytes, so a stored 0x0010 leaves 14
                    // payload bytes; a stored value below 2 becomes negative.
                    int segmentLength = (reader.readByte() << 8 & 0xff00 | reader.readByte() & 0xff) - 2;
                    if (segmentLength < 0) {
                        throw new JpegProcessingException("JPEG segment size would be less than zero");
                    }
                    if (segmentTypeBytes.contains(segmentTypeByte)) {
                        byte[] segmentBytes = new byte[segmentLength];
                        int read;
                        // read may return fewer bytes than requested, so it loops until the whole
                        // payload is filled.
                        for (int offset = 0; offset != segmentLength; offset += read) {
                            read = reader.stream.read(segmentBytes, offset, segmentLength - offset);
                            if (read == -1) {
                                throw new EOFException("End of data reached.");
                            }
                        }
                        List<byte[]> segmentList;
                        if (segmentDataMap.containsKey(segmentTypeByte)) {
                            segmentList = segmentDataMap.get(segmentTypeByte);
                        } else {
                            segmentList = new ArrayList<>();
                            segmentDataMap.put(segmentTypeByte, segmentList);
                        }
                        segmentList.add(segmentBytes);
                        continue;
                    }
                    // When trySkip reports failure, scanning ends and the segments collected so
                    // far are still processed.
                    if (!reader.trySkip(segmentLength)) {
                        break;
                    }
                }

                // Each processor is called once per segment type it declares, with an empty list
                // when no such segment was found.
                for (Processor processor : processors) {
                    for (SegmentType segmentType : processor.segmentTypes()) {
                        List<byte[]> segmentList = segmentDataMap.get(segmentType.byteValue);
                        if (segmentList == null) {
                            segmentList = new ArrayList<>();
                        }
                        processor.process(segmentList, metadata);
                    }
                }
                break;
            }
            case Unknown:
            {
                throw new ImageProcessingException("File format could not be determined");
            }
            default: {
                metadata = new Metadata2(2);
            }
        }
       // Reached only for formats that did not throw, so every returned metadata ends with a
       // directory naming the detected type.
       FileTypeDirectory fileTypeDirectory = new FileTypeDirectory(imageFormat);
        metadata.directories.add(fileTypeDirectory);
        return metadata;
    }
}
