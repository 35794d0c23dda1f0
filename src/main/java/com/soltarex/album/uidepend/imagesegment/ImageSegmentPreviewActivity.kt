package com.soltarex.album.uidepend.imagesegment

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.album.decode.ClickHandler
import app.ui2.MediaTypes
import com.soltarex.album.R
import com.soltarex.album.api.data.FileCompat
import com.soltarex.album.preview.view.PhotoView
import imagesegment.PreviewLayoutListener

/**
 * Shows the picked image ("extra_image_path", "extra_media_id") under a square mask. Confirm crops
 * the masked square (app.ui.UiTask kind 7), saves it and posts imagesegment.SelectEvent.
 */
class ImageSegmentPreviewActivity : AppCompatActivity() {

    // 媒体路径
    private var imagePath: String = ""

    // 媒体的mediaStore id
    private var mediaId: Long = 0L

    // 裁切结果，预览结束时回收
    @JvmField var bitmap: Bitmap? = null

    // 裁切图片保存的路径，保存失败时为空
    @JvmField var placeholder: String = ""

    @JvmField var photoView: PhotoView? = null
    @JvmField var maskView: RectMaskView? = null

    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_segment_preview)

        imagePath = intent.getStringExtra("extra_image_path") ?: ""
        mediaId = intent.getLongExtra("extra_media_id", ZERO.toLong())
        val photo = findViewById<PhotoView>(R.id.photo_view)!!
        photoView = photo
        maskView = findViewById(R.id.mask_view)

        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        photo.setMaximumScale(5f)
        photo.setZoomTransitionDuration(200)

        if (imagePath.isNotEmpty()) {
            // Same uri choice as SingleImagePreviewActivity: a MediaStore row when the id is set.
            val initialUri = when {
                mediaId <= 0L -> null
                MediaTypes.isVideo(imagePath) -> ContentUris.withAppendedId(
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), mediaId
                )
                else -> ContentUris.withAppendedId(
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), mediaId
                )
            }
            photo.setImageURI(FileCompat(imagePath, initialUri ?: Uri.EMPTY).getUsefulUri())
        }
        // 布局完成后按图片实际显示区域设置遮罩大小
        photo.viewTreeObserver.addOnGlobalLayoutListener(PreviewLayoutListener(this))
        findViewById<Button>(R.id.btn_close)!!.setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_confirm)!!.setOnClickListener(ClickHandler(this, 6))
    }

    /**
     * Returns a copy of the square crop with rounded corners (a tenth of its side); the source
     * bitmap is recycled.
     */
    fun roundBitmap(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val radius = minOf(source.width, source.height) / 10f
        Canvas(output).drawRoundRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius, radius, paint
        )
        source.recycle()
        return output
    }

    override fun onDestroy() {
        super.onDestroy()
        bitmap?.recycle()
        bitmap = null
    }
}
