package com.lorvodex.tiny.internal;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * 缓存文件输出流，支持分段存储
 * 实现 StreamReader 接口，提供获取输出长度和段索引的功能
 */
public class CacheFileOutputStream extends OutputStream implements StreamReader {

    public long length;
    public File currentFile;
    public int segmentIndex;
    public RandomAccessFile accessFile;

    @Override
    public void write(int i) throws IOException {
        OutputStreams.writeBytes(this, new byte[]{(byte) i});
    }

    @Override
    public void write(byte[] b) throws IOException {
        OutputStreams.writeBytesRange(this, b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (len <= 0) {
            return;
        }
        long length = this.length;
        if (length >= 0L) {
            openSegment();
            RandomAccessFiles.invokeBytes(accessFile, b, off, len);
            this.length = len;
        } else {
            long count = len;
            if (length + count > 0L) {
                throw null;
            }
            RandomAccessFiles.invokeBytes(accessFile, b, off, len);
            this.length += count;
        }
    }

    /**
     * 获取缓存文件输出长度
     *
     * @return 缓存文件输出长度
     */
    @Override
    public long readLong() throws IOException {
        try {
            return RandomAccessHandles.longFactory.invoke(accessFile).longValue();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 获取当前段索引
     *
     * @return 当前段索引
     */
    @Override
    public int readInt() {
        return segmentIndex;
    }

    /**
     * Closes the current file, moves it to the next numbered segment path and opens a new file.
     */
    public final void openSegment() throws IOException {
        try {
            String fileExtension = FileHandles.extensionHandle.invoke(currentFile);
            if (!StringChecks.hasContent(fileExtension)) {
                byte[] errorBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                        "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                for (int index = 0; index < 62; index++) {
                    errorBytes[index] ^= 0x6e;
                }
                throw new CacheException(new String(errorBytes, StandardCharsets.UTF_8));
            }
            byte[] markerBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                    "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            markerBytes[3] ^= 0x2d;
            int marker4 = markerBytes[4] & 0xff;
            markerBytes[4] = (byte) (marker4 >>> 2 | marker4 << 6);
            markerBytes[8] += 74;
            markerBytes[12] += 73;
            int marker5 = markerBytes[5] & 0xff;
            markerBytes[5] = (byte) (marker5 >>> 4 | marker5 << 4);
            markerBytes[10] ^= 0x74;
            markerBytes[0] += 116;
            markerBytes[11] ^= 0x4a;
            markerBytes[9] ^= 0x4a;
            int marker1 = markerBytes[1] & 0xff;
            markerBytes[1] = (byte) (marker1 << 4 | marker1 >>> 4);
            int marker7 = markerBytes[7] & 0xff;
            markerBytes[7] = (byte) (marker7 << 6 | marker7 >>> 2);
            markerBytes[13] ^= 0xffffffb7;
            markerBytes[2] -= 45;
            markerBytes[6] ^= 0x2d;
            if (StringHandles.containsText(fileExtension,
                    NameLookup.lookupName(new String(markerBytes, StandardCharsets.UTF_8)))) {
                byte[] separatorBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                        "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                int separator6 = separatorBytes[6] & 0xff;
                separatorBytes[6] = (byte) (separator6 >>> 3 | separator6 << 5);
                separatorBytes[13] += 74;
                separatorBytes[5] ^= 0x2d;
                separatorBytes[10] ^= 0xffffffb6;
                int separator4 = separatorBytes[4] & 0xff;
                separatorBytes[4] = (byte) (separator4 >>> 5 | separator4 << 3);
                separatorBytes[1] ^= 0x2d;
                separatorBytes[11] ^= 0xffffffb6;
                separatorBytes[9] += 87;
                int separator2 = separatorBytes[2] & 0xff;
                separatorBytes[2] = (byte) (separator2 << 5 | separator2 >>> 3);
                int separator3 = separatorBytes[3] & 0xff;
                separatorBytes[3] = (byte) (separator3 >>> 1 | separator3 << 7);
                separatorBytes[0] ^= 0xffffff89;
                separatorBytes[12] ^= 0x57;
                separatorBytes[7] += 45;
                separatorBytes[8] += 119;
                String separator = NameLookup.lookupName(new String(separatorBytes, StandardCharsets.UTF_8));
                int start = StringHandles.integerInvoker.invoke(fileExtension, separator).intValue() + 1;
                fileExtension = StringHandles.stringInvokerL.invoke(fileExtension, start);
            }
            byte[] suffixBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                    "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            suffixBytes[3] ^= 0xffffff90;
            suffixBytes[1] ^= 0xffffffc9;
            suffixBytes[2] += 37;
            suffixBytes[0] += 24;
            if (StringHandles.matchesString(fileExtension, new String(suffixBytes, StandardCharsets.UTF_8))) {
                byte[] delimiterBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                        "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                delimiterBytes[0] ^= 0xffffffc3;
                String delimiter = new String(delimiterBytes, StandardCharsets.UTF_8);
                fileExtension = StringHandles.getSubstring(fileExtension, 0,
                        StringHandles.integerInvoker.invoke(fileExtension, delimiter).intValue());
            }
            String label = FileHandles.getLabel(currentFile);
            String nameHandle;
            if (FileHandles.nameHandle.invoke(currentFile) == null) {
                nameHandle = "";
            } else {
                StringBuilder builder = StringBuilders.appendObject(new StringBuilder(),
                        FileHandles.nameHandle.invoke(currentFile));
                byte[] pathSuffixBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                        "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                pathSuffixBytes[6] ^= 0x43;
                pathSuffixBytes[8] ^= 0x43;
                pathSuffixBytes[11] ^= 0xffffffbd;
                int path4 = pathSuffixBytes[4] & 0xff;
                pathSuffixBytes[4] = (byte) (path4 >>> 6 | path4 << 2);
                pathSuffixBytes[10] ^= 0x2a;
                pathSuffixBytes[9] += 42;
                pathSuffixBytes[12] += 47;
                pathSuffixBytes[5] -= 67;
                pathSuffixBytes[0] ^= 0xffffffd1;
                int path3 = pathSuffixBytes[3] & 0xff;
                pathSuffixBytes[3] = (byte) (path3 >>> 5 | path3 << 3);
                int path7 = pathSuffixBytes[7] & 0xff;
                pathSuffixBytes[7] = (byte) (path7 << 4 | path7 >>> 4);
                pathSuffixBytes[13] ^= 0xffffffbd;
                int path2 = pathSuffixBytes[2] & 0xff;
                pathSuffixBytes[2] = (byte) (path2 << 2 | path2 >>> 6);
                pathSuffixBytes[1] -= 67;
                nameHandle = ActivityNames.toText(StringBuilders.appendString(builder,
                        NameLookup.lookupName(new String(pathSuffixBytes, StandardCharsets.UTF_8))));
            }
            byte[] prefixBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                    "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            prefixBytes[1] ^= 0xfffffff3;
            prefixBytes[0] ^= 0x78;
            prefixBytes[2] += 73;
            String segmentName = ActivityNames.toText(StringBuilders.appendInt(StringBuilders.appendString(
                    new StringBuilder(), new String(prefixBytes, StandardCharsets.UTF_8)), segmentIndex + 1));
            if (segmentIndex >= 9) {
                byte[] longPrefixBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                        "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                longPrefixBytes[1] ^= 0x1e;
                longPrefixBytes[0] ^= 0xffffffe5;
                segmentName = ActivityNames.toText(StringBuilders.appendInt(StringBuilders.appendString(
                        new StringBuilder(), new String(longPrefixBytes, StandardCharsets.UTF_8)), segmentIndex + 1));
            }
            String segmentPath = ActivityNames.toText(StringBuilders.appendString(StringBuilders.appendString(
                    StringBuilders.appendString(new StringBuilder(), nameHandle), fileExtension), segmentName));
            File segmentFile = new File(segmentPath);
            VoidHandles.invokeVoid(this.accessFile);
            if (FileHandles.exists(segmentFile)) {
                byte[] existsBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                        "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                existsBytes[7] += 111;
                existsBytes[1] ^= 0xffffffc9;
                int exists11 = existsBytes[11] & 0xff;
                existsBytes[11] = (byte) (exists11 << 1 | exists11 >>> 7);
                existsBytes[6] += 97;
                int exists10 = existsBytes[10] & 0xff;
                existsBytes[10] = (byte) (exists10 >>> 2 | exists10 << 6);
                existsBytes[3] ^= 0xffffff91;
                existsBytes[8] -= 55;
                int exists2 = existsBytes[2] & 0xff;
                existsBytes[2] = (byte) (exists2 >>> 4 | exists2 << 4);
                existsBytes[9] ^= 0xffffff9f;
                existsBytes[0] ^= 2;
                existsBytes[5] += 2;
                int exists4 = existsBytes[4] & 0xff;
                existsBytes[4] = (byte) (exists4 >>> 7 | exists4 << 1);
                StringBuilder builder = StringBuilders.appendString(StringBuilders.appendString(new StringBuilder(),
                        new String(existsBytes, StandardCharsets.UTF_8)), FileHandles.extensionHandle.invoke(segmentFile));
                byte[] existsSuffixBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                        "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                for (int index = 0; index < 65; index++) {
                    existsSuffixBytes[index] ^= 0x39;
                }
                throw new IOException(ActivityNames.toText(StringBuilders.appendString(builder,
                        new String(existsSuffixBytes, StandardCharsets.UTF_8))));
            }
            if (!FileHandles.canExecuteHandle.invoke(this.currentFile, segmentFile).booleanValue()) {
                byte[] failureBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                        "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                for (int index = 0; index < 38; index++) {
                    failureBytes[index] ^= 0x2e;
                }
                throw new IOException(new String(failureBytes, StandardCharsets.UTF_8));
            }
            this.currentFile = new File(label);
            this.accessFile = new RandomAccessFile(this.currentFile, FileModes.MODE_READ_WRITE.value);
            this.segmentIndex++;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 关闭底层流
     *
     * @throws IOException 如果关闭流时发生错误
     */
    @Override
    public void close() throws IOException {
        VoidHandles.invokeVoid(accessFile);
    }

    /**
     * Rethrows checked exceptions raised by the reflective invokers without wrapping them.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
