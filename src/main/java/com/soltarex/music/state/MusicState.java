/*
 * Holds 47 values as one object: a photo bitmap with its viewport size and rectangle, the selected
 * tab and Selection, a player overlay with its style, transform, song text, lyrics and colors,
 * headphone instances, a cable, placed stickers, import sheet data and animation switches. The
 * full constructor stores each value once in a final field. The int and no-argument constructors
 * supply starting values. To change anything, a caller builds a new instance with copy, which
 * takes each field either from an existing state or from its own argument, as two bit masks
 * choose. equals, hashCode and toString cover every one of the 47 fields.
 */
package com.soltarex.music.state;

import android.graphics.Bitmap;
import android.graphics.RectF;

import android.util.Size;

import app.hash.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import app.headphone.ActionItem;
import app.headphone.GrabSide;
import app.headphone.HeadphoneInstance;
import app.headphone.MusicCableState;
import app.headphone.MusicPanelKind;
import app.headphone.MusicStickerTransform;
import app.headphone.PlacedSticker;
import app.headphone.PlacementKind;
import app.headphone.PlacementMode;

import app.music.imports.ImportState;
import app.music.imports.MusicLinkCandidate;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.collections.EmptyList;

/**
 * A new field has to be added in the full constructor, the int constructor's defaults, copy with a
 * new mask bit, equals, hashCode and toString. Otherwise two states that differ only in that field
 * would still compare equal.
 */
public final class MusicState {
    // Getters, as the Kotlin form of this class had them (app/cover/CoverDrawer calls them).
    public String getAlbumName() { return albumName; }
    public String getArtistName() { return artistName; }
    public Bitmap getCoverImage() { return coverImage; }
    public Bitmap getCustomPlayerBitmap() { return customPlayerBitmap; }
    public boolean getHasPlayer() { return hasPlayer; }
    public String getLyrics() { return lyrics; }
    public int getLyricsColor() { return lyricsColor; }
    public float getLyricsFontSize() { return lyricsFontSize; }
    public float getLyricsLineSpacing() { return lyricsLineSpacing; }
    public String getSongTitle() { return songTitle; }

    /**
     * Fields are declared here in a different order from the constructor. The constructor, copy,
     * equals, hashCode and toString all follow constructor order, from photo to
     * isStickerAnimationOn. The copy mask bits are numbered by that order, not by where a field is
     * declared below.
     */
    public final MusicCableState cable;
    public final int cableColor;
    public final GrabSide cableVisibility;
    public final ImportState importStatus;
    public final boolean isCableEndAttachedToPlayer;
    public final boolean isImportSheetShown;
    public final boolean isLiveModeOn;
    public final boolean isPlayerAnimationOn;
    public final boolean isStickerAnimationOn;
    public final boolean isStickerEasterEggActive;
    public final boolean isSubjectCutoutProcessing;
    public final boolean hasPlayer;
    public final ActionItem playerStyle;
    public final boolean showPlayerStylePicker;
    public final boolean showCutout;
    public final boolean showHeadphonesStylePicker;
    /**
     * The default is null, and both equals and hashCode handle a null value here, unlike most
     * reference fields.
     */
    public final MusicLinkCandidate clipboardCandidate;
    public final List<HeadphoneInstance> headphones;
    public final String importInputText;
    public final Set<String> dismissedImportKeys;
    public final String artistName;
    public final String songTitle;
    public final Bitmap coverImage;
    public final String albumName;
    public final String lyrics;
    public final Bitmap customPlayerBitmap;
    public final float lyricsLineSpacing;
    public final float lyricsFontSize;
    public final MusicStickerTransform playerTransform;
    public final Bitmap subjectCutout;
    public final Bitmap photo;
    public final Map<String, Integer> stickerColorsBeforeEasterEgg;
    public final List<PlacedSticker> stickers;
    /**
     * viewportSize and photoRect default to a zero Size and an empty RectF rather than null.
     * hashCode reads both without a null check, so null in either would make it throw.
     */
    public final Size viewportSize;
    public final PlacementKind selectedHeadphonesSubtab;
    public final MusicPanelKind selectedTab;
    public final float playerOpacity;
    public final float playerSizePercent;
    public final RectF photoRect;
    /**
     * Holds one Selection subclass. equals and hashCode on this state delegate to it, so that
     * subclass's own equality decides whether two states match on this field.
     */
    public final Selection selection;
    public final boolean showStickerPicker;
    public final int stickerColor;
    public final float stickerSize;
    public final int stickerShuffleCount;
    public final boolean showStickerEditPanel;
    public final PlacementMode selectedStickerPanelTab;
    public final int lyricsColor;

