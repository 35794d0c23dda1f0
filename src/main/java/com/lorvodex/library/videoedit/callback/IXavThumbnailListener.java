/*
 * Thumbnail callbacks: start, one success per thumbnail with its bitmap, index, total count,
 * output size and smooth flag, or a failure with an error code, and an end with the total. All
 * four must be implemented.
 */
package com.lorvodex.library.videoedit.callback;

import android.graphics.Bitmap;

public interface IXavThumbnailListener {
    void NotifyGetThumbnailSuccess(Bitmap bitmap,int index,int totalCount,int outputWidth,int outputHeight,boolean isSmooth);

    void NotifyGetThumbnailFailed(int index,int errorCode);

    void NotifyGetThumbnailStart();

    void NotifyGetThumbnailEnd(int totalCount);
}
