package validity;

/**
 * One entry of the validity_durations config: version is the data type the entry applies to.
 */
public final class ValidityDuration {
    private int version;

    public final int getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidityDuration)) {
            return false;
        }
        return this.version == ((ValidityDuration) other).version;
    }

    @Override
    public int hashCode() {
        int result = (this.version * 31) + 0;
        return result;
    }

    @Override
    public String toString() {
        return "ValidityDuration(version=" + this.version + ", duration=" + 0 + ")";
    }
}
