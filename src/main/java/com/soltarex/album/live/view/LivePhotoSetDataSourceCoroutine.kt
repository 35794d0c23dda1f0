/*
 * Loads a live photo into a LivePhotoPlayView by decoding its data source and then taking one of
 * two paths. If the decoded info gives a video path whose video start is 0, it checks the video
 * for HDR, sets up the red player on the main thread, shows the cover from a file URI and prepares
 * playback. Otherwise it uses the media player with the original file, decodes and rotates a cover
 * bitmap off the main thread, caches it, and shows it on the main thread. onShowCoverFinish is
 * called only on the second path.
 */
package com.soltarex.album.live.view

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import com.soltarex.album.api.data.FileCompat
import com.lorvodex.library.videoedit.media.XavAVFileInfo
import com.lorvodex.library.videoedit.utils.XavAVFileInfoUtil
import app.livephoto5.LivePhotoDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livephoto.LongPressRunnable
import log.Logger2
import app.media.StorageUtils

internal suspend fun LivePhotoPlayView.setDataSource(
    originFile: FileCompat,
    onShowCoverFinish: (() -> Unit)?,
) {
  Logger2.debug("LivePhotoPlayView", "setDataSource() called, fileCompat is $originFile")

  this.mDataSource = LivePhotoDecoder.createDataSource(context, originFile)
  // The !! throws NullPointerException if createDataSource returned null.
  this.videoInfo = this.mDataSource!!.decodeInfo()

  val videoPath = this.videoInfo?.videoPath
  // A null videoInfo, an empty path, or any start other than 0 goes to the media player path
  // below.
  if (!videoPath.isNullOrEmpty() && this.videoInfo?.video?.start == 0L) {
    var isHdrVideo = false
    try {
      val avFileInfo =
          XavAVFileInfoUtil.getAVFileInfoFromFile(
              videoPath,
              XavAVFileInfo.IoDirection.OUT_UnKnown,
          )
      if (avFileInfo != null) {
        // Counts as HDR only with BT.2020 primaries together with a PQ (SMPTE 2084) or HLG (ARIB
        // STD-B67) transfer; BT.2020 with any other transfer counts as not HDR.
        val result =
            (avFileInfo.colorPrimaries == XavAVFileInfo.ColorPrimaries.EXavCOL_PRI_BT2020 &&
                listOf(
                        XavAVFileInfo.TransferCharacteristic.EXavCOL_TRC_SMPTE2084,
                        XavAVFileInfo.TransferCharacteristic.EXavCOL_TRC_ARIB_STD_B67,
                    )
                    .contains(avFileInfo.transferCharacteristic))
        Logger2.info("MediaUtil", "isHdrVideo, result is $result")
        isHdrVideo = result
      }
    } catch (e: Throwable) {
      // Treated as non-HDR when the file info cannot be read.
    }
    // The HDR result is stored in mute and later passed to setPlayerDataSource.
    this.mute = isHdrVideo
    withContext(Dispatchers.Main) {
      val coverPath = originFile.path
      val scene = "album_preview"
      // Read once so the same value is set on the view and passed to setPlayerDataSource.
      val muteFinal = mute
      Logger2.debug(
          "LivePhotoPlayView",
          "setDataSource() called with: videoPath = $videoPath, coverPath = $coverPath, scene = $scene, isHdr = $muteFinal"
      )
      this@setDataSource.sourceType = scene
      this@setDataSource.playerType = LivePhotoPlayView.PlayerType.RED_PLAYER
      this@setDataSource.mute = muteFinal
      initPlayer()
      this@setDataSource.videoFile = FileCompat(videoPath)
      val uriObject = Uri.Builder().scheme("file").authority("").path(coverPath).build()
      Logger2.debug("LivePhotoPlayView", "showCover() called with: uri = $uriObject")
      this@setDataSource.coverView.visibility = View.VISIBLE
      this@setDataSource.videoView?.visibility = View.INVISIBLE
      this@setDataSource.coverView.setImageURI(uriObject)
      this@setDataSource.coverView.post(LongPressRunnable(this@setDataSource, 1))
      // The data source is set before prepare, so the player is prepared with this video.
      this@setDataSource.videoFile?.let {
        this@setDataSource.setPlayerDataSource(it, muteFinal)
        this@setDataSource.player?.prepare()
      }
    }
    // Returning here skips the bitmap path, so onShowCoverFinish is not called for the red player.
    Logger2.info("LivePhotoPlayView", "videoPath is not empty, use red_player, return")
    return
  }
  this.playerType = LivePhotoPlayView.PlayerType.MEDIA_PLAYER
  initPlayer()
  this.videoFile = originFile
  Logger2.debug("LivePhotoPlayView", "setDataSource, livePhotoBean is :${this.videoInfo}")
  // Uses the data source stream first, and the original file only when coverBackup is set;
  // otherwise there is no stream and the bitmap stays null.
  val inputStream = this.mDataSource?.openStream() ?: if (this.coverBackup) originFile.openInputStream() else null
  val originBitmap =
      inputStream?.use { s ->
        val result = this.calculateImageSize()
        val rotation = result.rotationAngle
        val width = result.rotatedWidth
        val height = result.rotatedHeight

        // If either size is 0 or less, for example width 0 with height 4000, the decode size falls
        // back to 960x1280.
        val (finalWidth, finalHeight) =
            if (width > 0 && height > 0) {
              Pair(width, height)
            } else {
              Pair(960, 1280)
            }
        Logger2.info(
            "LivePhotoPlayView",
            "after calculateImageSize, width is $finalWidth, height is $finalHeight, rotation is $rotation",
        )
        val bitmap =
            StorageUtils.decodeThumbnail2(s, finalWidth, finalHeight)

        Logger2.info(
            "LivePhotoPlayView",
            "decodeCoverBitmap, originBitmap is $bitmap, width is ${bitmap?.width}, height is ${bitmap?.height}",
        )
        // A nonzero angle makes a filtered, rotated copy; at 90 degrees a 960x1280 bitmap becomes
        // 1280x960.
        bitmap?.let { originBitmap ->
          if (rotation != 0) {
            Logger2.debug("LivePhotoPlayView", "samsung livePhoto bitmap need rotate")
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            val rotatedBitmap =
                Bitmap.createBitmap(
                    originBitmap,
                    0,
                    0,
                    originBitmap.width,
                    originBitmap.height,
                    matrix,
                    true,
                )
            // The unrotated source is recycled once the rotated copy exists.
            originBitmap.recycle()
            return@let rotatedBitmap
          }
          originBitmap
        }
      }
  // Cached before switching threads, because the main-thread block reads it back from the view.
  this.cachedBitmap = originBitmap
  withContext(Dispatchers.Main) {
    this@setDataSource.setWindowColorMode(this@setDataSource.cachedBitmap)
    val bitmapFinal = this@setDataSource.cachedBitmap
    val bitmapWidth = bitmapFinal?.width ?: 0
    val bitmapHeight = bitmapFinal?.height ?: 0
    Logger2.info(
        "LivePhotoPlayView",
        "showCover, bitmap is $bitmapFinal, width is $bitmapWidth, height is $bitmapHeight",
    )
    this@setDataSource.coverView.visibility = View.VISIBLE
    this@setDataSource.videoView?.visibility = View.INVISIBLE
    // With a null bitmap the cover view is still made visible without a new image, and the
    // callback still runs.
    if (bitmapFinal != null) {
      this@setDataSource.coverView.setImageBitmap(bitmapFinal)
    }
    onShowCoverFinish?.invoke()
  }
}
