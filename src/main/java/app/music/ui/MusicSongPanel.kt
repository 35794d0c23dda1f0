/*
 * Builds a song-settings panel for a music player screen in Jetpack Compose. It reads everything
 * from MusicState and passes every edit out through callbacks, so nothing changes on screen until
 * the caller updates the state and recomposes. MusicSongPanel picks one of three bodies: a
 * disabled hint when a custom player bitmap is set, a vinyl layout with cover, lyrics and
 * lyric-style controls, or a normal layout with title, artist, album and cover rows. The shared
 * row height, colors, divider, cover thumbnail and transparent field colors keep the rows of both
 * layouts aligned.
 */
package app.music.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.soltarex.music2.R
import com.soltarex.music.state.MusicState

/**
 * Used both as the height of each row and as the height of the text field inside it, so the field
 * fills the row exactly.
 */
val rowHeight = 56.dp
val labelColor = Color(0xFF4A4A4A)
val valueColor = Color(0xFF2C2C2C)

@Composable
fun MusicSongPanel(
    state: MusicState,
    onTitleChange: (String) -> Unit,
    onArtistChange: (String) -> Unit,
    onAlbumChange: (String) -> Unit,
    onLyricsChange: (String) -> Unit,
    onCoverClick: () -> Unit,
    onFontSizeChange: (Float) -> Unit,
    onLineSpacingChange: (Float) -> Unit,
    onColorChange: (Int) -> Unit
) {
    // A custom bitmap wins over the style, so even a vinyl style shows only the hint while one is
    // set.
    val isCustom = state.customPlayerBitmap != null
    val style = state.playerStyle

    // The height is fixed at 220dp, and the column scrolls when the vinyl content is taller than
    // that. The 0.4 alpha dims the whole column, the hint text included.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
            .alpha(if (isCustom) 0.4f else 1f)
            .verticalScroll(rememberScrollState())
    ) {
        if (isCustom) {
            Text(
                text = stringResource(R.string.music_song_disabled_hint),
                color = Color(0xFF999999),
                fontSize = 14.sp,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
            )
        } else if (style.isVinyl) {
            VinylSongContent(state, onLyricsChange, onCoverClick,
                onFontSizeChange, onLineSpacingChange, onColorChange)
        } else {
            NormalSongContent(state, onTitleChange, onArtistChange,
                onAlbumChange, onCoverClick)
        }
    }
}

/**
 * Has no container of its own, so the rows stack only because they are emitted into the caller's
 * Column.
 */
@Composable
fun NormalSongContent(
    state: MusicState,
    onTitleChange: (String) -> Unit,
    onArtistChange: (String) -> Unit,
    onAlbumChange: (String) -> Unit,
    onCoverClick: () -> Unit
) {
    // Labels come from string resources, but the placeholders are literal strings.
    TextFieldRow(
        label = stringResource(R.string.music_song_title_label),
        value = state.songTitle,
        placeholder = "Music",
        onValueChange = onTitleChange
    )
    SongDivider()
    TextFieldRow(
        label = stringResource(R.string.music_song_artist),
        value = state.artistName,
        placeholder = "Artista",
        onValueChange = onArtistChange
    )
    SongDivider()
    TextFieldRow(
        label = stringResource(R.string.music_song_album),
        value = state.albumName,
        placeholder = "Album",
        onValueChange = onAlbumChange
    )
    SongDivider()
    CoverRow(state.coverImage, onCoverClick)
}

/**
 * A full-width 0.5dp line drawn as a filled Box.
 */
@Composable
fun SongDivider() {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(0.5.dp)
        .background(Color(0xFFD8D4CE)))
}

/**
 * The label takes a fixed 56dp and the field takes the rest of the row through weight. Both the
 * placeholder and the entered text are end-aligned, so values sit against the right edge.
 */
@Composable
fun TextFieldRow(
    label: String,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = labelColor, fontSize = 16.sp, modifier = Modifier.width(56.dp))
        // singleLine keeps the field within the fixed row height instead of letting it grow.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            placeholder = { Text(placeholder, color = Color(0xFFAAAAAA), fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End) },
            modifier = Modifier.weight(1f).height(rowHeight),
            singleLine = true,
            textStyle = androidx.compose.ui.text.TextStyle(
                color = valueColor, fontSize = 14.sp, textAlign = TextAlign.End),
            colors = transparentFieldColors()
        )
    }
}

/**
 * The weighted Spacer takes all free width, which pushes the thumbnail to the row's end.
 */
@Composable
fun CoverRow(bitmap: Bitmap?, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.music_song_cover), color = labelColor, fontSize = 16.sp,
            modifier = Modifier.width(56.dp))
        Spacer(Modifier.weight(1f))
        CoverThumb(bitmap, onClick)
    }
}

@Composable
fun CoverThumb(bitmap: Bitmap?, onClick: () -> Unit) {
    // clip comes before clickable, so the press ripple is drawn inside the rounded corners.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFFE8E1D5))
            .border(1.dp, Color(0xFFCCCCCC), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Drawing a recycled Bitmap throws, so a recycled cover falls back to the "+" placeholder
        // just as a null one does.
        if (bitmap != null && !bitmap.isRecycled) {
            Image(bitmap.asImageBitmap(), contentDescription = stringResource(R.string.music_song_cover),
                modifier = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop)
        } else {
            Text("+", color = Color(0xFF999999), fontSize = 20.sp)
        }
    }
}

