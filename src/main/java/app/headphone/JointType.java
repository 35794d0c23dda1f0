/*
 * Lists the joint kinds LEFT_JOINT, RIGHT_JOINT and END, with entries caching the values list for
 * iteration.
 */
package app.headphone;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JointType {
    LEFT_JOINT,
    RIGHT_JOINT,
    END;

    private static final EnumEntries<JointType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<JointType> getEntries() {
        return entries;
    }
}