    /**
     * Stores each argument as given, with no null checks and no copying, so lists, maps, sets, the
     * RectF and the bitmaps are the caller's own objects. Null is accepted for every reference
     * here. However, hashCode dereferences viewportSize, photoRect, selectedTab, selection,
     * playerStyle, playerTransform, selectedHeadphonesSubtab, importStatus, dismissedImportKeys,
     * cable, cableVisibility, stickerColorsBeforeEasterEgg and selectedStickerPanelTab directly,
     * so a null in any of them makes hashCode throw NullPointerException.
     */
    public MusicState(Bitmap photo, Size viewportSize, RectF photoRect, MusicPanelKind selectedTab, Selection selection, boolean hasPlayer, ActionItem playerStyle, MusicStickerTransform playerTransform, float playerOpacity, float playerSizePercent, boolean showPlayerStylePicker, Bitmap customPlayerBitmap, Bitmap coverImage, String songTitle, String artistName, String albumName, String lyrics, float lyricsFontSize, float lyricsLineSpacing, int lyricsColor, Bitmap subjectCutout, boolean isSubjectCutoutProcessing, boolean showCutout, List<HeadphoneInstance> headphones, boolean showHeadphonesStylePicker, PlacementKind selectedHeadphonesSubtab, MusicLinkCandidate clipboardCandidate, boolean isImportSheetShown, ImportState importStatus, Set<String> dismissedImportKeys, String importInputText, MusicCableState cable, GrabSide cableVisibility, int cableColor, boolean isCableEndAttachedToPlayer, List<PlacedSticker> stickers, int stickerColor, float stickerSize, int stickerShuffleCount, boolean isStickerEasterEggActive, Map<String, Integer> stickerColorsBeforeEasterEgg, boolean showStickerPicker, boolean showStickerEditPanel, PlacementMode selectedStickerPanelTab, boolean isLiveModeOn, boolean isPlayerAnimationOn, boolean isStickerAnimationOn) {
        this.photo = photo;
        this.viewportSize = viewportSize;
        this.photoRect = photoRect;
        this.selectedTab = selectedTab;
        this.selection = selection;
        this.hasPlayer = hasPlayer;
        this.playerStyle = playerStyle;
        this.playerTransform = playerTransform;
        this.playerOpacity = playerOpacity;
        this.playerSizePercent = playerSizePercent;
        this.showPlayerStylePicker = showPlayerStylePicker;
        this.customPlayerBitmap = customPlayerBitmap;
        this.coverImage = coverImage;
        this.songTitle = songTitle;
        this.artistName = artistName;
        this.albumName = albumName;
        this.lyrics = lyrics;
        this.lyricsFontSize = lyricsFontSize;
        this.lyricsLineSpacing = lyricsLineSpacing;
        this.lyricsColor = lyricsColor;
        this.subjectCutout = subjectCutout;
        this.isSubjectCutoutProcessing = isSubjectCutoutProcessing;
        this.showCutout = showCutout;
        this.headphones = headphones;
        this.showHeadphonesStylePicker = showHeadphonesStylePicker;
        this.selectedHeadphonesSubtab = selectedHeadphonesSubtab;
        this.clipboardCandidate = clipboardCandidate;
        this.isImportSheetShown = isImportSheetShown;
        this.importStatus = importStatus;
        this.dismissedImportKeys = dismissedImportKeys;
        this.importInputText = importInputText;
        this.cable = cable;
        this.cableVisibility = cableVisibility;
        this.cableColor = cableColor;
        this.isCableEndAttachedToPlayer = isCableEndAttachedToPlayer;
        this.stickers = stickers;
        this.stickerColor = stickerColor;
        this.stickerSize = stickerSize;
        this.stickerShuffleCount = stickerShuffleCount;
        this.isStickerEasterEggActive = isStickerEasterEggActive;
        this.stickerColorsBeforeEasterEgg = stickerColorsBeforeEasterEgg;
        this.showStickerPicker = showStickerPicker;
        this.showStickerEditPanel = showStickerEditPanel;
        this.selectedStickerPanelTab = selectedStickerPanelTab;
        this.isLiveModeOn = isLiveModeOn;
        this.isPlayerAnimationOn = isPlayerAnimationOn;
        this.isStickerAnimationOn = isStickerAnimationOn;
    }

