/*
 * Single-method callback handing a preview transition its activity, coordinates, cached image,
 * alpha and scale mode.
 */
package com.soltarex.album.preview.view;

import app.imagecache.BitmapLruCache;

public interface PreviewAnimationCallback {
    void onPreviewTransition(MaterialPreviewActivity activity, CoordinateInfo coordinateInfo, BitmapLruCache cachedImage, float alpha, SmartTouchLayout.ScaleMode scaleMode);
}
