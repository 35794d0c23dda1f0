package validity;

/**
 * One entry of the validity_durations config: version is the data type the entry applies to, and
 * duration its validity window in whole days.
 */
public final class ValidityDuration {
    private int version;
    private int duration;

    public final int getVersion() {
        return this.version;
    }

    public final int getDuration() {
        return this.duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidityDuration)) {
            return false;
        }
        ValidityDuration validityDuration = (ValidityDuration) other;
        return this.version == validityDuration.version && this.duration == validityDuration.duration;
    }

    @Override
    public int hashCode() {
        int result = (this.version * 31) + this.duration;
        return result;
    }

    @Override
    public String toString() {
        return "ValidityDuration(version=" + this.version + ", duration=" + this.duration + ")";
    }
}
