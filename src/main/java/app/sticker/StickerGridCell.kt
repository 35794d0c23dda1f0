package app.sticker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One cell of a sticker grid: a rounded card with the item's label, light or dark, clickable when [onClick] is set. */
@Composable
fun StickerGridCell(label: String, dark: Boolean, onClick: (() -> Unit)?) {
    var modifier = Modifier
        .fillMaxWidth()
        .height(78.dp)
        .clip(RoundedCornerShape(6.dp))
        .background(if (dark) Color(0xFF2E2C2A) else Color(0xFFD8D4CE))
    if (onClick != null) modifier = modifier.clickable { onClick() }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = label, color = if (dark) Color.White else Color(0xFF2E2C2A), fontSize = 12.sp)
    }
}

