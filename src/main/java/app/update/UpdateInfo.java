/*
 * Gson-mapped update description holding body text, title and a force flag, read from the
 * update_content, title and force_update keys. Equality, hashing and text cover all three fields.
 */
package app.update;

import app.ascii.sticker.EditorHelpers;

import app.hash.HashUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateInfo {

    @SerializedName("force_update")
    private final boolean forceUpdate;

    @SerializedName("title")
    private final String title;

    @SerializedName("update_content")
    private final String updateContent;

    /**
     * Empty content, a fixed built-in title and no forced update; Gson calls a no-argument
     * constructor when one exists, so keys missing from the JSON keep these values.
     */
    public UpdateInfo() {
        this("", "\u5347\u7ea7\u65b0\u7248\u672c", false);
    }

    /**
     * The parameters come in the order content, title, force, which differs from the field
     * declaration order.
     */
    public UpdateInfo(String updateContent, String title, boolean forceUpdate) {
        this.updateContent = updateContent;
        this.forceUpdate = forceUpdate;
        this.title = title;
    }

    public final boolean isForceUpdate() {
        return this.forceUpdate;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUpdateContent() {
        return this.updateContent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateInfo)) {
            return false;
        }
        UpdateInfo updateInfo = (UpdateInfo) obj;
        // Intrinsics.areEqual compares the strings null-tolerantly; both strings and the flag must
        // match.
        return Intrinsics.areEqual(this.updateContent, updateInfo.updateContent) && this.forceUpdate == updateInfo.forceUpdate && Intrinsics.areEqual(this.title, updateInfo.title);
    }

    @Override
    public final int hashCode() {
        // Both string hashCode calls are made directly, so this expects title and updateContent to
        // be non-null.
        return this.title.hashCode() + HashUtils.combine(this.forceUpdate, this.updateContent.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateInfo(updateContent=");
        sb.append(this.updateContent);
        sb.append(", forceUpdate=");
        sb.append(this.forceUpdate);
        sb.append(", title=");
        return EditorHelpers.appendTwoAndBuild(sb, this.title, ")");
    }
}
