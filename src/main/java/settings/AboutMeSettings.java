/*
 * Gson model for the "quick_access_emojis" string list, with value-based equals, hashCode and
 * toString over that single field. Both constructors set the list to Kotlin's EmptyList, so an
 * instance built in code starts empty; any other contents come only from Gson filling the field.
 */
package settings;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class AboutMeSettings {
    @SerializedName("quick_access_emojis")
    private final List<String> quickAccessEmojis;

    public AboutMeSettings() {
        this(null);
    }

    /**
     * The argument is ignored; the no-arg constructor passes null here only to reach the same
     * empty-list setup.
     */
    public AboutMeSettings(Object obj) {
        EmptyList quickAccessEmojis = EmptyList.INSTANCE;
        this.quickAccessEmojis = quickAccessEmojis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutMeSettings)) {
            return false;
        }
        return Intrinsics.areEqual(this.quickAccessEmojis, ((AboutMeSettings) obj).quickAccessEmojis);
    }

    @Override
    public final int hashCode() {
        return this.quickAccessEmojis.hashCode();
    }

    @Override
    public final String toString() {
        return "AboutMeSettings(quickAccessEmojis=" + this.quickAccessEmojis + ")";
    }
}
