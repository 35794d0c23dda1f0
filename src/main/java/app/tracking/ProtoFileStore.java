/*
 * Adapts FileStore to protobuf messages: serialize yields each message's wire bytes, getLimit
 * reports the maxSize fixed at construction, and close does nothing.
 */
package app.tracking;

import java.io.FileNotFoundException;

import storage.FileStore;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

public final class ProtoFileStore<T extends MessageLite> extends FileStore {
    public final int maxSize;

    public ProtoFileStore(int maxSize, CodedOutputStream.OutputStreamEncoder fileOutputStream) throws FileNotFoundException {
        super(fileOutputStream);
        this.maxSize = maxSize;
    }

    @Override
    public final void close() {
    }

    @Override
    public final int getLimit() {
        return this.maxSize;
    }

    @Override
    public final byte[] serialize(Object obj) {
        // A non-MessageLite argument fails here with ClassCastException.
        return ((MessageLite) obj).toByteArray();
    }
}