    /**
     * Builds the starting state: no photo, a 0 by 0 viewport and an empty RectF, the PLAYER tab,
     * NoSelection, and hasPlayer false with style COMPACT_WIDE_LIGHT, opacity 1.0 and size percent
     * 50. Song, artist, album and lyrics are empty strings, with font size 16 and line spacing 6.
     * Lyrics, cable and sticker colors are -1. There are no headphones or stickers, import status
     * is Idle with no dismissed keys, the cable is new and shown on BOTH sides, and sticker size
     * is 42. Live mode is off and both animations are on.
     */
    public MusicState(int i) {
        this(null, new Size(0, 0), new RectF(), MusicPanelKind.PLAYER, Selection.NoSelection.instance, false, ActionItem.COMPACT_WIDE_LIGHT, new MusicStickerTransform(null, 0.0f, 0.0f, 15), 1.0f, 50.0f, false, null, null, "", "", "", "", 16.0f, 6.0f, -1, null, false, false, EmptyList.INSTANCE, false, PlacementKind.HEADPHONES, null, false, ImportState.Idle.INSTANCE, EmptySet.INSTANCE, "", new MusicCableState(), GrabSide.BOTH, -1, false, EmptyList.INSTANCE, -1, 42.0f, 0, false, kotlin.collections.MapsKt.emptyMap(), false, false, PlacementMode.SINGLE, false, true, true);
    }

    /**
     * Delegates to the int constructor, so both forms start from the same default values.
     */
    public MusicState() {
        this(0);
    }

