package com.soltarex.album.live.scan

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import media.livephoto.LivePhotoMediaData
import media.livephoto.LivePhotoSource
import log.Logger2

/**
 * Implements LivePhotoSource, and its getEntries logs the size of a private list before returning
 * an empty result.
 */
class HonorLivePhotoScanner(context: Context) : LivePhotoSource {

  /**
   * Nothing in this class adds to this list, so the logged size is always 0.
   */
  private val livePhotoList = CopyOnWriteArrayList<LivePhotoMediaData>()

  override fun getEntries(): MutableList<LivePhotoMediaData>? {
    Logger2.debug(
        "HonorLivePhotoScanner",
        "getAllLivePhotos() called, livePhotoList.size is ${livePhotoList.size}"
    )
    // A new list is made on each call, separate from livePhotoList, so callers get a fresh empty
    // list they may change.
    val medias = mutableListOf<LivePhotoMediaData>()
    return medias
  }
}
