/*
 * A subclass of TrackIpcStub that adds no members, so all behaviour comes from the base class.
 */
package app.tracker2;

import tracking.TrackIpcStub;

public final class TrackerTask extends TrackIpcStub {
}
