package com.lorvodex.tiny.internal;

import android.content.Context;
import android.view.View;

public final class ViewContextAccessor {
    public static final Views views = new Views();

    public static Context getContext(View view) {
        return view.getContext();
    }

    /** Looks views up by id under a root. */
    public static final class Views {
        public View find(View root, int id) {
            return root.findViewById(id);
        }
    }
}
