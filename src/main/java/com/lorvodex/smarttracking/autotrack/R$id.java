/*
 * Holds one view identifier, set once when the class loads.
 */
package com.lorvodex.smarttracking.autotrack;

public final class R$id {
    public static final int auto_tracker_tag_view_action_split1;

    static {
        auto_tracker_tag_view_action_split1 = 2131361943;
    }
}