    // Each set bit in keepMask/keepMaskRest keeps the value from musicState instead of the passed
    // argument.
    public static MusicState copy(MusicState musicState, Bitmap photo, Size viewportSize, RectF photoRect, MusicPanelKind selectedTab, Selection selection, boolean hasPlayer, ActionItem playerStyle, MusicStickerTransform playerTransform, float playerOpacity, float playerSizePercent, boolean showPlayerStylePicker, Bitmap customPlayerBitmap, Bitmap coverImage, String songTitle, String artistName, String albumName, String lyrics, float lyricsFontSize, float lyricsLineSpacing, int lyricsColor, Bitmap subjectCutout, boolean isSubjectCutoutProcessing, boolean showCutout, List headphones, boolean showHeadphonesStylePicker, PlacementKind selectedHeadphonesSubtab, MusicLinkCandidate clipboardCandidate, boolean isImportSheetShown, ImportState importStatus, LinkedHashSet dismissedImportKeys, String importInputText, MusicCableState cable, GrabSide cableVisibility, int cableColor, boolean isCableEndAttachedToPlayer, List stickers, int stickerColor, float stickerSize, int stickerShuffleCount, boolean isStickerEasterEggActive, Map stickerColorsBeforeEasterEgg, boolean showStickerPicker, boolean showStickerEditPanel, PlacementMode selectedStickerPanelTab, boolean isLiveModeOn, boolean isPlayerAnimationOn, boolean isStickerAnimationOn, int keepMask, int keepMaskRest) {
        // Bit n of keepMask selects the n-th parameter after musicState. Photo is bit 0 and cable
        // is bit 31. For example, to replace only selection, pass keepMask = -17, which is every
        // bit but 16, and keepMaskRest = 32767, which is bits 0 to 14. Every argument whose bit is
        // set is ignored and may be null or 0. An argument whose bit is clear is used as given,
        // even null. A clear bit for a field that hashCode dereferences must therefore come with a
        // real value.
        Bitmap newPhoto = (keepMask & 1) != 0 ? musicState.photo : photo;
        // Every line below has the same shape: test one bit, then take the field from musicState
        // if the bit is set, or the argument if it is clear. musicState is read only when a bit is
        // set. With both masks zero it can be null, and the result is built purely from the
        // arguments.
        Size newViewportSize = (keepMask & 2) != 0 ? musicState.viewportSize : viewportSize;
        // A kept photoRect is the same RectF object as in musicState, so later changes to it
        // through either state show in both.
        RectF newPhotoRect = (keepMask & 4) != 0 ? musicState.photoRect : photoRect;
        MusicPanelKind newSelectedTab = (keepMask & 8) != 0 ? musicState.selectedTab : selectedTab;
        Selection newSelection = (keepMask & 16) != 0 ? musicState.selection : selection;
        boolean newHasPlayer = (keepMask & 32) != 0 ? musicState.hasPlayer : hasPlayer;
        ActionItem newPlayerStyle = (keepMask & 64) != 0 ? musicState.playerStyle : playerStyle;
        MusicStickerTransform newPlayerTransform = (keepMask & 128) != 0 ? musicState.playerTransform : playerTransform;
        // Example: to change only playerOpacity, bit 8 (256) must be clear, so pass keepMask =
        // -257, every bit but 8, with keepMaskRest = 32767. A state with opacity 1.0 then comes
        // back with the same field objects, except for the opacity passed here.
        float newPlayerOpacity = (keepMask & 256) != 0 ? musicState.playerOpacity : playerOpacity;
        float newPlayerSizePercent = (keepMask & 512) != 0 ? musicState.playerSizePercent : playerSizePercent;
        boolean newShowPlayerStylePicker = (keepMask & 1024) != 0 ? musicState.showPlayerStylePicker : showPlayerStylePicker;
        Bitmap newCustomPlayerBitmap = (keepMask & 2048) != 0 ? musicState.customPlayerBitmap : customPlayerBitmap;
        Bitmap newCoverImage = (keepMask & 4096) != 0 ? musicState.coverImage : coverImage;
        String newSongTitle = (keepMask & 8192) != 0 ? musicState.songTitle : songTitle;
        String newArtistName = (keepMask & 16384) != 0 ? musicState.artistName : artistName;
        String newAlbumName = (keepMask & 32768) != 0 ? musicState.albumName : albumName;
        String newLyrics = (keepMask & 65536) != 0 ? musicState.lyrics : lyrics;
        float newLyricsFontSize = (keepMask & 131072) != 0 ? musicState.lyricsFontSize : lyricsFontSize;
        float newLyricsLineSpacing = (keepMask & 262144) != 0 ? musicState.lyricsLineSpacing : lyricsLineSpacing;
        int newLyricsColor = (keepMask & 524288) != 0 ? musicState.lyricsColor : lyricsColor;
        Bitmap newSubjectCutout = (keepMask & 1048576) != 0 ? musicState.subjectCutout : subjectCutout;
        boolean newIsSubjectCutoutProcessing = (keepMask & 2097152) != 0 ? musicState.isSubjectCutoutProcessing : isSubjectCutoutProcessing;
        boolean newShowCutout = (keepMask & 4194304) != 0 ? musicState.showCutout : showCutout;
        // headphones, stickers and stickerColorsBeforeEasterEgg are raw List and Map parameters
        // here. The compiler does not check their element types, so a caller must pass
        // HeadphoneInstance, PlacedSticker and String to Integer contents itself.
        List newHeadphones = (keepMask & 8388608) != 0 ? musicState.headphones : headphones;
        boolean newShowHeadphonesStylePicker = (keepMask & 16777216) != 0 ? musicState.showHeadphonesStylePicker : showHeadphonesStylePicker;
        PlacementKind newSelectedHeadphonesSubtab = (keepMask & 33554432) != 0 ? musicState.selectedHeadphonesSubtab : selectedHeadphonesSubtab;
        MusicLinkCandidate newClipboardCandidate = (keepMask & 67108864) != 0 ? musicState.clipboardCandidate : clipboardCandidate;
        boolean newIsImportSheetShown = (keepMask & 134217728) != 0 ? musicState.isImportSheetShown : isImportSheetShown;
        ImportState newImportStatus = (keepMask & 268435456) != 0 ? musicState.importStatus : importStatus;
        // A replacement set must be passed as a LinkedHashSet, since that is this parameter's
        // type. A kept value can be any Set the state already holds.
        Set newDismissedImportKeys = (keepMask & 536870912) != 0 ? musicState.dismissedImportKeys : dismissedImportKeys;
        String newImportInputText = (keepMask & 1073741824) != 0 ? musicState.importInputText : importInputText;
        // Integer.MIN_VALUE is bit 31, the last bit of keepMask. Fields after cable continue in
        // keepMaskRest.
        MusicCableState newCable = (keepMask & Integer.MIN_VALUE) != 0 ? musicState.cable : cable;
        // keepMaskRest restarts at bit 0 and ends with isStickerAnimationOn at bit 14 (16384). A
        // new field should take the next free bit, 32768, without renumbering, because callers
        // encode masks by position.
        GrabSide newCableVisibility = (keepMaskRest & 1) != 0 ? musicState.cableVisibility : cableVisibility;
        // From here on the tests read keepMaskRest, so bit 1 (2) now selects cableColor, not
        // viewportSize as it does in keepMask.
        int newCableColor = (keepMaskRest & 2) != 0 ? musicState.cableColor : cableColor;
        boolean newIsCableEndAttachedToPlayer = (keepMaskRest & 4) != 0 ? musicState.isCableEndAttachedToPlayer : isCableEndAttachedToPlayer;
        // Example: to replace only stickers, pass keepMask = -1 to keep all of the first 32 fields
        // and keepMaskRest = 32759. That is 32767 with bit 3 (8) cleared, so only the stickers
        // argument is used.
        List newStickers = (keepMaskRest & 8) != 0 ? musicState.stickers : stickers;
        int newStickerColor = (keepMaskRest & 16) != 0 ? musicState.stickerColor : stickerColor;
        float newStickerSize = (keepMaskRest & 32) != 0 ? musicState.stickerSize : stickerSize;
        int newStickerShuffleCount = (keepMaskRest & 64) != 0 ? musicState.stickerShuffleCount : stickerShuffleCount;
        boolean newIsStickerEasterEggActive = (keepMaskRest & 128) != 0 ? musicState.isStickerEasterEggActive : isStickerEasterEggActive;
        // A map replaced here must be non-null, because hashCode calls hashCode on it directly.
        Map newStickerColorsBeforeEasterEgg = (keepMaskRest & 256) != 0 ? musicState.stickerColorsBeforeEasterEgg : stickerColorsBeforeEasterEgg;
        boolean newShowStickerPicker = (keepMaskRest & 512) != 0 ? musicState.showStickerPicker : showStickerPicker;
        boolean newShowStickerEditPanel = (keepMaskRest & 1024) != 0 ? musicState.showStickerEditPanel : showStickerEditPanel;
        PlacementMode newSelectedStickerPanelTab = (keepMaskRest & 2048) != 0 ? musicState.selectedStickerPanelTab : selectedStickerPanelTab;
        boolean newIsLiveModeOn = (keepMaskRest & 4096) != 0 ? musicState.isLiveModeOn : isLiveModeOn;
        boolean newIsPlayerAnimationOn = (keepMaskRest & 8192) != 0 ? musicState.isPlayerAnimationOn : isPlayerAnimationOn;
        // With keepMask = -1 and keepMaskRest = 32767, all 47 fields come from musicState. The
        // result then equals musicState, since each field holds the same reference or primitive
        // value.
        boolean newIsStickerAnimationOn = (keepMaskRest & 16384) != 0 ? musicState.isStickerAnimationOn : isStickerAnimationOn;
        // The new state shares every kept reference with musicState. Mutating a kept RectF,
        // Bitmap, list or map through one state therefore changes what the other sees.
        return new MusicState(newPhoto, newViewportSize, newPhotoRect, newSelectedTab, newSelection, newHasPlayer, newPlayerStyle, newPlayerTransform, newPlayerOpacity, newPlayerSizePercent, newShowPlayerStylePicker, newCustomPlayerBitmap, newCoverImage, newSongTitle, newArtistName, newAlbumName, newLyrics, newLyricsFontSize, newLyricsLineSpacing, newLyricsColor, newSubjectCutout, newIsSubjectCutoutProcessing, newShowCutout, newHeadphones, newShowHeadphonesStylePicker, newSelectedHeadphonesSubtab, newClipboardCandidate, newIsImportSheetShown, newImportStatus, newDismissedImportKeys, newImportInputText, newCable, newCableVisibility, newCableColor, newIsCableEndAttachedToPlayer, newStickers, newStickerColor, newStickerSize, newStickerShuffleCount, newIsStickerEasterEggActive, newStickerColorsBeforeEasterEgg, newShowStickerPicker, newShowStickerEditPanel, newSelectedStickerPanelTab, newIsLiveModeOn, newIsPlayerAnimationOn, newIsStickerAnimationOn);
    }

