/*
 * Runs later and passes the stored page index plus one to the fragment's handleCaptureResult, so
 * index 2 arrives as 3, but skips the call when the fragment is no longer added or is being
 * removed.
 */
package listener;

import com.soltarex.album.select.core.MaterialSelectFragment;

public final class DelayedPageSwitch implements Runnable {
    public final MaterialSelectFragment fragment;
    public final int pageIndex;

    public DelayedPageSwitch(MaterialSelectFragment materialSelectFragment, int i) {
        this.fragment = materialSelectFragment;
        this.pageIndex = i;
    }

    @Override
    public final void run() {
        MaterialSelectFragment fragment = this.fragment;
        int i = MaterialSelectFragment.fragmentFlag;
        if (fragment.isAdded() && !fragment.isRemoving()) {
            fragment.handleCaptureResult(this.pageIndex + 1);
        }
    }
}
