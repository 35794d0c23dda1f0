/*
 * Routes a music editing screen's bottom area to one panel per tab, reading everything from a
 * single MusicState and passing user actions back out through callbacks instead of changing state
 * itself. MusicPanelContent switches on the selected tab; in the player, headphones and sticker
 * tabs, flags on the state choose between a style picker, an edit panel or the default panel. The
 * headphones and sticker branches match the current selection against their lists and turn a
 * transform width, scaled by the stage width, into dp. EmptyHeadphonesPlaceholder fills the
 * headphones tab when no headphones exist.
 */
@file:JvmName("MusicPanels")

package musicpanel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltarex.music2.R
import com.soltarex.music.state.Selection as MusicSelection
import com.soltarex.music.state.MusicState
import app.sticker.MusicStickerEditPanel
import app.sticker.MusicStickerPanel
import app.sticker.MusicCompositeShapeSpec as StickerChoice
import app.music.ui.MusicSongPanel
import app.cover.MusicPlayerPanel
import headphones.MusicHeadphonesPanel
import headphones.MusicHeadphonesStylePickerPanel
import app.ui.compose.MusicLivePanel
import app.cover.MusicPlayerStylePickerPanel as StylePickerPanel
import app.headphone.GrabSide as CableActionSelection
import app.headphone.HeadphoneStyle as HeadphoneFamily
import app.headphone.HeadphonePiece
import app.headphone.MusicPanelKind
import app.headphone.PlacementKind as PlacementSelection
import app.headphone.PlacementMode as StickerMode
import app.headphone.ActionItem as StylePickerSelection

/** Shown in the headphones tab when there are no headphones to edit. */
@Composable
fun EmptyHeadphonesPlaceholder(onAdd: () -> Unit) {
    // Fixed 220dp tall column with its content stacked from the top and centered horizontally, so
    // the tab keeps its height even when empty.
    Column(
        modifier = Modifier.fillMaxWidth().height(220.dp).padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title and hint use translucent colors; the hint sits 4dp below the title.
        Text(stringResource(R.string.music_headphones_empty_title),
            color = Color(0x9E000000), fontSize = 16.sp, fontWeight = FontWeight.Medium)
        Text(stringResource(R.string.music_headphones_empty_hint),
            color = Color(0x88888888), fontSize = 13.sp,
            modifier = Modifier.padding(top = 4.dp))
        // Pill-shaped add button: the 999dp corner radius exceeds half of the 36dp height, so both
        // ends are fully round. Clip and background come before clickable, so the touch feedback
        // follows the pill. The horizontal padding comes after clickable, so it counts as tappable
        // area.
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .height(36.dp)
                .clip(RoundedCornerShape(999.dp))
                .background(Color(0xFF2C2C2C))
                .clickable(onClick = onAdd)
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A fixed full-width plus sign is joined in front of the localized label rather than
            // being part of the string resource.
            Text("＋ " + stringResource(R.string.music_headphones_add),
                color = Color.White, fontSize = 14.sp)
        }
    }
}

