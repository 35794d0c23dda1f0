package com.lorvodex.tiny.internal;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 输出长度统计流，用于统计写入的字节数
 * 实现 StreamReader 接口，提供获取输出长度和段索引的功能
 */
public class CountingOutputStream2 extends OutputStream implements StreamReader {

    public OutputStream out;
    public long bytesWritten = 0;

    @Override
    public void write(int i) throws IOException {
        OutputStreams.writeBytes(this, new byte[]{(byte) i});
    }

    @Override
    public void write(byte[] b) throws IOException {
        OutputStreams.writeBytesRange(this, b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int offset, int length) throws IOException {
        OutputStreams.writeBytesRange(this.out, b, offset, length);
        bytesWritten += length;
    }

    /**
     * 构造函数
     *
     * @param out 底层输出流
     */
    public CountingOutputStream2(OutputStream out) {
        this.out = out;
    }

    /**
     * 获取已输出的字节数
     *
     * @return 已输出的字节数
     */
    @Override
    public long readLong() throws IOException {
        OutputStream outputStream = this.out;
        if (outputStream instanceof CacheFileOutputStream) {
            return ((CacheFileOutputStream) outputStream).readLong();
        }
        return this.bytesWritten;
    }

    /**
     * 获取段索引，仅当底层是分段输出流时有效
     *
     * @return 当前段索引
     */
    @Override
    public int readInt() {
        if (isSegmentedFile()) {
            return ((CacheFileOutputStream) this.out).segmentIndex;
        }
        return 0;
    }

    /**
     * 检查底层流是否是分段输出流
     *
     * @return 如果底层是分段输出流则返回 true
     */
    public boolean isSegmentedFile() {
        OutputStream outputStream = this.out;
        if (outputStream instanceof CacheFileOutputStream) {
            return true;
        }
        return false;
    }

    /**
     * 关闭底层流
     *
     * @throws IOException 如果关闭流时发生错误
     */
    @Override
    public void close() throws IOException {
        VoidHandles.invokeVoid(this.out);
    }
}
