/*
 * Draws the top bar of the material editing panel for the material chosen in the editor state: a
 * back button and a centered title. The state is only read, and the single user action goes out as
 * an EditorAction2 through onAction, which asks the editor to show the material library panel.
 */
package knit.screen.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.knit.ColorStyle
import app.knit2.EditorAction2
import app.knit2.EditorPanel
import app.knit2.KnitEditorState
import com.soltarex.dooo0t.R

@Composable
fun KnitMaterialEditPanel(
    state: KnitEditorState,
    onAction: (EditorAction2) -> Unit,
) {
    // When no material matches selectedMaterialId, mat is null, so style and both casts below are
    // null too.
    val mat = state.materials.find { it.id == state.selectedMaterialId }
    val style = mat?.colorStyle
    // A safe cast yields null unless the style is exactly this subtype.
    val solidStyle = style as? ColorStyle.SolidColorStyle
    val textureStyle = style as? ColorStyle.TextureStyle

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // ===== 顶部：返回 + 标题 =====
        Row(
            Modifier.fillMaxWidth().height(44.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keying remember on onAction keeps one click lambda across recompositions until the
            // caller passes a new callback.
            TextButton(onClick = remember(onAction) { { onAction(EditorAction2.SelectPanel(EditorPanel.MATERIAL_LIBRARY)) } }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = stringResource(R.string.knit_panel_edit_material),
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.knit_title),
                fontSize = 16.sp,
                fontFamily = pixelFontFamily,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )
            // This fixed right-hand gap roughly balances the back button on the left, so the
            // weighted title sits near the true center of the row.
            Spacer(Modifier.width(48.dp))
        }

    }
}
