/*
 * Exposes a file path as a byte source, with a cached length and an input stream opened on demand.
 */
package app.filesource;

import java.io.File;
import java.io.FileInputStream;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class LocalFileSource implements ByteSource {

    public final String path;
    public final File file;
    /**
     * Computed on the first getLength call and then cached. A file missing at that moment reports
     * 0, the same as an empty file, and later size changes are not seen.
     */
    public final Lazy lazyLength;

    public LocalFileSource(String path) {
        this.path = path;
        this.file = new File(path);


        final class LengthProducer extends Lambda implements Function0 {

            public LengthProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LocalFileSource self = LocalFileSource.this;
                File f = new File(self.path);
                return f.exists() ? new File(self.path).length() : 0L;
            }
        }

        Function0 lengthProducer = new LengthProducer();

        this.lazyLength = kotlin.LazyKt.lazy(lengthProducer);
    }


    public final long getLength() {
        return ((Number) this.lazyLength.getValue()).longValue();
    }


    public final FileInputStream openStream() {
        try {
            // Returns null for a missing file. If the file disappears between the exists check and
            // the open, the FileNotFoundException is rethrown unchecked.
            return this.file.exists() ? new FileInputStream(this.path) : null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions such as FileNotFoundException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