/**
 * Like NormalSongContent, this emits its parts directly into the caller's Column.
 */
@Composable
fun VinylSongContent(
    state: MusicState,
    onLyricsChange: (String) -> Unit,
    onCoverClick: () -> Unit,
    onFontSizeChange: (Float) -> Unit,
    onLineSpacingChange: (Float) -> Unit,
    onColorChange: (Int) -> Unit
) {
    // Cover row
    CoverRow(state.coverImage, onCoverClick)
    SongDivider()

    // Lyrics
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top) {
        Text(stringResource(R.string.music_song_lyrics), color = labelColor, fontSize = 14.sp)
        Spacer(Modifier.height(6.dp))
        // Not single-line, so lyrics can span several lines. At the fixed 86dp height with a 22sp
        // line height, longer text scrolls inside the field.
        OutlinedTextField(
            value = state.lyrics,
            onValueChange = onLyricsChange,
            modifier = Modifier.fillMaxWidth().height(86.dp),
            placeholder = { Text(stringResource(R.string.music_song_lyrics),
                color = Color(0xFFAAAAAA), fontSize = 14.sp) },
            textStyle = androidx.compose.ui.text.TextStyle(
                color = valueColor, fontSize = 14.sp, lineHeight = 22.sp),
            colors = transparentFieldColors()
        )
    }
    SongDivider()

    // Stepper row
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Each tap moves the size by 2 and clamps it to 10..48; for example, 47 + 2 = 49 becomes
        // 48. The shown value is truncated by toInt, so 13.7 displays as 13.
        StepperGroup(
            label = stringResource(R.string.music_song_font_size),
            value = state.lyricsFontSize.toInt(),
            min = 10, max = 48,
            onDecrease = { onFontSizeChange((state.lyricsFontSize - 2f).coerceAtLeast(10f)) },
            onIncrease = { onFontSizeChange((state.lyricsFontSize + 2f).coerceAtMost(48f)) }
        )
        // Same stepping for line spacing, clamped to 0..40; for example, 1 − 2 = −1 becomes 0.
        StepperGroup(
            label = stringResource(R.string.music_song_line_spacing),
            value = state.lyricsLineSpacing.toInt(),
            min = 0, max = 40,
            onDecrease = { onLineSpacingChange((state.lyricsLineSpacing - 2f).coerceAtLeast(0f)) },
            onIncrease = { onLineSpacingChange((state.lyricsLineSpacing + 2f).coerceAtMost(40f)) }
        )
        ColorEntry(state.lyricsColor, onColorChange)
    }
}

/**
 * A button is disabled once the shown value reaches its bound. Because the value is truncated, a
 * font size of 47.5 shows 47 and still allows "+", and the caller's clamp then stops it at 48.
 */
@Composable
fun StepperGroup(
    label: String, value: Int, min: Int, max: Int,
    onDecrease: () -> Unit, onIncrease: () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, color = Color(0xFF888888), fontSize = 12.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            val shape = RoundedCornerShape(6.dp)
            // padding comes after clickable and border, so the whole 28dp square is tappable and
            // the padding only insets the glyph.
            Text("−",
                modifier = Modifier
                    .size(28.dp)
                    .border(0.8.dp, Color(0xFFD8D4CE), shape)
                    .clickable(enabled = value > min, onClick = onDecrease)
                    .padding(horizontal = 8.dp),
                color = valueColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            // The fixed 28dp width stops the buttons from shifting as the number of digits
            // changes.
            Text(value.toString(),
                modifier = Modifier.width(28.dp),
                color = valueColor, fontSize = 14.sp, fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center)
            Text("+",
                modifier = Modifier
                    .size(28.dp)
                    .border(0.8.dp, Color(0xFFD8D4CE), shape)
                    .clickable(enabled = value < max, onClick = onIncrease)
                    .padding(horizontal = 8.dp),
                color = valueColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
    }
}

@Composable
fun ColorEntry(color: Int, onColorSelected: (Int) -> Unit) {
    // The context is read during composition because the click lambda runs outside it and cannot
    // read composition locals.
    val context = LocalContext.current
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.music_song_color), color = Color(0xFF888888), fontSize = 12.sp)
        // An 18dp corner radius on a 36dp box makes the swatch a circle.
        val shape = RoundedCornerShape(18.dp)
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(shape)
                .background(Color(color))
                .border(1.dp, Color(0xFFD8D4CE), shape)
                // Opens the color picker with the current color
                .clickable { com.soltarex.music.foundation.ColorPickerDialog.showColorPicker(context, color) { onColorSelected(it) } }
        )
    }
}

/**
 * Hides the outline in both the focused and unfocused states, so the fields look like plain text
 * inside the rows. Text and cursor use valueColor.
 */
@Composable
fun transparentFieldColors() = androidx.compose.material3.OutlinedTextFieldDefaults.colors(
    focusedTextColor = valueColor,
    unfocusedTextColor = valueColor,
    cursorColor = valueColor,
    focusedBorderColor = Color.Transparent,
    unfocusedBorderColor = Color.Transparent
)
