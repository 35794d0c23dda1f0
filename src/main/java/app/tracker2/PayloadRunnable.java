/*
 * A Runnable holding a byte payload; run acts only when the payload is non-null, creating a
 * TrackerEventHolder and selecting PB transport.
 */
package app.tracker2;

import app.tracking.TransportMode;

import app.tracking.TrackerEventHolder;

public final class PayloadRunnable implements Runnable {
    public final byte[] payload;

    public PayloadRunnable(byte[] bArr) {
        this.payload = bArr;
    }

    @Override
    public final void run() {
        // A null payload makes run return with no effect.
        if (this.payload != null) {
            new TrackerEventHolder();
            TransportMode transportMode = TransportMode.PB;
        }
    }
}
