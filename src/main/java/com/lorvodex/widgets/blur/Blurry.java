/*
 * Holds the blur builder, whose Composer gives each caller a fresh options object and context, and
 * the BlurTask type made from a context, source bitmap and options.
 */
package com.lorvodex.widgets.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import android.support.v4.media.session.a_2;

public final class Blurry {
    public static final int DEFAULT_VALUE = 0;

    /**
     * 构建模糊请求
     */
    public static class Composer {
        public final Context context;
        public final View blurView;
        public final a_2 options;

        /**
         * 构造函数
         */
        public Composer(Context context) {
            this.context = context;
            // Each Composer makes its own View tagged "Blurry".
            this.blurView = new View(context);
            this.blurView.setTag("Blurry");
            this.options = new a_2();
        }
    }

    public static final class BlurTask {
        public BlurTask(Context context, Bitmap bitmap, a_2 blurOptions, boolean z) {
        }
    }
}
