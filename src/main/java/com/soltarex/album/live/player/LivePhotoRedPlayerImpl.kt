/*
 * Implements LivePhotoPlayer with methods that do nothing except setDataSourcePath, which only
 * logs its four arguments. No state is kept, so prepare, start, stop and release have no effect.
 */
package com.soltarex.album.live.player

import android.content.Context
import android.view.SurfaceView
import com.soltarex.album.live.view.LivePhotoPlayView
import java.io.FileDescriptor
import app.livephoto.LivePhotoPlayer
import log.Logger2

class LivePhotoRedPlayerImpl(context: Context) : LivePhotoPlayer {

  override fun setDataSourceFd(fd: FileDescriptor, offset: Long, length: Long) {}

  override fun setDataSourcePath(
      context: Context,
      filePath: String,
      useSoftDecoder: Boolean,
      isHdr: Boolean,
  ) {
    // Only logs; the path is not stored or opened.
    Logger2.debug(
        "LivePhotoRedPlayerImpl",
        "setDataSource() called with: context = $context, filePath = $filePath, useSoftDecoder = $useSoftDecoder, isHdr = $isHdr"
    )
  }

  override fun setDisplay2(view: SurfaceView) {}

  override fun setListener(listener: app.livephoto.LivePhotoPlayerCallback) {}

  override fun prepare() {}

  override fun start() {}

  /**
   * Always false, because no call in this class starts playback.
   */
  override fun isPlaying(): Boolean {
    return false
  }

  override fun mute() {}

  override fun unmute() {}

  override fun stop() {}

  override fun reset() {}

  override fun release() {}
}
