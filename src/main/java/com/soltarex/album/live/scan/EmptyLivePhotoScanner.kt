/*
 * Implements LivePhotoSource by returning null from getEntries, never an empty list.
 */
package com.soltarex.album.live.scan

import android.content.Context
import media.livephoto.LivePhotoMediaData
import media.livephoto.LivePhotoSource

class EmptyLivePhotoScanner(context: Context) : LivePhotoSource {
    override fun getEntries(): MutableList<LivePhotoMediaData>? {
        return null
    }
}
