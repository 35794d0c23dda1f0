/*
 * Wraps the caller's content in a Box that is clipped to a rounded shape, filled with the
 * editor_glass_surface color and outlined with the editor_glass_stroke color, with children placed
 * at the top start.
 */
package editor.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soltarex.dooo0t.R

/**
 * 圆角玻璃面板容器：按 [cornerRadius] 裁剪，填充 editor_glass_surface 颜色，
 * 并绘制宽度为 [borderWidth] 的 editor_glass_stroke 描边。
 */
@Composable
fun EditorGlassSurface(
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    borderWidth: Dp = 0.5.dp,
    content: @Composable BoxScope.() -> Unit
) {
    // One shape is shared by clip and border so the fill and the stroke follow the same corners;
    // with cornerRadius 12.dp both are cut at 12.dp.
    val shape = RoundedCornerShape(cornerRadius)
    // The caller's modifier comes first, so its size or padding acts outside the clip; clip
    // precedes background so the fill stays inside the corners, and the border is drawn over the
    // fill.
    Box(
        modifier = modifier
            .clip(shape)
            .background(colorResource(R.color.editor_glass_surface))
            .border(
                borderWidth,
                colorResource(R.color.editor_glass_stroke),
                shape
            ),
        contentAlignment = Alignment.TopStart,
        content = content
    )
}