/** Route the current state's tab to the right implementation panel. */
@Composable
@JvmName("render")
fun MusicPanelContent(
    state: MusicState,
    onBack: () -> Unit = {},
    onPlay: () -> Unit = {},
    onPlayerStyleSelect: (StylePickerSelection) -> Unit = {},
    onPause: () -> Unit = {},
    onOpacity: (Float) -> Unit = {},
    onTransform: (Float) -> Unit = {},
    onSize: (Float) -> Unit = {},
    onSticker: (String) -> Unit = {},
    onSubtab: (String) -> Unit = {},
    onSearch: (String) -> Unit = {},
    onRename: (String) -> Unit = {},
    onQueue: () -> Unit = {},
    onSelectTab: (Int) -> Unit = {},
    onDismiss: () -> Unit = {},
    onHeadphoneStyle: (HeadphoneFamily) -> Unit = {},
    onHeadphoneDelete: () -> Unit = {},
    onHeadphoneScale: (Float) -> Unit = {},
    onHeadphoneDepth: (Float) -> Unit = {},
    onHeadphoneLength: (Float) -> Unit = {},
    onPlacement: (PlacementSelection) -> Unit = {},
    onCable: (CableActionSelection) -> Unit = {},
    onCableToggle: () -> Unit = {},
    onCableColor: (Int) -> Unit = {},
    onCableWidth: (Float) -> Unit = {},
    onCableLength: (Float) -> Unit = {},
    onSongTextSize: (Float) -> Unit = {},
    onSongOpacity: (Float) -> Unit = {},
    onSongColor: (Int) -> Unit = {},
    onStickerPick: (Int) -> Unit = {},
    onStickerChoice: (StickerChoice) -> Unit = {},
    onStickerColor: (Int) -> Unit = {},
    onStickerShape: (Int) -> Unit = {},
    onStickerSize: (Float) -> Unit = {},
    onStickerMode: (StickerMode) -> Unit = {},
    onStickerAdd: () -> Unit = {},
    onStickerResetTransform: () -> Unit = {},
    onStickerCutout: () -> Unit = {},
    onStickerEditSize: (Float) -> Unit = {},
    onStickerChildrenColor: (Int) -> Unit = {},
    onStickerEditColor: (Int) -> Unit = {},
    onStickerEditBack: () -> Unit = {},
    onStickerDelete: () -> Unit = {},
    onStickerEdit: () -> Unit = {},
    onLive: (Boolean) -> Unit = {},
    onLiveToggle: (Boolean) -> Unit = {},
    onLiveMode: (Boolean) -> Unit = {},
) {
    // Each MusicPanelKind value renders exactly one panel; every user action goes out through the
    // matching callback parameter.
    when (state.selectedTab) {
        MusicPanelKind.PLAYER -> {
            // While the picker flag is set, the style picker replaces the player controls
            // entirely; onPause is handed to it as its third argument.
            if (state.showPlayerStylePicker) {
                StylePickerPanel(state.playerStyle, onPlayerStyleSelect, onPause)
            } else {
                // Rotation normalized into [-180, 180).
                val rotation = ((state.playerTransform.angleDegrees + 180.0f) % 360.0f + 360.0f) % 360.0f - 180.0f
                // Worked example of the normalization: 190° gives (370 % 360 + 360) % 360 − 180 =
                // −170. For −190°, Kotlin's % keeps the sign, so −10 + 360 = 350, then 350 − 180 =
                // 170; the added 360 is what handles negative angles.
                MusicPlayerPanel(
                    onBack, onPlay,
                    onOpacity, onTransform,
                    onSize,
                    opacity = state.playerOpacity,
                    angle = rotation,
                    size = state.playerSizePercent,
                )
            }
        }
        MusicPanelKind.HEADPHONES -> {
            // Fall back to the first headphones when the selection matches none;
            // the placeholder is shown only when there are no headphones at all.
            val picked = state.selection as? MusicSelection.Headphones
            // Looks up the selected instance by id. When the selection is not headphones, or its
            // id is gone, this falls back to the first entry, so selected is null only for an
            // empty list.
            val selected = picked?.let { sel -> state.headphones.find { it.id == sel.instanceId } }
                ?: state.headphones.firstOrNull()
            // The picker is checked before emptiness, so it still appears with no headphones,
            // offering OVER_EAR_1 as the current style.
            if (state.showHeadphonesStylePicker) {
                MusicHeadphonesStylePickerPanel(
                    selected?.style ?: HeadphoneFamily.OVER_EAR_1,
                    onHeadphoneStyle, onHeadphoneDelete,
                )
            } else if (selected == null) {
                // Empty placeholder
                EmptyHeadphonesPlaceholder(onAdd = onDismiss)
            } else {
                // Display density turns pixel widths into dp for the panel.
                val density = LocalDensity.current.density
                val scale = selected.transform.width
                // Example: transform width 0.25 on a 1080px stage at density 2.75 gives 0.25 ×
                // 1080 / 2.75 ≈ 98.2dp. A stage of zero or negative width, such as one not yet
                // measured, yields 0.
                val stageWidth = state.photoRect.width()
                // Scale relative to the stage width, converted to dp.
                val width = if (stageWidth <= 0.0f) 0.0f else scale * stageWidth / density
                val part = picked?.piece ?: HeadphonePiece.FULL
                // Arguments are positional, so their order must track MusicHeadphonesPanel's
                // parameter list. The cable visibility, color, thickness and bend come from the
                // state, not from the selected headphones, so all headphones show the same cable
                // settings.
                MusicHeadphonesPanel(
                    selected.color,
                    width,
                    selected.style.scaleWidthRange,
                    selected.transform.angleDegrees,
                    selected.depth,
                    state.selectedHeadphonesSubtab,
                    onPlacement,
                    onSelectTab,
                    onDismiss,
                    onHeadphoneScale,
                    onHeadphoneDepth,
                    onHeadphoneLength,
                    state.cableVisibility,
                    state.cableColor,
                    state.cable.mThickness,
                    state.cable.mBend,
                    onCable,
                    onCableToggle,
                    onCableColor,
                    onCableWidth,
                    onCableLength,
                )
            }
        }
        // The song panel receives the whole state and picks out its own fields.
        MusicPanelKind.SONG -> MusicSongPanel(
            state,
            onSticker,
            onSubtab,
            onSearch,
            onRename,
            onQueue,
            onSongTextSize,
            onSongOpacity,
            onSongColor,
        )
        MusicPanelKind.STICKER -> {
            // Unlike headphones, stickers have no fallback: sel is null unless the selection is a
            // sticker whose id matches an entry.
            val sel = state.stickers.find { it.stickerId == (state.selection as? MusicSelection.Sticker)?.id }
            // The edit panel needs both the flag and a resolved sticker. If either is missing, the
            // general sticker panel is shown instead, even while the edit flag is set.
            if (state.showStickerEditPanel && sel != null) {
                // Same stage-relative width to dp conversion as in the headphones branch, with the
                // same 0 result for an unmeasured stage.
                val density = LocalDensity.current.density
                val scale = sel.transform.width
                val stageWidth = state.photoRect.width()
                // Scale relative to the stage width, converted to dp.
                val width = if (stageWidth <= 0.0f) 0.0f else scale * stageWidth / density
                // When children have their own color, that color is the one shown. A combo's color
                // callback sends edits to the children instead of the sticker itself.
                MusicStickerEditPanel(
                    sel.compositeChildrenColor ?: sel.color,
                    width,
                    sel.compositeShapeId != null,
                    sel.compositeChildrenColor != null,
                    onStickerEditSize,
                    { color: Int ->
                        if (sel.compositeShapeId != null) onStickerChildrenColor(color)
                        else onStickerEditColor(color)
                    },
                    onStickerEditBack,
                    onStickerEdit,
                    onStickerEdit,
                )
            } else {
                // Shows the shared color, size and sticker count alongside the picker and sub-tab
                // state. Arguments are positional and must follow MusicStickerPanel's parameter
                // order.
                MusicStickerPanel(
                    state.stickerColor,
                    state.stickerSize,
                    state.stickers.size,
                    state.showStickerPicker,
                    state.selectedStickerPanelTab,
                    onStickerColor,
                    { onStickerPick(it) },
                    onStickerChoice,
                    onStickerMode,
                    onStickerResetTransform,
                    onStickerCutout,
                    onStickerShape,
                    onStickerSize,
                    onStickerAdd,
                )
            }
        }
        // The live panel takes three on/off flags from the state and reports changes through three
        // boolean callbacks.
        MusicPanelKind.LIVE -> MusicLivePanel(
            state.isLiveModeOn,
            state.isPlayerAnimationOn,
            state.isStickerAnimationOn,
            onLive,
            onLiveToggle,
            onLiveMode,
        )
    }
}
