/*
 * Gson model of three boolean switches read from camel-case JSON keys, all false unless the JSON
 * sets them. The no-arg constructor lets Gson start from those false defaults and overwrite only
 * the keys present. equals, hashCode and toString each take the fields in the order comment, post,
 * statement.
 */
package settings;

import android.support.v4.media.session.b_2;

import com.google.gson.annotations.SerializedName;

public final class SwitchSettings {
    @SerializedName("crossSchoolCommentSwitch")
    private final boolean crossSchoolCommentSwitch;
    @SerializedName("crossSchoolPostSwitch")
    private final boolean crossSchoolPostSwitch;
    @SerializedName("crossSchoolStatementSwitch")
    private final boolean crossSchoolStatementSwitch;

    /**
     * The int argument is ignored; both constructors leave all three switches off.
     */
    public SwitchSettings(int i) {
        this.crossSchoolCommentSwitch = false;
        this.crossSchoolPostSwitch = false;
        this.crossSchoolStatementSwitch = false;
    }

    public SwitchSettings() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchSettings)) {
            return false;
        }
        SwitchSettings switchSettings = (SwitchSettings) obj;
        // Equal only when all three switches match; identity short-circuits and other types return
        // false.
        return this.crossSchoolCommentSwitch == switchSettings.crossSchoolCommentSwitch && this.crossSchoolPostSwitch == switchSettings.crossSchoolPostSwitch && this.crossSchoolStatementSwitch == switchSettings.crossSchoolStatementSwitch;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Boolean.hashCode(crossSchoolCommentSwitch) * 31, goes through b_2.h
        // with the post switch, and ends by adding the statement switch's hash.
        return Boolean.hashCode(this.crossSchoolStatementSwitch) + b_2.h(this.crossSchoolPostSwitch, Boolean.hashCode(this.crossSchoolCommentSwitch) * 31, 31);
    }

    @Override
    public final String toString() {
        boolean crossSchoolCommentSwitch = this.crossSchoolCommentSwitch;
        boolean crossSchoolPostSwitch = this.crossSchoolPostSwitch;
        boolean crossSchoolStatementSwitch = this.crossSchoolStatementSwitch;
        StringBuilder builder = new StringBuilder("SwitchSettings(crossSchoolCommentSwitch=");
        builder.append(crossSchoolCommentSwitch);
        builder.append(", crossSchoolPostSwitch=");
        builder.append(crossSchoolPostSwitch);
        builder.append(", crossSchoolStatementSwitch=");
        // The builder holds the text up to the last label; the statement switch and the closing
        // parenthesis are passed to b_2.s, whose result is returned.
        return b_2.s(builder, crossSchoolStatementSwitch, ")");
    }
}
