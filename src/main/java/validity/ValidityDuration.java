package validity;

/**
 * Has no fields: every instance equals every other, hashes to 0 and prints version and duration as
 * 0.
 */
public final class ValidityDuration {

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidityDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (0 * 31) + 0;
        return result;
    }

    @Override
    public String toString() {
        return "ValidityDuration(version=" + 0 + ", duration=" + 0 + ")";
    }
}
