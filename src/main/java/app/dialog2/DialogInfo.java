package app.dialog2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Data class containing configuration information for a dialog.
 *
 * @property iconRes Icon of the dialog
 * @property title Title text for the dialog
 * @property message Main message content of the dialog
 * @property buttons List of button configurations for the dialog
 */
public final class DialogInfo {
    public final int iconRes;
    public final String title;
    public final String message;
    /**
     * Only the constructor sets this, and it holds either the bit-8 value or null; no caller list
     * is accepted.
     */
    public final List<Object> buttons;

    // Bits of mask: 1 sets the icon to -1 (else 0), 2 and 4 replace title and message by "",
    // 8 sets an empty button list (else null).
    public DialogInfo(String title, String message, int mask) {
        // Worked example: mask 6 keeps the icon at 0 and buttons null but blanks both texts,
        // whatever was passed.
        List<Object> emptyButtons = (mask & 8) != 0 ? (List) EmptyList.INSTANCE : null;
        int icon = (mask & 1) != 0 ? -1 : 0;
        String titleValue = (mask & 2) != 0 ? "" : title;
        String messageValue = (mask & 4) != 0 ? "" : message;
        this.iconRes = icon;
        this.title = titleValue;
        this.message = messageValue;
        this.buttons = emptyButtons;
    }


    /**
     * 15 sets all four mask bits, so the null title and message passed here are never stored.
     */
    public DialogInfo() {
        this(null, null, 15);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DialogInfo)) return false;
        DialogInfo o = (DialogInfo) other;
        if (this.iconRes != o.iconRes) return false;
        if (!Intrinsics.areEqual(this.title, o.title)) return false;
        if (!Intrinsics.areEqual(this.message, o.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.buttons, o.buttons);
    }

    /**
     * Folds the same four fields equals compares, in the same order; nulls add 0.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.iconRes);
        String str = this.title;
        result = (result * 31) + (str == null ? 0 : str.hashCode());
        String str2 = this.message;
        result = (result * 31) + (str2 == null ? 0 : str2.hashCode());
        List<Object> list = this.buttons;
        return (result * 31) + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DialogInfo(icon=" + this.iconRes + ", title=" + this.title + ", message=" + this.message + ", buttons=" + this.buttons + ')';
    }
}
