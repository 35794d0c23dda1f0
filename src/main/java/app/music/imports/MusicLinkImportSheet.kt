/*
 * Shows a bottom sheet where the user types a link and submits it to a check supplied by the
 * caller. Two remembered values drive it: the field text, seeded from title, and an invalid flag
 * that adds an error line. Any edit clears the flag, and a failed check sets it again. The import
 * button is disabled while the text is blank. The left button and a dismiss request on the sheet
 * both call onDismiss.
 */
package app.music.imports

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltarex.music2.R

/**
 * 导入链接 ModalBottomSheet。输入链接后交给 validate 校验，校验失败时显示错误提示。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicLinkImportSheet(
    title: String,
    onDismiss: () -> Unit,
    validate: (String) -> Boolean,
) {
    // remember has no key, so title seeds the field only on first composition; a later, different
    // title does not replace what is already in the field.
    val text = remember { mutableStateOf(title) }
    // Starts false, so no error shows until a check has failed at least once.
    val invalid = remember { mutableStateOf(false) }
    // Remembered so the sheet's position survives recompositions caused by typing or by the
    // invalid flag changing.
    val sheetState = rememberModalBottomSheetState()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color(0xFFFFFCF7),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(R.string.music_import_sheet_title),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color(0xFF2C2C2C),
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.music_import_sheet_hint),
                fontSize = 13.sp,
                color = Color(0xFF888880),
            )
            Spacer(Modifier.height(10.dp))
            // Each edit both stores the text and resets invalid, so the error line disappears as
            // soon as the user changes the link after a failed check.
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it; invalid.value = false },
                modifier = Modifier.fillMaxWidth().height(96.dp),
                textStyle = TextStyle(color = Color(0xFF2C2C2C), fontSize = 14.sp),
                placeholder = { Text(stringResource(R.string.music_import_link_hint), fontSize = 14.sp) },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    focusedBorderColor = Color(0xFFD8D4CE),
                    unfocusedBorderColor = Color(0xFFD8D4CE),
                ),
            )
            // The spacer and error text are composed only while invalid is true, so the buttons
            // move down by them only after a failed check.
            if (invalid.value) {
                Spacer(Modifier.height(6.dp))
                Text(
                    text = stringResource(R.string.music_import_invalid_link),
                    fontSize = 12.sp,
                    color = Color(0xFFC25C5C),
                )
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Calls the same onDismiss as a dismiss request on the sheet and never runs
                // validate, so leaving this way does not check the text.
                Button(
                    onClick = onDismiss,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = Color(0xFF888880),
                    ),
                    border = BorderStroke(0.8.dp, Color(0xFFD8D4CE)),
                ) { Text(stringResource(R.string.music_done), fontSize = 14.sp) }

                // isBlank treats whitespace-only text as empty, so "   " keeps import disabled
                // while " x " enables it; the text then reaches validate untrimmed.
                val enabled = !text.value.isBlank()
                // Only a false result changes state here, by setting invalid. On true nothing in
                // this composable changes, so any follow-up belongs to validate. Content and
                // border colours follow enabled, so the disabled button looks visibly different.
                Button(
                    onClick = {
                        val ok = validate(text.value)
                        if (!ok) invalid.value = true
                    },
                    enabled = enabled,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                        contentColor = if (enabled) Color(0xFF2C2C2C)
                        else Color(0xFFC0BCB6),
                        disabledContainerColor = Color.Transparent,
                    ),
                    border = BorderStroke(
                        0.8.dp,
                        if (enabled) Color(0xFFC0BCB6) else Color(0xFFD8D4CE),
                    ),
                ) { Text(stringResource(R.string.music_tool_import), fontSize = 14.sp) }
            }
        }
    }
}
