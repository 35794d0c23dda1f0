/*
 * Hosts the crop screen: it applies the saved app language to its context, draws edge to edge, and
 * feeds the crop view from the inputs held in CropContextHolder. If those inputs are missing, the
 * screen ends as cancelled at once. Otherwise the crop view is reset and laid out. The Done button
 * stores the crop in CropResultHolder and returns it as four normalized edge extras, while Cancel
 * returns nothing.
 */
package com.soltarex.dooo0t.editor.crop

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.crop.CropInsetsListener
import com.soltarex.dooo0t.databinding.ActivityMainImageCropBinding
import i18n.LanguageLoader
import java.util.Locale

class MainImageCropActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainImageCropBinding

    /**
     * Runs before onCreate, so every resource lookup of this activity, including the strings of
     * the inflated layout, uses the loaded language; the configuration is copied first so the one
     * of newBase stays unchanged.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = LanguageLoader.loadLanguage(newBase)
        val config = android.content.res.Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(language.code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 开启沉浸式全屏，由 CropInsetsListener 处理安全区
        @Suppress("DEPRECATION")
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Keeping only the layout flags clears any light-bar or hide flags left on the decor view,
        // so the bars keep default icon colors and stay shown.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        binding = ActivityMainImageCropBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 应用裁剪界面的安全区内边距
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CropInsetsListener(this))

        // Without crop inputs nothing is shown: the activity returns before the click listeners
        // are set, and the caller gets RESULT_CANCELED.
        val context = CropContextHolder.cachedContext ?: run {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        val cropView = binding.cropView
        cropView.bitmap = context.sourceBitmap
        // RectF(it) copies the rectangle, so changes made by the view do not alter the one kept in
        // the context.
        cropView.initialNormalizedRect = context.initialNormalizedRect?.let { RectF(it) }
        cropView.cropShape = context.cropShape
        // 只接受有限且为正的宽高比
        cropView.aspectRatio = context.fixedAspectRatio?.takeIf { it.isFinite() && it > 0f }
        cropView.resizable = context.resizable
        // Zoom, pan and the crop rectangle are reset and marked uninitialized before updateLayout,
        // so nothing from an earlier state carries over to this bitmap.
        cropView.scale = 1f
        cropView.offsetX = 0f
        cropView.offsetY = 0f
        cropView.cropRectInitialized = false
        cropView.cropRect.setEmpty()
        cropView.updateLayout()
        cropView.requestLayout()
        cropView.invalidate()

        binding.btnCancel.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        binding.btnDone.setOnClickListener {
            // The result is kept in CropResultHolder and sent as the normalized-rect extras the
            // callers read; without a crop the screen closes as cancelled.
            val result = binding.cropView.getResult()
            CropResultHolder.lastResult = result
            if (result == null) {
                setResult(RESULT_CANCELED)
            } else {
                setResult(RESULT_OK, android.content.Intent()
                    .putExtra("extra_normalized_left", result.left)
                    .putExtra("extra_normalized_top", result.top)
                    .putExtra("extra_normalized_right", result.right)
                    .putExtra("extra_normalized_bottom", result.bottom))
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
