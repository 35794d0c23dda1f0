package com.soltarex.album.uidepend.avatar

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.album.decode.ClickHandler
import app.ui2.MediaTypes
import avatar.AvatarCropTask
import com.soltarex.album.R
import com.soltarex.album.api.data.FileCompat
import com.soltarex.album.preview.view.PhotoView

/**
 * Shows the picked image ("extra_image_path", "extra_media_id") under a circle mask. Confirm crops
 * the square around the circle (AvatarCropTask), saves it and posts AvatarCropResultEvent.
 */
class AvatarImagePreviewActivity : AppCompatActivity() {

    // 媒体路径
    private var imagePath: String = ""

    // 媒体的mediaStore id
    private var mediaId: Long = 0L

    // 裁切结果，预览结束时回收
    @JvmField var bitmap: Bitmap? = null

    // 裁切图片保存的路径，保存失败时为空
    @JvmField var placeholder: String = ""

    @JvmField var photoView: PhotoView? = null
    private var maskView: CircleMaskView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_avatar_image_preview)

        imagePath = intent.getStringExtra("extra_image_path") ?: ""
        mediaId = intent.getLongExtra("extra_media_id", 0L)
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
        findViewById<Button>(R.id.btn_close)!!.setOnClickListener(ClickHandler(this, 5))
        findViewById<Button>(R.id.btn_confirm)!!.setOnClickListener {
            // 裁切框以遮罩中心（即 PhotoView 中心）为中心
            val mask = maskView ?: return@setOnClickListener
            photo.post(AvatarCropTask(this, mask.left + mask.width / 2, mask.top + mask.height / 2, mask.cropSize))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bitmap?.recycle()
        bitmap = null
    }
}
