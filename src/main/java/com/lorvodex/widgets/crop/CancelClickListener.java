package com.lorvodex.widgets.crop;

import android.app.Activity;
import android.view.View;

/** Leaves the crop screen without a result (RESULT_CANCELED). */
public final class CancelClickListener implements View.OnClickListener {
    public final CropImageActivity activity;

    public CancelClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
