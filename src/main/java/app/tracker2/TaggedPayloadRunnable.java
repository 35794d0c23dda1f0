/*
 * A Runnable built from a string and a byte payload that keeps only the payload; run acts only
 * when the payload is non-null, creating a TrackerEventHolder and selecting PB transport.
 */
package app.tracker2;

import app.tracking.TransportMode;

import app.tracking.TrackerEventHolder;

public final class TaggedPayloadRunnable implements Runnable {
    public final byte[] payload;

    public TaggedPayloadRunnable(String str, byte[] bArr) {
        this.payload = bArr;
    }

    @Override
    public final void run() {
        if (this.payload != null) {
            new TrackerEventHolder();
            TransportMode transportMode = TransportMode.PB;
        }
    }
}
