/*
 * Holds a map from identifier classes to one instance of each and hands every entry to a writer
 * bound to an output stream. Constructor argument 1 fills the map with three identifier handlers;
 * any other value leaves it empty, sized for ten entries.
 */
package app.dispatch;

import java.util.HashMap;

import app.media4.OrderedOutputStream;
import format.signature.AlgoIdentifier;
import format.signature.IccIdentifier;
import format.signature.XmpIdentifier;
import bravolin.ipc.IdentifierDataWriter;

public final class Dispatcher {
    /**
     * Keyed by the handler's class, so each handler type appears at most once.
     */
    public final HashMap handlers;

    public Dispatcher(int i) {
        if (i != 1) {
            this.handlers = new HashMap<>(10);
            return;
        }
        HashMap hashMap = new HashMap();
        this.handlers = hashMap;
        hashMap.put(XmpIdentifier.class, new XmpIdentifier());
        hashMap.put(IccIdentifier.class, new IccIdentifier());
        hashMap.put(AlgoIdentifier.class, new AlgoIdentifier());
    }

    public final void dispatch(OrderedOutputStream orderedOutputStream) {
        IdentifierDataWriter identifierDataWriter = new IdentifierDataWriter(orderedOutputStream, 3);
        // The writer receives each key and value pair; the order follows HashMap iteration, not
        // the order of the put calls.
        this.handlers.forEach(identifierDataWriter);
    }
}
