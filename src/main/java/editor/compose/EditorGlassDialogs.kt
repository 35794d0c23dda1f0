@file:JvmName("EditorGlassDialogs")

package editor.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltarex.dooo0t.R

/**
 * Confirm dialog body on the glass surface: title, message, and a cancel and a confirm button side
 * by side.
 */
@Composable
fun glassConfirmDialog(
    title: String,
    message: String,
    cancelText: String,
    confirmText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    EditorGlassSurface(modifier = modifier.width(300.dp), cornerRadius = 20.dp) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = title, color = colorResource(R.color.white), fontSize = 17.sp, textAlign = TextAlign.Center)
            Text(
                text = message,
                modifier = Modifier.padding(top = 8.dp, bottom = 20.dp),
                color = colorResource(R.color.white),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                GlassDialogButton(cancelText, onCancel, Modifier.weight(1f))
                GlassDialogButton(confirmText, onConfirm, Modifier.weight(1f))
            }
        }
    }
}

/**
 * Dialog body with a title, a message and three stacked buttons; each button runs its own
 * callback.
 */
@Composable
fun ThreeActionDialogContent(
    title: String,
    message: String,
    firstText: String,
    secondText: String,
    thirdText: String,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onThird: () -> Unit,
    modifier: Modifier = Modifier,
) {
    EditorGlassSurface(modifier = modifier.width(300.dp), cornerRadius = 20.dp) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = title, color = colorResource(R.color.white), fontSize = 17.sp, textAlign = TextAlign.Center)
            Text(text = message, color = colorResource(R.color.white), fontSize = 14.sp, textAlign = TextAlign.Center)
            GlassDialogButton(firstText, onFirst, Modifier.fillMaxWidth())
            GlassDialogButton(secondText, onSecond, Modifier.fillMaxWidth())
            GlassDialogButton(thirdText, onThird, Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun GlassDialogButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    EditorGlassSurface(modifier = modifier.height(44.dp).clickable(onClick = onClick), cornerRadius = 22.dp) {
        Box(modifier = Modifier.fillMaxWidth().height(44.dp), contentAlignment = Alignment.Center) {
            Text(text = text, color = colorResource(R.color.white), fontSize = 15.sp)
        }
    }
}
