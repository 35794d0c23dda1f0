/*
 * Inherits the empty default callback, so every track event is ignored.
 */
package devkit.actions;

public final class NoOpTrackListener implements TrackEventListener {
    public NoOpTrackListener() {
    }
}
