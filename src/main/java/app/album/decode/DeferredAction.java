/*
 * Wraps deferred work as a no-argument function that returns Unit. Kind 0 logs and toasts a saved
 * image and passes a URL to the bar's download listener; any other kind runs the stored callback,
 * or hands the Activity to UpdateDialogHolder when there is none. The constructor shown always
 * sets kind 1.
 */
package app.album.decode;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import com.soltarex.album.preview.view.ChatImagePreviewBottomBar;

import app.update.UpdateDialogHolder;
import app.update.UpdateInfo;
import app.toast.ToastHelper;
import log.Logger2;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object callback;
    public final Object activity;
    public final Object owner;

    /**
     * The callback field gets onGrant, the activity field gets the Activity, and the owner field
     * gets the UpdateInfo.
     */
    public DeferredAction(Function0 onGrant, Activity owner, UpdateInfo activity) { this.kind = 1; this.callback = onGrant; this.activity = owner; this.owner = activity; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Here callback holds the saved path used in the log, activity holds the URL for
                // the listener, and owner holds the bar.
                final String self = (String) callback;
                final String url = (String) activity;
                ChatImagePreviewBottomBar self1 = (ChatImagePreviewBottomBar) owner;

                Logger2.info("ChatImagePreviewBottomBar", "图片保存成功: " + self);
                ToastHelper.showText("图片已保存到相册");

                // 触发下载点击回调
                Function1 cb = self1.onDownloadClickListener;
                if (cb != null) {
                    cb.invoke(url);
                }
                break;
            }
            default: {
                final Function0 callback = (Function0) this.callback;
                final Activity activity = (Activity) this.activity;
                // A null callback falls back to UpdateDialogHolder.handle with the Activity.
                if (callback != null) {
                        callback.invoke();
                }else {
                    UpdateDialogHolder.handle(activity);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
