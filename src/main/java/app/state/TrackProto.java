/*
 * A ValueSource over a mutable int. reset does nothing, so getValue returns the last assigned
 * value, or 0 by default.
 */
package app.state;

import app.value.ValueSource;

public final class TrackProto implements ValueSource {
    public int value;

    public TrackProto(int value) {
        this.value = value;
    }

    public TrackProto() {
    }

    @Override
    public void reset() {
    }

    @Override
    public int getValue() {
        return value;
    }
}
