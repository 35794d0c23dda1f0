package shared;

import log.Logger2;

/** Log of the tracking pipeline. */
public final class SharedHelper {

    public void d(String msg) {
        Logger2.debug("Tracker", msg);
    }
}
