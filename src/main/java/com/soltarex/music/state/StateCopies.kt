package com.soltarex.music.state

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.util.Size
import app.headphone.ActionItem
import app.headphone.GrabSide
import app.headphone.HeadphoneInstance
import app.headphone.MusicCableState
import app.headphone.MusicPanelKind
import app.headphone.MusicStickerTransform
import app.headphone.PlacedSticker
import app.headphone.PlacementKind
import app.headphone.PlacementMode
import app.music.imports.ImportState
import app.music.imports.MusicLinkCandidate

/**
 * Kotlin copy(name = …) for the Java value classes MusicState and MusicCableState, which only offer
 * the static masked copy. Parameters are named after the fields.
 */
fun MusicState.copy(
    photo: Bitmap? = this.photo, viewportSize: Size = this.viewportSize, photoRect: RectF = this.photoRect,
    selectedTab: MusicPanelKind = this.selectedTab, selection: Selection = this.selection, hasPlayer: Boolean = this.hasPlayer,
    playerStyle: ActionItem = this.playerStyle, playerTransform: MusicStickerTransform = this.playerTransform,
    playerOpacity: Float = this.playerOpacity, playerSizePercent: Float = this.playerSizePercent,
    showPlayerStylePicker: Boolean = this.showPlayerStylePicker, customPlayerBitmap: Bitmap? = this.customPlayerBitmap,
    coverImage: Bitmap? = this.coverImage, songTitle: String = this.songTitle, artistName: String = this.artistName,
    albumName: String = this.albumName, lyrics: String = this.lyrics, lyricsFontSize: Float = this.lyricsFontSize,
    lyricsLineSpacing: Float = this.lyricsLineSpacing, lyricsColor: Int = this.lyricsColor, subjectCutout: Bitmap? = this.subjectCutout,
    isSubjectCutoutProcessing: Boolean = this.isSubjectCutoutProcessing, showCutout: Boolean = this.showCutout,
    headphones: List<HeadphoneInstance> = this.headphones, showHeadphonesStylePicker: Boolean = this.showHeadphonesStylePicker,
    selectedHeadphonesSubtab: PlacementKind = this.selectedHeadphonesSubtab, clipboardCandidate: MusicLinkCandidate? = this.clipboardCandidate,
    isImportSheetShown: Boolean = this.isImportSheetShown, importStatus: ImportState = this.importStatus,
    dismissedImportKeys: Set<String> = this.dismissedImportKeys, importInputText: String = this.importInputText,
    cable: MusicCableState = this.cable, cableVisibility: GrabSide = this.cableVisibility, cableColor: Int = this.cableColor,
    isCableEndAttachedToPlayer: Boolean = this.isCableEndAttachedToPlayer, stickers: List<PlacedSticker> = this.stickers,
    stickerColor: Int = this.stickerColor, stickerSize: Float = this.stickerSize, stickerShuffleCount: Int = this.stickerShuffleCount,
    isStickerEasterEggActive: Boolean = this.isStickerEasterEggActive,
    stickerColorsBeforeEasterEgg: Map<String, Int> = this.stickerColorsBeforeEasterEgg, showStickerPicker: Boolean = this.showStickerPicker,
    showStickerEditPanel: Boolean = this.showStickerEditPanel, selectedStickerPanelTab: PlacementMode = this.selectedStickerPanelTab,
    isLiveModeOn: Boolean = this.isLiveModeOn, isPlayerAnimationOn: Boolean = this.isPlayerAnimationOn,
    isStickerAnimationOn: Boolean = this.isStickerAnimationOn,
): MusicState = MusicState(
    photo, viewportSize, photoRect, selectedTab, selection, hasPlayer, playerStyle, playerTransform, playerOpacity,
    playerSizePercent, showPlayerStylePicker, customPlayerBitmap, coverImage, songTitle, artistName, albumName, lyrics,
    lyricsFontSize, lyricsLineSpacing, lyricsColor, subjectCutout, isSubjectCutoutProcessing, showCutout, headphones,
    showHeadphonesStylePicker, selectedHeadphonesSubtab, clipboardCandidate, isImportSheetShown, importStatus,
    dismissedImportKeys, importInputText, cable, cableVisibility, cableColor, isCableEndAttachedToPlayer, stickers,
    stickerColor, stickerSize, stickerShuffleCount, isStickerEasterEggActive, stickerColorsBeforeEasterEgg,
    showStickerPicker, showStickerEditPanel, selectedStickerPanelTab, isLiveModeOn, isPlayerAnimationOn, isStickerAnimationOn,
)

fun MusicCableState.copy(
    leftStart: PointF = this.leftStart, rightStart: PointF = this.rightStart, end: PointF = this.end,
    fixedJoint: PointF? = this.fixedJoint, grabPoint: PointF? = this.grabPoint, grabT: Float? = this.grabT,
    previousGrabPoint: PointF? = this.previousGrabPoint, previousGrabT: Float? = this.previousGrabT,
    mBend: Float = this.mBend, mSeed: Long = this.mSeed, mThickness: Float = this.mThickness,
): MusicCableState = MusicCableState(leftStart, rightStart, end, fixedJoint, grabPoint, grabT, previousGrabPoint, previousGrabT, mBend, mSeed, mThickness)
