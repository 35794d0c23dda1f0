/*
 * Pushes the system-bar insets into the crop screen's two bars: the top bar gets the top inset as
 * its top padding and the bottom bar gets the bottom inset as its bottom padding. The activity's
 * binding field is read on every call, so it has to be set before insets arrive.
 */
package app.crop;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.soltarex.dooo0t.databinding.ActivityMainImageCropBinding;
import com.soltarex.dooo0t.editor.crop.MainImageCropActivity;

public final class CropInsetsListener implements OnApplyWindowInsetsListener {
    public final MainImageCropActivity activity;

    public CropInsetsListener(MainImageCropActivity mainImageCropActivity) {
        this.activity = mainImageCropActivity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        ActivityMainImageCropBinding activityMainImageCropBinding = this.activity.binding;
        if (activityMainImageCropBinding == null) {
            activityMainImageCropBinding = null;
        }
        View topBar = activityMainImageCropBinding.topBar;
        // Only the top padding is replaced and the other three sides are kept, so a repeated inset
        // pass overwrites the value rather than adding to it.
        topBar.setPadding(topBar.getPaddingLeft(), insets.top, topBar.getPaddingRight(), topBar.getPaddingBottom());
        ActivityMainImageCropBinding activityMainImageCropBinding2 = this.activity.binding;
        View bottomBar = (activityMainImageCropBinding2 != null ? activityMainImageCropBinding2 : null).bottomBar;
        bottomBar.setPadding(bottomBar.getPaddingLeft(), bottomBar.getPaddingTop(), bottomBar.getPaddingRight(), insets.bottom);
        // The insets are returned as received, not consumed.
        return windowInsetsCompat;
    }
}
