/*
 * Full-screen activity that shows one media item from intent extras in a zoomable PhotoView.
 * onCreate reads the path and MediaStore id, builds a content uri only when the id is positive,
 * and lets FileCompat combine path and uri into the uri that gets displayed. The close button
 * finishes the activity. onDestroy recycles the held bitmap if one is set and clears the
 * reference.
 */
package com.soltarex.album.uidepend.single

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.soltarex.album.R
import com.soltarex.album.api.data.FileCompat
import com.soltarex.album.preview.view.PhotoView
import app.ui2.MediaTypes

class SingleImagePreviewActivity : AppCompatActivity() {

    // 媒体路径
    private var imagePath: String = ""

    // 媒体的mediaStore id
    private var mediaId: Long = 0L

    // 预览结束需要回收的bitmap
    private var bitmap: Bitmap? = null

    private lateinit var photoView: PhotoView

    private lateinit var closeButton: ImageView
    private lateinit var confirmButton: Button

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_image_preview)

        imagePath = intent.getStringExtra("extra_image_path") ?: ""
        // A missing extra yields DEFAULT_VALUE, which is 0, so it falls into the mediaId <= 0L
        // branch and no content uri is built.
        mediaId = intent.getLongExtra("extra_media_id", DEFAULT_VALUE.toLong())
        photoView = findViewById<PhotoView>(R.id.photo_view)!!
        closeButton = findViewById<ImageView>(R.id.btn_close)!!
        confirmButton = findViewById<Button>(R.id.btn_confirm)!!
        val photoViewContainer = findViewById<FrameLayout>(R.id.photo_container)

        // 修改状态栏颜色
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the layout draw under the now-transparent
        // status bar.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // 最大放大倍数
        photoView.setMaximumScale(5f)
        // 缩放过渡动画时间
        photoView.setZoomTransitionDuration(200)

        // An empty path skips loading entirely and leaves the PhotoView without an image.
        if (imagePath.isNotEmpty()) {
            // 有mediaId时按媒体类型拼出MediaStore的content uri
            val initialUri = when {
                mediaId <= 0L -> {
                    null
                }

                // The path decides the collection: for example, id 42 with a path that MediaTypes
                // counts as video gives the external Video content uri with 42 appended; any other
                // path uses the Images uri.
                MediaTypes.isVideo(imagePath) -> {
                    ContentUris.withAppendedId(
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                        mediaId
                    )
                }

                else -> {
                    ContentUris.withAppendedId(
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                        mediaId
                    )
                }
            }
            // Without a content uri, Uri.EMPTY is passed so that FileCompat still receives a
            // non-null uri alongside the path.
            val usefulUri =
                FileCompat(imagePath, initialUri ?: Uri.EMPTY).getUsefulUri()
            photoView.setImageURI(usefulUri)
        }
        closeButton.setOnClickListener {
            finish()
        }
        confirmButton.setOnClickListener {
            Toast.makeText(this, "预览功能开发中，请稍后", Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bitmap?.recycle()
        bitmap = null
    }
}
