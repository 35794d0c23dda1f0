/*
 * Singleton giving the process one shared raw list called events.
 */
package app.tracking;

import java.util.ArrayList;

public final class EventBuffer {
    public static final EventBuffer INSTANCE = new EventBuffer();
    public static final ArrayList events = new ArrayList();
}
