/*
 * Applies each frame of the preview entry fade. The animated colour value becomes the background
 * colour, and the animated fraction from 0 to 1 becomes the alpha of the title layout, of the
 * bottom view when fadeSecondary is set, and of the page indicator when the activity reports
 * isPostSource.
 */
package app.album.decode;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.soltarex.album.preview.view.MaterialPreviewActivity;

public final class PreviewFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup background;
    public final MaterialPreviewActivity activity;
    public final boolean fadeSecondary;

    public PreviewFadeListener(ViewGroup background, MaterialPreviewActivity activity, boolean fadeSecondary) {
        this.background = background;
        this.activity = activity;
        this.fadeSecondary = fadeSecondary;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 背景渐显
        if (background != null) {
            // The cast expects the animator to produce Integer values, as ValueAnimator.ofArgb
            // does.
            background.setBackgroundColor((int) animation.getAnimatedValue());
        }
        // 遮罩渐显
        if (activity.titleLayout != null) {
            activity.titleLayout.setAlpha(animation.getAnimatedFraction());
        }
        // 底部渐显
        if (fadeSecondary && activity.bottomView != null) {
            activity.bottomView.setAlpha(animation.getAnimatedFraction());
        }
        if (activity.isPostSource() && activity.pageIndicatorView != null) {
            activity.pageIndicatorView.setAlpha(animation.getAnimatedFraction());
        }
    }
}
