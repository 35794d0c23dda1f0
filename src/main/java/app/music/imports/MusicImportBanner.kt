package app.music.imports

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltarex.music2.R

/**
 * Banner for a music link found in the clipboard: which service it is from, "use" to import it,
 * and a button to dismiss it.
 */
@Composable
fun MusicImportBanner(candidate: MusicLinkCandidate, onUse: () -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 64.dp)
            .background(Color(0xF2FFFFFF), RoundedCornerShape(12.dp)).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.music_import_banner_detected) + " · " + candidate.source.displayName, Modifier.weight(1f), fontSize = 13.sp)
        TextButton(onClick = onUse) { Text(stringResource(R.string.music_import_banner_use), fontSize = 13.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.music_import_cancel), fontSize = 13.sp) }
    }
}