    public final MusicCableState getCable() {
        return this.cable;
    }

    public final int getCableColor() {
        return this.cableColor;
    }

    public final GrabSide getCableVisibility() {
        return this.cableVisibility;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller holds the same object that equals
     * and hashCode read.
     */
    public final List<HeadphoneInstance> getHeadphones() {
        return this.headphones;
    }

    /**
     * Compares fields in constructor order and returns false at the first difference. Reference
     * fields go through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls
     * equals. Nullable fields such as photo or clipboardCandidate therefore need no extra check
     * here.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicState)) {
            return false;
        }
        MusicState other = (MusicState) obj;
        if (!Intrinsics.areEqual(this.photo, other.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewportSize, other.viewportSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoRect, other.photoRect)) {
            return false;
        }
        // selectedTab, playerStyle, selectedHeadphonesSubtab, cableVisibility and
        // selectedStickerPanelTab are compared with != by identity, not through equals.
        if (this.selectedTab != other.selectedTab) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, other.selection)) {
            return false;
        }
        if (this.hasPlayer != other.hasPlayer) {
            return false;
        }
        if (this.playerStyle != other.playerStyle) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerTransform, other.playerTransform)) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // For example, a playerOpacity of 0.0f in one state and -0.0f in the other makes the two
        // states unequal.
        if (Float.compare(this.playerOpacity, other.playerOpacity) != 0) {
            return false;
        }
        if (Float.compare(this.playerSizePercent, other.playerSizePercent) != 0) {
            return false;
        }
        if (this.showPlayerStylePicker != other.showPlayerStylePicker) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customPlayerBitmap, other.customPlayerBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverImage, other.coverImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songTitle, other.songTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artistName, other.artistName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumName, other.albumName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lyrics, other.lyrics)) {
            return false;
        }
        if (Float.compare(this.lyricsFontSize, other.lyricsFontSize) != 0) {
            return false;
        }
        if (Float.compare(this.lyricsLineSpacing, other.lyricsLineSpacing) != 0) {
            return false;
        }
        if (this.lyricsColor != other.lyricsColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subjectCutout, other.subjectCutout)) {
            return false;
        }
        if (this.isSubjectCutoutProcessing != other.isSubjectCutoutProcessing) {
            return false;
        }
        if (this.showCutout != other.showCutout) {
            return false;
        }
        // headphones and stickers use the list's own equals. Under the List contract that means
        // the same size and equal elements in the same order, so reordering the stickers alone
        // makes two states unequal.
        if (!Intrinsics.areEqual(this.headphones, other.headphones)) {
            return false;
        }
        if (this.showHeadphonesStylePicker != other.showHeadphonesStylePicker) {
            return false;
        }
        if (this.selectedHeadphonesSubtab != other.selectedHeadphonesSubtab) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clipboardCandidate, other.clipboardCandidate)) {
            return false;
        }
        if (this.isImportSheetShown != other.isImportSheetShown) {
            return false;
        }
        if (!Intrinsics.areEqual(this.importStatus, other.importStatus)) {
            return false;
        }
        // Under the Set contract, dismissedImportKeys compares by membership only. Two sets
        // holding the same keys in a different insertion order are equal here.
        if (!Intrinsics.areEqual(this.dismissedImportKeys, other.dismissedImportKeys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.importInputText, other.importInputText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cable, other.cable)) {
            return false;
        }
        if (this.cableVisibility != other.cableVisibility) {
            return false;
        }
        if (this.cableColor != other.cableColor) {
            return false;
        }
        if (this.isCableEndAttachedToPlayer != other.isCableEndAttachedToPlayer) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stickers, other.stickers)) {
            return false;
        }
        if (this.stickerColor != other.stickerColor) {
            return false;
        }
        if (Float.compare(this.stickerSize, other.stickerSize) != 0) {
            return false;
        }
        if (this.stickerShuffleCount != other.stickerShuffleCount) {
            return false;
        }
        if (this.isStickerEasterEggActive != other.isStickerEasterEggActive) {
            return false;
        }
        // Under the Map contract, this compares the sets of key to value mappings, whatever their
        // iteration order.
        if (!Intrinsics.areEqual(this.stickerColorsBeforeEasterEgg, other.stickerColorsBeforeEasterEgg)) {
            return false;
        }
        if (this.showStickerPicker != other.showStickerPicker) {
            return false;
        }
        if (this.showStickerEditPanel != other.showStickerEditPanel) {
            return false;
        }
        if (this.selectedStickerPanelTab != other.selectedStickerPanelTab) {
            return false;
        }
        if (this.isLiveModeOn != other.isLiveModeOn) {
            return false;
        }
        if (this.isPlayerAnimationOn != other.isPlayerAnimationOn) {
            return false;
        }
        // The last field is returned directly instead of through one more early return.
        return this.isStickerAnimationOn == other.isStickerAnimationOn;
    }

    /**
     * Returns the stored RectF itself. Changing its coordinates changes this state's equals and
     * hashCode results while it sits in a hash-based collection.
     */
    public final RectF getPhotoRect() {
        return this.photoRect;
    }

    public final float getPlayerOpacity() {
        return this.playerOpacity;
    }

    public final float getPlayerSizePercent() {
        return this.playerSizePercent;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying the running result by 31 after
        // each one. A null photo, customPlayerBitmap, coverImage, subjectCutout or
        // clipboardCandidate contributes 0. Integer overflow in these sums and products wraps
        // without error.
        int result = (this.photo == null ? 0 : this.photo.hashCode()) * 31;
        // viewportSize and every other field hashed in this inline form without a null guard is
        // dereferenced directly. hashCode throws NullPointerException if one of them is null, even
        // though equals accepts null for it.
        result = (this.viewportSize.hashCode() + result) * 31;
        result = (this.photoRect.hashCode() + result) * 31;
        result = (this.selectedTab.hashCode() + result) * 31;
        result = (this.selection.hashCode() + result) * 31;
        result = HashUtils.combine(this.hasPlayer, result, 31);
        result = (this.playerStyle.hashCode() + result) * 31;
        result = (this.playerTransform.hashCode() + result) * 31;
        result = HashUtils.b(this.playerOpacity, result, 31);
        result = HashUtils.b(this.playerSizePercent, result, 31);
        result = HashUtils.combine(this.showPlayerStylePicker, result, 31);
        result = (result + (this.customPlayerBitmap == null ? 0 : this.customPlayerBitmap.hashCode())) * 31;
        result = (result + (this.coverImage == null ? 0 : this.coverImage.hashCode())) * 31;
        result = HashUtils.g(this.songTitle, result, 31);
        result = HashUtils.g(this.artistName, result, 31);
        result = HashUtils.g(this.albumName, result, 31);
        result = HashUtils.g(this.lyrics, result, 31);
        result = HashUtils.b(this.lyricsFontSize, result, 31);
        result = HashUtils.b(this.lyricsLineSpacing, result, 31);
        result = HashUtils.combine(this.lyricsColor, result, 31);
        result = (result + (this.subjectCutout == null ? 0 : this.subjectCutout.hashCode())) * 31;
        result = HashUtils.combine(this.isSubjectCutoutProcessing, result, 31);
        result = HashUtils.combine(this.showCutout, result, 31);
        result = HashUtils.combine(this.headphones, result, 31);
        result = HashUtils.combine(this.showHeadphonesStylePicker, result, 31);
        result = (this.selectedHeadphonesSubtab.hashCode() + result) * 31;
        result = (result + (this.clipboardCandidate != null ? this.clipboardCandidate.hashCode() : 0)) * 31;
        result = HashUtils.combine(this.isImportSheetShown, result, 31);
        result = (this.importStatus.hashCode() + result) * 31;
        // Under the Set contract, a set's hash is the sum of its element hashes. Two sets that
        // equals treats as equal despite a different insertion order therefore give the same value
        // here.
        result = (this.dismissedImportKeys.hashCode() + result) * 31;
        result = HashUtils.g(this.importInputText, result, 31);
        result = (this.cable.hashCode() + result) * 31;
        result = (this.cableVisibility.hashCode() + result) * 31;
        result = HashUtils.combine(this.cableColor, result, 31);
        result = HashUtils.combine(this.isCableEndAttachedToPlayer, result, 31);
        result = HashUtils.combine(this.stickers, result, 31);
        result = HashUtils.combine(this.stickerColor, result, 31);
        result = HashUtils.b(this.stickerSize, result, 31);
        result = HashUtils.combine(this.stickerShuffleCount, result, 31);
        result = HashUtils.combine(this.isStickerEasterEggActive, result, 31);
        // Under the Map contract, a map's hash is also independent of iteration order, which
        // matches the order-free map comparison in equals.
        result = (this.stickerColorsBeforeEasterEgg.hashCode() + result) * 31;
        result = HashUtils.combine(this.showStickerPicker, result, 31);
        result = HashUtils.combine(this.showStickerEditPanel, result, 31);
        result = (this.selectedStickerPanelTab.hashCode() + result) * 31;
        result = HashUtils.combine(this.isLiveModeOn, result, 31);
        result = HashUtils.combine(this.isPlayerAnimationOn, result, 31);
        // The last field is added without a trailing multiply. isStickerAnimationOn alone
        // therefore changes the result by the gap between Boolean.hashCode(true), 1231, and
        // Boolean.hashCode(false), 1237, which is 6.
        return Boolean.hashCode(this.isStickerAnimationOn) + result;
    }

    public final ActionItem getPlayerStyle() {
        return this.playerStyle;
    }

    public final MusicStickerTransform getPlayerTransform() {
        return this.playerTransform;
    }

    public final PlacementMode getSelectedStickerPanelTab() {
        return this.selectedStickerPanelTab;
    }

    public final MusicPanelKind getSelectedTab() {
        return this.selectedTab;
    }

    public final Selection getSelection() {
        return this.selection;
    }

    public final PlacementKind getSelectedHeadphonesSubtab() {
        return this.selectedHeadphonesSubtab;
    }

    public final boolean getShowHeadphonesStylePicker() {
        return this.showHeadphonesStylePicker;
    }

    public final boolean getShowPlayerStylePicker() {
        return this.showPlayerStylePicker;
    }

    public final boolean getShowStickerEditPanel() {
        return this.showStickerEditPanel;
    }

    public final boolean getShowStickerPicker() {
        return this.showStickerPicker;
    }

    public final int getStickerColor() {
        return this.stickerColor;
    }

    public final float getStickerSize() {
        return this.stickerSize;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in constructor order, starting with "MusicState(photo=".
        // The builder, the final isStickerAnimationOn value and the closing parenthesis are handed
        // to HashUtils.appendAndBuild. The full lyrics text and each list's contents appear in the
        // output.
        return HashUtils.appendAndBuild(new StringBuilder("MusicState(photo=").append(this.photo)
                .append(", viewportSize=").append(this.viewportSize).append(", photoRect=").append(this.photoRect)
                .append(", selectedTab=").append(this.selectedTab).append(", selection=").append(this.selection)
                .append(", hasPlayer=").append(this.hasPlayer).append(", playerStyle=").append(this.playerStyle)
                .append(", playerTransform=").append(this.playerTransform).append(", playerOpacity=").append(this.playerOpacity)
                .append(", playerSizePercent=").append(this.playerSizePercent).append(", showPlayerStylePicker=").append(this.showPlayerStylePicker)
                .append(", customPlayerBitmap=").append(this.customPlayerBitmap).append(", coverImage=").append(this.coverImage)
                .append(", songTitle=").append(this.songTitle).append(", artistName=").append(this.artistName)
                .append(", albumName=").append(this.albumName).append(", lyrics=").append(this.lyrics)
                .append(", lyricsFontSize=").append(this.lyricsFontSize).append(", lyricsLineSpacing=").append(this.lyricsLineSpacing)
                .append(", lyricsColor=").append(this.lyricsColor).append(", subjectCutout=").append(this.subjectCutout)
                .append(", isSubjectCutoutProcessing=").append(this.isSubjectCutoutProcessing).append(", showCutout=").append(this.showCutout)
                .append(", headphones=").append(this.headphones).append(", showHeadphonesStylePicker=").append(this.showHeadphonesStylePicker)
                .append(", selectedHeadphonesSubtab=").append(this.selectedHeadphonesSubtab).append(", clipboardCandidate=").append(this.clipboardCandidate)
                .append(", isImportSheetShown=").append(this.isImportSheetShown).append(", importStatus=").append(this.importStatus)
                .append(", dismissedImportKeys=").append(this.dismissedImportKeys).append(", importInputText=").append(this.importInputText)
                .append(", cable=").append(this.cable).append(", cableVisibility=").append(this.cableVisibility)
                .append(", cableColor=").append(this.cableColor).append(", isCableEndAttachedToPlayer=").append(this.isCableEndAttachedToPlayer)
                .append(", stickers=").append(this.stickers).append(", stickerColor=").append(this.stickerColor)
                .append(", stickerSize=").append(this.stickerSize).append(", stickerShuffleCount=").append(this.stickerShuffleCount)
                .append(", isStickerEasterEggActive=").append(this.isStickerEasterEggActive)
                .append(", stickerColorsBeforeEasterEgg=").append(this.stickerColorsBeforeEasterEgg)
                .append(", showStickerPicker=").append(this.showStickerPicker).append(", showStickerEditPanel=").append(this.showStickerEditPanel)
                .append(", selectedStickerPanelTab=").append(this.selectedStickerPanelTab).append(", isLiveModeOn=").append(this.isLiveModeOn)
                .append(", isPlayerAnimationOn=").append(this.isPlayerAnimationOn).append(", isStickerAnimationOn="), this.isStickerAnimationOn, ")");
    }

    /**
     * Returns the stored sticker list itself, the same object that equals and hashCode read.
     */
    public final List<PlacedSticker> getStickers() {
        return this.stickers;
    }

    public final boolean isLiveModeOn() {
        return this.isLiveModeOn;
    }

    public final boolean isPlayerAnimationOn() {
        return this.isPlayerAnimationOn;
    }

    public final boolean isStickerAnimationOn() {
        return this.isStickerAnimationOn;
    }
}
