/*
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
package com.lorvodex.tiny.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class ArchiveWriter {

    /** An archive being written: its name and the paths it collects. */
    public static final class ArchiveSession {
        public final String name;
        public final String[] paths;

        public ArchiveSession(String name, String[] paths) {
            this.name = name;
            this.paths = paths;
        }

        public String[] getPaths() {
            return paths;
        }

        public void write(int value, long position) {
            throw new UnsupportedOperationException("ArchiveSession.write");
        }

        public void write(java.nio.ByteBuffer data, boolean last) {
            throw new UnsupportedOperationException("ArchiveSession.write");
        }
    }

    public static AtomicLong counter;

    public static <R> R createArchive(Object... args) {
        throw new UnsupportedOperationException("ArchiveWriter.createArchive");
    }

    public static <R> R createTempDir(Object... args) {
        throw new UnsupportedOperationException("ArchiveWriter.createTempDir");
    }

    public static <R> R isValid(Object... args) {
        throw new UnsupportedOperationException("ArchiveWriter.isValid");
    }

    public static <R> R clearTempDirs(Object... args) {
        throw new UnsupportedOperationException("ArchiveWriter.clearTempDirs");
    }
}
