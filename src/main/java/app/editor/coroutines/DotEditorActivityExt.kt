/*
 * Extension functions on the editor activity that send an incoming media URI down one of two
 * paths, a static-image import or live-photo loading, and restore a saved draft when no image is
 * loaded. openMediaUri picks the path. Apply mode always imports as static. A live photo starts
 * loadBrataVioFromUri on the lifecycle scope, first showing a storage-access dialog on some
 * devices. restoreDotDraftIfNeeded reads the draft on the IO dispatcher and hands the bitmap back
 * on the main thread.
 */
package app.editor.coroutines

import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.soltarex.collage.ui.panel.PanelResultCallback
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.editor.DotEditorActivity
import app.dots.LayoutDirection
import draft.DraftStorage
import dot.editor.state.EditorAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livephoto3.CodecRegistry

fun DotEditorActivity.forceLeftRightLayout(width: Int, height: Int) {
    // Only a portrait image shown TOP_BOTTOM switches. For example, 1080x1920 flips to LEFT_RIGHT,
    // while square or landscape images keep the current direction.
    if (height > width && viewModel.uiState.value.dotState.layoutDirection == LayoutDirection.TOP_BOTTOM) {
        viewModel.onAction(EditorAction.SelectLayoutDirection(LayoutDirection.LEFT_RIGHT))
    }
}

fun DotEditorActivity.openMediaUri(mediaUri: Uri, isApply: Boolean) {
    if (isApply) {
        loadStaticImage(mediaUri, true)
        return
    }

    val isBrataVio = CodecRegistry.INSTANCE.getCodec(this).isLivePhoto(this, mediaUri)
    if (isBrataVio) {
        val isVivo = Build.MANUFACTURER.lowercase() == "vivo"
        // The dialog appears only when all three conditions hold: a vivo device, API 30 or higher,
        // and no all-files access granted.
        val needsManageStorage = isVivo && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()
        if (needsManageStorage) {
            AlertDialog.Builder(this)
                .setTitle(R.string.dot_manage_storage_title)
                .setMessage(R.string.dot_manage_storage_message)
                .setPositiveButton(R.string.dot_manage_storage_go, ManageStorageClickListener(this, mediaUri))
                .setNegativeButton(R.string.dot_manage_storage_skip, TextInputDialogListener(this, mediaUri))
                .show()
        } else {
            // The loading view shows until loadBrataVioFromUri hides it, and the action button
            // is disabled so it can't be used mid-load.
            binding.loadingView.visibility = View.VISIBLE
            binding.exportButton.isEnabled = false
            lifecycleScope.launch {
                loadBrataVioFromUri(mediaUri)
            }
        }
    } else {
        loadStaticImage(mediaUri, false)
    }
}

fun DotEditorActivity.loadStaticImage(mediaUri: Uri, isApply: Boolean) {
    helperLazy.value.importImage(mediaUri) { PanelResultCallback(this, isApply).invoke(it) }
}

fun DotEditorActivity.restoreDotDraftIfNeeded() {
    // Skipped when an image is already present, so a draft never replaces chosen media;
    // restoreDraftBitmapCoroutine checks again because an image may arrive during the read.
    if (viewModel.uiState.value.dotState.imageSource != null) return

    lifecycleScope.launch(Dispatchers.IO) {
        val bitmap = DraftStorage.loadDraft(this@restoreDotDraftIfNeeded, "editor") ?: return@launch
        withContext(Dispatchers.Main) {
            restoreDraftBitmapCoroutine(bitmap)
        }
    }
}
