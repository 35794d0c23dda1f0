/*
 * Composable overlay that centres a three-action dialog on a full-screen scrim. A tap on the scrim
 * calls onDismiss. Taps inside the dialog are taken by an inner clickable with no indication, so
 * they never reach the scrim. The three callbacks are passed on to the dialog content.
 */
package app.ascii.sticker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.soltarex.dooo0t.R
import editor.compose.ThreeActionDialogContent

@Composable
fun AsciiSaveChoicesOverlay(
    label: String,
    subtitle: String,
    assetName: String,
    sourceName: String,
    imagePath: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onDiscard: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.editor_dialog_scrim))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center
    ) {
        // Swallow taps on the dialog so they do not reach the scrim.
        Box(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            )
        ) {
            // Arguments are positional, with callbacks in the order onConfirm, onDiscard,
            // onDismiss; reordering them would bind actions to the wrong buttons.
            ThreeActionDialogContent(label, subtitle, assetName, sourceName, imagePath, onConfirm, onDiscard, onDismiss)
        }
    }
}
