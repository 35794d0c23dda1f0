/*
 * Gson-mapped holder for the list stored under the validity_durations key, with value-based
 * equals, hashCode and toString over that list.
 */
package validity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ValidityDurationInfos {
    /**
     * Has no initializer, so the field stays null unless Gson fills it, and getValidityDurations
     * can return null.
     */
    @SerializedName("validity_durations")
    private List<ValidityDuration> validityDurations;

    public final List<ValidityDuration> getValidityDurations() {
        return this.validityDurations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidityDurationInfos)) {
            return false;
        }
        ValidityDurationInfos validityDurationInfos = (ValidityDurationInfos) other;
        // Intrinsics.areEqual treats two null lists as equal and otherwise uses List.equals, which
        // compares the elements in order.
        if (!Intrinsics.areEqual(this.validityDurations, validityDurationInfos.validityDurations)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, consistent with equals.
        return this.validityDurations == null ? 0 : this.validityDurations.hashCode();
    }

    @Override
    public String toString() {
        return "ValidityDurationInfos(validityDurations=" + this.validityDurations + ")";
    }
}
