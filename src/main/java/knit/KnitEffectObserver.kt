/*
 * Turns one-shot editor actions from the view model's effect flow into activity work: returning
 * home, picking an image, exporting, opening the crop screen and showing toasts. Collection stops
 * when the activity drops below STARTED and restarts when it returns. The crop branch reads the
 * activity's current draft, derives a crop shape and aspect ratio from it, and stores them in a
 * static holder field before launching the crop activity.
 */
package knit

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltarex.dooo0t.editor.crop.CropContextHolder
import com.soltarex.dooo0t.editor.crop.MainImageCropActivity
import com.soltarex.dooo0t.home.DotHomeActivity
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity
import app.knit2.EditorAction
import app.knit2.TemplateBorderStyle
import kotlinx.coroutines.launch
import app.knit.layout.LaceBorderSpecs
import storage.CounterStore

internal fun KnitEditorActivity.observeKnitEffect() {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effectFlow.collect { action ->
                when (action) {
                    is EditorAction.FinishAction -> {
                        val intent = Intent(this@observeKnitEffect, DotHomeActivity::class.java)
                        // REORDER_TO_FRONT brings an existing home activity forward instead of
                        // stacking a new one. NO_ANIMATION, together with
                        // overridePendingTransition(0, 0) below, removes the transition in both
                        // directions.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        intent.putExtra("extra_skip_splash", true)
                        startActivity(intent)
                        overridePendingTransition(0, 0)
                        finish()
                    }
                    is EditorAction.LaunchImagePickerAction -> {
                        pickImageLauncher.launch("image/*")
                    }
                    is EditorAction.ExportImageAction -> {
                        // Marks the view model dirty and overwrites the two stored entries before
                        // the export starts.
                        viewModel.dirty = true
                        CounterStore.getInstance().putString("_knit_editor_snapshot", "")
                        CounterStore.getInstance().putString("_knit_last_image_uri", "")

                        // If either object does not implement the matching function interface, the
                        // cast throws ClassCastException here. Only the generic return types go
                        // unchecked.
                        @Suppress("UNCHECKED_CAST")
                        brushPresetsLazy.value.start(
                            KnitEditorSupplier(this@observeKnitEffect, 2) as () -> Boolean,
                            ExportImageCoroutine(this@observeKnitEffect, null) as suspend () -> android.graphics.Bitmap?,
                        )
                    }
                    is EditorAction.LaunchFabricPhotoCropEditorAction -> {
                        val currentDraft = draft
                        val bitmap = currentDraft.previewBitmap
                        // With no preview bitmap the action does nothing: no crop context is
                        // stored and no activity is launched.
                        if (bitmap != null) {
                            // The when covers all three border styles. Only a lace asset whose
                            // spec has an ELLIPSE aperture gets an elliptical crop. A lace asset
                            // with no spec entry falls back to a rectangle.
                            val cropShape = when (currentDraft.selectedFabricBorderStyle) {
                                TemplateBorderStyle.LACE -> {
                                    val spec = LaceBorderSpecs.borderSpecs[currentDraft.selectedLaceBorderAsset.drawableRes]
                                    if (spec?.apertureShape == LaceBorderSpecs.ApertureShape.ELLIPSE) {
                                        CropContextHolder.CropShape.ELLIPSE
                                    } else {
                                        CropContextHolder.CropShape.RECTANGLE
                                    }
                                }
                                TemplateBorderStyle.WHITE, TemplateBorderStyle.KNIT -> {
                                    CropContextHolder.CropShape.RECTANGLE
                                }
                            }

                            // 使用上次手动调整的宽高比作为默认值
                            val defaultAspectRatio = if (bitmap.height > 0) {
                                // The bitmap's own ratio, e.g. 1200x800 gives 1.5.
                                bitmap.width.toFloat() / bitmap.height.toFloat()
                            } else {
                                // This guards against dividing by a zero height.
                                1f
                            }
                            val normalizedRect = currentDraft.fabricPhotoCropRect
                                ?.takeIf { it.width() > 0f && it.height() > 0f }
                            val aspectRatio = normalizedRect
                                ?.let { rect ->
                                    val cropWidth = rect.width() * bitmap.width.toFloat()
                                    val cropHeight = rect.height() * bitmap.height.toFloat()
                                    if (cropWidth > 0f && cropHeight > 0f) cropWidth / cropHeight else defaultAspectRatio
                                }
                                ?: defaultAspectRatio

                            // The raw fabricPhotoCropRect is passed even when it was filtered out
                            // above, so only the aspect ratio reflects that filtering.
                            CropContextHolder.cachedContext = CropContextHolder.CropContext(
                                bitmap,
                                currentDraft.fabricPhotoCropRect,
                                cropShape,
                                aspectRatio,
                                true,
                            )
                            // cachedContext is assigned before this launch, so it already holds
                            // this bitmap, shape and ratio when the crop activity starts.
                            activityLauncher.launch(Intent(this@observeKnitEffect, MainImageCropActivity::class.java))
                        }
                    }
                    is EditorAction.ShowToastAction -> {
                        // messageRes is passed as a string resource id.
                        Toast.makeText(this@observeKnitEffect, action.messageRes, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
