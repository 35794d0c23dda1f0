/*
 * Collects the view model's action flow while the activity is at least started and turns each
 * action into UI work. That work covers pickers, toasts, the crop screen, static and live-photo
 * exports, saving an exported live photo, and a sentence input dialog. Live-photo exports mark the
 * view model busy here, then run in the view model's scope through the export helpers. Those
 * helpers report back by sending actions on the view model's effect channel. The open sentence
 * dialog is kept in the activity's dialog field, so it can be replaced or dismissed by later
 * actions.
 */
package app.editor.coroutines

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.editor.DotEditorActivity
import com.soltarex.dooo0t.editor.crop.MainImageCropActivity
import dot.editor.state.EditAction
import app.collage.photoimport.DialogClickHandler
import kotlinx.coroutines.launch
import motion.PreviewImageSource

/**
 * repeatOnLifecycle cancels the collection when the activity drops below STARTED and restarts it
 * on the next start. It suspends until the lifecycle is destroyed.
 */
internal suspend fun DotEditorActivity.observeDotEffects() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Actions are handled one at a time on the collecting coroutine. No branch here suspends,
        // so each returns quickly.
        viewModel.actionsFlow.collect { effect ->
            when (effect) {
                is EditAction.LaunchImagePicker ->
                    DotEditorActivity.launchImagePicker(this@observeDotEffects, effect as app.image.TargetHolder)
                is EditAction.LaunchBackgroundImagePicker ->
                    DotEditorActivity.launchImagePicker(this@observeDotEffects, effect as app.image.TargetHolder)
                is EditAction.ShowToast -> {
                    Toast.makeText(this@observeDotEffects, effect.messageRes, Toast.LENGTH_SHORT).show()
                }
                is EditAction.LaunchMainImageCrop -> {
                    val intent = android.content.Intent(this@observeDotEffects, MainImageCropActivity::class.java)
                    // The crop activity is started through eyedropperLauncher, so its result goes
                    // to whatever callback that launcher was registered with.
                    eyedropperLauncher.launch(intent)
                }
                is EditAction.ExportStaticImage -> {
                    motionLazy.value.start(
                        EditorFactory(this@observeDotEffects, 3) as () -> Boolean,
                        ExportDotStaticImage(this@observeDotEffects, null) as suspend () -> android.graphics.Bitmap?,
                    )
                }
                is EditAction.ExportLivePhoto -> {
                    val viewModel = viewModel
                    val cacheDir = cacheDir
                    val project = viewModel.dotState
                    val clips = viewModel.dots
                    val source = project.imageSource
                    // An export starts only when the project has an image source. Otherwise the
                    // action is dropped and the exporting flag is left untouched.
                    if (source == null) {
                        return@collect
                    }
                    // The flag is set and published before launching, so the busy state shows at
                    // once. The export coroutine clears it in its finally block.
                    viewModel.isExporting = true
                    viewModel.publishUiState()
                    
                    // This is launched in viewModelScope rather than the collecting coroutine, so
                    // the export keeps running when the activity stops and collection is
                    // cancelled.
                    viewModel.viewModelScope.launch {
                        exportLivePhotoCoroutine(viewModel, this@observeDotEffects, project, clips, cacheDir)
                    }
                }
                is EditAction.ExportSourceLivePhoto -> {
                    val viewModel = viewModel
                    val cacheDir = cacheDir
                    val project = viewModel.dotState
                    val clips = viewModel.dots
                    // Unlike the plain export, this path needs the source to be a
                    // PreviewImageSource. A null source or any other type drops the action before
                    // the flag is set.
                    val sourceMedia = project.imageSource as? PreviewImageSource ?: return@collect
                    viewModel.isExporting = true
                    viewModel.publishUiState()
                    
                    viewModel.viewModelScope.launch {
                        exportSourceLivePhotoCoroutine(viewModel, this@observeDotEffects, project, clips, sourceMedia, cacheDir)
                    }
                }
                is EditAction.LivePhotoExported -> {
                    val result = effect.result
                    // From Android 10 (API 29) saving goes ahead without a runtime permission.
                    // Older versions need WRITE_EXTERNAL_STORAGE granted before saving.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        LiveExportHelper.saveLivePhoto(this@observeDotEffects)
                    } else {
                        val granted = ContextCompat.checkSelfPermission(
                            this@observeDotEffects,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ) == PackageManager.PERMISSION_GRANTED
                        if (granted) {
                            LiveExportHelper.saveLivePhoto(this@observeDotEffects)
                        } else {
                            // The result is kept in brataVio while the permission request is
                            // pending.
                            brataVio = result
                            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }
                }
                is EditAction.LivePhotoSavedBySdk -> {
                    Toast.makeText(this@observeDotEffects, R.string.dot_export_live_success, Toast.LENGTH_SHORT).show()
                }
                is EditAction.LivePhotoExportFailed -> {
                    Toast.makeText(this@observeDotEffects, R.string.dot_export_live_failed, Toast.LENGTH_SHORT).show()
                }
                is EditAction.ShowSentencePrompt -> {
                    val currentWords = effect.currentWords
                    // Any prompt already on screen is dismissed first, so the dialog field refers
                    // to at most one sentence dialog.
                    dialog?.dismiss()
                    dialog = null
                    val input = EditText(this@observeDotEffects).apply {
                        // For example, words ["hello", "world"] prefill the field as "hello
                        // world", and it is fully selected when focused.
                        setText(currentWords.joinToString(" "))
                        setSelectAllOnFocus(true)
                        setHint(R.string.dot_sentence_prompt_placeholder)
                    }
                    val newDialog = AlertDialog.Builder(this@observeDotEffects)
                        .setTitle(R.string.dot_sentence_mode)
                        .setMessage(R.string.dot_sentence_prompt_hint)
                        .setView(input)
                        .setPositiveButton(
                            R.string.dot_sentence_prompt_confirm,
                            TextInputDialogListener(input, this@observeDotEffects),
                        )
                        .setNegativeButton(
                            R.string.dot_sentence_prompt_cancel,
                            DialogClickHandler(this@observeDotEffects, 1),
                        )
                        .setOnCancelListener(DotEditorCancelListener(this@observeDotEffects))
                        .create()
                    dialog = newDialog
                    newDialog.show()
                    // 初始按钮状态
                    val positiveBtn = newDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    // Confirm is enabled only for non-blank text, so "   " leaves it disabled.
                    // AlertDialog creates its buttons during show(), which is why this step comes
                    // after it.
                    positiveBtn.isEnabled = input.text.toString().isNotBlank()
                    input.addTextChangedListener(ButtonEnableWatcher(positiveBtn))
                }
                is EditAction.DismissSentencePrompt -> {
                    // If no dialog is open, this only resets the field to null.
                    dialog?.dismiss()
                    dialog = null
                }
            }
        }
    }
}
