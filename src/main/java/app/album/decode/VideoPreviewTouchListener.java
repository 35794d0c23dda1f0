/*
 * Lets a touch on a video preview drive its progress seek bar. A single-pointer down, move or up
 * is copied into a synthetic event. Its x is scaled from the progress layout's width to the seek
 * bar's width, snapped to whole progress steps, and its y is the bar's vertical centre; the copy
 * is then dispatched to the bar. Any other touch only reveals the progress layout and is left
 * unconsumed.
 */
package app.album.decode;

import android.view.MotionEvent;
import android.view.View;

import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.soltarex.album.preview.view.NestedAppCompatSeekBar;

public final class VideoPreviewTouchListener implements View.OnTouchListener {
    public final MaterialPreviewAdapterV2.VideoPreviewHolderV2 holder;

    public VideoPreviewTouchListener(MaterialPreviewAdapterV2.VideoPreviewHolderV2 videoPreviewHolderV2) {
        this.holder = videoPreviewHolderV2;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent != null) {
            boolean hidden = true;
            // Multi-pointer events and other actions fall through to the visibility check.
            if (motionEvent.getPointerCount() == 1
                    && (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_UP)) {
                // 把触点按进度布局的宽度比例映射到进度条上，再转交给进度条
                NestedAppCompatSeekBar nestedAppCompatSeekBar = this.holder.getProgressSeekBar();
                // Example: x 151 on a 300 px layout with max 1000 gives 503.33, truncated to step
                // 503, so 0.503 × a 600 px bar places the touch at 301.8.
                MotionEvent obtain = MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), motionEvent.getAction(), ((float) (int) ((motionEvent.getX() / this.holder.getProgressLayout().getWidth()) * nestedAppCompatSeekBar.getMax())) / nestedAppCompatSeekBar.getMax() * nestedAppCompatSeekBar.getWidth(), nestedAppCompatSeekBar.getHeight() / 2.0f, motionEvent.getMetaState());
                // A disabled bar does not consume the touch, and the copy is still recycled
                // because obtain draws it from a pool.
                if (!nestedAppCompatSeekBar.isEnabled()) {
                    obtain.recycle();
                    return false;
                }
                // The result is whatever the seek bar reports, and the copy is recycled only after
                // dispatch has finished with it.
                handled = nestedAppCompatSeekBar.dispatchTouchEvent(obtain);
                obtain.recycle();
                return handled;
            }
            // A layout that is not visible is shown. Returning
            // false lets the touch continue to normal handling.
            if (this.holder.getProgressLayout() != null && this.holder.getProgressLayout().getVisibility() == View.VISIBLE) {
                hidden = false;
            }
            if (hidden) {
                this.holder.getProgressLayout().setVisibility(View.VISIBLE);
            }
        }
        return false;
    }
}
