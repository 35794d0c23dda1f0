/*
 * Runnable that does work on a live-photo item holder, chosen by kind: kind 0 starts playback on
 * the holder's play view, and any other kind refreshes the mute icon's enabled and selected state,
 * rebinds its click handler, moves it and may announce it.
 */
package app.callback;

import android.widget.ImageView;

import com.soltarex.album.live.view.LivePhotoPlayView;
import com.soltarex.album.preview.holder.LivePhotoItemHolder;

import app.ui2.ClickBinder;
import app.view.ViewWrapper;
import bus.EventBus;

public final class HolderRunnable implements Runnable {

    public final int kind;
    public final LivePhotoItemHolder holder;

    public HolderRunnable(LivePhotoItemHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {

        int kind = this.kind;
        LivePhotoItemHolder holder = this.holder;
        switch (kind) {
            case 0:
                LivePhotoPlayView livePhotoView = holder.getPlayView();
                if (livePhotoView != null) livePhotoView.play();
                break;
            default:
                final ImageView iconView = holder.getMuteIconView();
                if (iconView != null) {
                    iconView.setEnabled(holder.getEnabled());
                    final boolean selected;
                    // Selected needs both an enabled holder and a non-null item whose isValid() is
                    // true; a null item gives false rather than a NullPointerException.
                    if (holder.getEnabled() && (holder.getItem() != null ? holder.getItem().isValid() : false)) {
                        selected = true;
                    } else {
                        selected = false;
                    }
                    iconView.setSelected(selected);


                    ClickBinder.bindThrottledClick(iconView, new PanelDispatchFunction(0, iconView, holder));
                    holder.adjustMuteIconLocation2(false);
                    // A disabled icon is still updated, rebound and moved, but only an enabled one
                    // is posted to EventBus wrapped in a ViewWrapper.
                    if (holder.getEnabled()) {
                        EventBus.post(new ViewWrapper(iconView));
                    }
                }
        }
    }
}
