/*
 * Renders the chosen region of a source bitmap into a new output-sized bitmap on a background
 * dispatcher, saves it with saveBitmapToCache and hands the file path back to the calling
 * activity. A non-empty path finishes the activity with RESULT_OK and the path under
 * "extra_cropped_path", while an empty path (any failure) shows a toast and keeps the screen open.
 * The UI reset and result handling run only if the activity is still alive when the background
 * work returns. CropAndReturnContinuation wraps the suspend call in a (CoroutineScope,
 * Continuation) -> Any? block.
 */
package com.soltarex.music.player

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.widget.Toast
import com.soltarex.music2.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal suspend fun MusicPlayerCropActivity.cropAndReturnResult(cropState: MusicPlayerCropActivity.CropParams) {
        val resultPath = withContext(Dispatchers.Default) {
            try {
                // 裁剪: 在 outW x outH 画布上绘制选区
                val cropBmp = Bitmap.createBitmap(cropState.outW, cropState.outH, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(cropBmp)
                val drawMatrix = android.graphics.Matrix()
                // FILL maps imageCropRect onto the whole output canvas, scaling each axis on its
                // own. For example, a 200x100 crop rect drawn into a 400x400 output scales x by 2
                // and y by 4, so the aspect ratio is not kept.
                drawMatrix.setRectToRect(
                    cropState.imageCropRect,
                    RectF(0f, 0f, cropState.outW.toFloat(), cropState.outH.toFloat()),
                    android.graphics.Matrix.ScaleToFit.FILL
                )
                canvas.drawBitmap(cropState.sourceBmp, drawMatrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))

                val path = saveBitmapToCache(cropBmp)
                // Only the saved path leaves this block, so the cropped bitmap is released right
                // after writing.
                cropBmp.recycle()
                path
            } catch (e: OutOfMemoryError) { "" }
            catch (e: Exception) {
                // Any other failure is logged and yields the empty path, which the caller treats
                // as a save failure.
                e.printStackTrace()
                ""
            }
            finally {
                // Runs on success and failure alike; the source is recycled only when these params
                // own it.
                if (cropState.ownsSourceBmp && !cropState.sourceBmp.isRecycled) cropState.sourceBmp.recycle()
            }
        }

        if (!isFinishing && !isDestroyed) {
            aspectLocked = false
            confirmButton.isEnabled = true
            confirmButton.alpha = 1f

            // The confirm button is re-enabled in both branches, so a failed save lets the user
            // try again.
            if (resultPath.isNotEmpty()) {
                val intent = Intent()
                intent.putExtra("extra_cropped_path", resultPath)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                Toast.makeText(this, R.string.music_save_failed, Toast.LENGTH_SHORT).show()
            }
        }
}

/** The coroutine block that runs [cropAndReturnResult]; Java callers hand it to launch. */
class CropAndReturnContinuation(
    private val activity: MusicPlayerCropActivity,
    private val params: MusicPlayerCropActivity.CropParams,
    completion: kotlin.coroutines.Continuation<*>?,
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    /**
     * Starts the suspend lambda directly on the given continuation, without a dispatcher, and
     * returns either its result or the suspension marker.
     */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { activity.cropAndReturnResult(params) }.startCoroutineUninterceptedOrReturn(continuation)
}
