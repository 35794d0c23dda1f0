/*
 * A Runnable that invokes its stored zero-argument dispatch action each time it is run, so the
 * action can be posted wherever a Runnable is required.
 */
package app.widget.listener;

import com.soltarex.album.select.widget.AlbumGuideTip;

import kotlin.jvm.functions.Function0;

import app.album.repo.DispatchAction;

public final class RunnableCallback implements Runnable {
    public final Function0 dispatchAction;

    public RunnableCallback(DispatchAction dispatchAction) {
        this.dispatchAction = dispatchAction;
    }

    @Override
    public final void run() {
        int defaultStyle = AlbumGuideTip.DEFAULT_STYLE;
        dispatchAction.invoke();
    }
}
