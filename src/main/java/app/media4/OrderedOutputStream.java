/*
 * Wraps an output stream and writes ints and shorts in the byte order held in the public,
 * changeable byteOrder field. Byte arrays pass straight through. Multi-byte values go to the
 * wrapped stream one byte at a time, so the order applies to each later call.
 */
package app.media4;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class OrderedOutputStream extends FilterOutputStream {
    public final OutputStream out;
    /**
     * If byteOrder is null (neither LITTLE_ENDIAN nor BIG_ENDIAN), writeInt and writeShort write
     * nothing.
     */
    public ByteOrder byteOrder;

    public OrderedOutputStream(OutputStream out, ByteOrder byteOrder) {
        super(out);
        this.out = out;
        this.byteOrder = byteOrder;
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        // Forwards the whole array in one call instead of FilterOutputStream's byte-by-byte
        // default.
        this.out.write(buffer);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        this.out.write(buffer, offset, length);
    }

    /**
     * 0x12345678 is written as 78 56 34 12 in little-endian order and as 12 34 56 78 in big-endian
     * order.
     */
    public final void writeInt(int value) throws IOException {
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(value & 255);
            this.out.write((value >>> 8) & 255);
            this.out.write((value >>> 16) & 255);
            this.out.write((value >>> 24) & 255);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((value >>> 24) & 255);
            this.out.write((value >>> 16) & 255);
            this.out.write((value >>> 8) & 255);
            this.out.write(value & 255);
        }
    }

    /**
     * The short is sign-extended before shifting, but each byte is masked with 255: (short) -2
     * (0xFFFE) gives FE FF in little-endian order.
     */
    public final void writeShort(short value) throws IOException {
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(value & 255);
            this.out.write((value >>> 8) & 255);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((value >>> 8) & 255);
            this.out.write(value & 255);
        }
    }
}
