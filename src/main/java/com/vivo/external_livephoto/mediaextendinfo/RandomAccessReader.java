/*
 * Read-only wrapper over RandomAccessFile that callers position with seek and then read raw bytes
 * from. Its file field is public, so callers close it themselves.
 */
package com.vivo.external_livephoto.mediaextendinfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class RandomAccessReader {
    public RandomAccessFile file;

    public RandomAccessReader(String path) throws FileNotFoundException {
        File source = new File(path);
        // A missing path leaves file null instead of throwing, so any later call on this reader
        // throws NullPointerException.
        if (!source.exists()) {
            return;
        }
        this.file = new RandomAccessFile(source, "r");
    }

    public final byte[] readBytes(int count) throws IOException {
        byte[] buffer = new byte[count];
        this.file.read(buffer);
        return buffer;
    }

    public final void seek(long position) throws IOException {
        this.file.seek(position);
    }

    public final long length() throws IOException {
        return this.file.length();
    }
}
