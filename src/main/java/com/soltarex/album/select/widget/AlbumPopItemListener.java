/*
 * Handles a selection in the album popup list by passing the chosen position to the popup layout's
 * listener and then closing the popup window with its dismiss animation.
 */
package com.soltarex.album.select.widget;

public final class AlbumPopItemListener implements CommonListPopWindow.OnItemSelectListener {
    public final AlbumPopLayout layout;

    public AlbumPopItemListener(AlbumPopLayout albumPopLayout) {
        this.layout = albumPopLayout;
    }

    @Override
    public final void onItemSelected(int position) {
        AlbumPopLayout albumPopLayout = this.layout;
        AlbumPopLayout.OnAlbumPopLayoutListener onAlbumPopLayoutListener = albumPopLayout.listener;
        // Each of the listener and the window may be null and is skipped on its own, so a missing
        // listener still lets the popup close.
        if (onAlbumPopLayoutListener != null) {
            onAlbumPopLayoutListener.onPositionChanged(position);
        }
        CommonListPopWindow commonListPopWindow = albumPopLayout.popWindow;
        if (commonListPopWindow != null) {
            commonListPopWindow.animateDismiss();
        }
    }
}
