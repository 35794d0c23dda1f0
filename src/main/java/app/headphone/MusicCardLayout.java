/*
 * Groups one cover slot with two text slots, title and artist, into a single value. Its nested
 * LayoutFactory maps an ActionItem to a fixed layout: one layout each for two specific constants,
 * one shared layout for any pattern card, and null for every other action. For pattern cards, the
 * cover placeholder colour comes from the action's tint hex.
 */
package app.headphone;

import kotlin.jvm.internal.Intrinsics;

public final class MusicCardLayout {
    // Getters, as the Kotlin form of this class had them (app/cover/CoverDrawer calls them).
    public MusicCardTextSlot getArtist() { return artist; }
    public MusicCardCoverSlot getCover() { return cover; }
    public MusicCardTextSlot getTitle() { return title; }

    public final MusicCardCoverSlot cover;
    public final MusicCardTextSlot title;
    public final MusicCardTextSlot artist;

    /**
     * The order is cover, title, artist. The two text slots share a type, so swapping them still
     * compiles.
     */
    public MusicCardLayout(MusicCardCoverSlot musicCardCoverSlot, MusicCardTextSlot musicCardTextSlot, MusicCardTextSlot musicCardTextSlot2) {
        this.cover = musicCardCoverSlot;
        this.title = musicCardTextSlot;
        this.artist = musicCardTextSlot2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicCardLayout)) {
            return false;
        }
        MusicCardLayout musicCardLayout = (MusicCardLayout) obj;
        // Intrinsics.areEqual compares null-safely, but hashCode dereferences all three fields, so
        // none may be null.
        return Intrinsics.areEqual(this.cover, musicCardLayout.cover) && Intrinsics.areEqual(this.title, musicCardLayout.title) && Intrinsics.areEqual(this.artist, musicCardLayout.artist);
    }

    @Override
    public final int hashCode() {
        // Built as ((cover·31 + title)·31 + artist), so the order of the fields changes the
        // result.
        return this.artist.hashCode() + ((this.title.hashCode() + (this.cover.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MusicCardLayout(cover=" + this.cover + ", title=" + this.title + ", artist=" + this.artist + ")";
    }

    public static final class LayoutFactory {
        /**
         * Returns null for any action that is neither one of the two constants nor a pattern card,
         * so callers must handle null.
         */
        public static MusicCardLayout create(ActionItem action) {
            MusicCardLayout musicCardLayout;
            // The two constants are checked before isPatternCard, so their fixed layouts win even
            // if those actions also report being pattern cards.
            if (action == ActionItem.APPLE_CARD_WIDE) {
                MusicCardCoverSlot cover = new MusicCardCoverSlot(0.2057f, 0.5f, 0.7833f, 0.1543f, "#000000");
                musicCardLayout = new MusicCardLayout(cover,
                    new MusicCardTextSlot(0.4097f, 0.15f, 0.5502f, 0.3792f, 0.2167f, true, "#0F1015", true),
                    new MusicCardTextSlot(0.4097f, 0.4125f, 0.5502f, 0.4292f, 0.1542f, false, "#0F1015BD", true));
            } else {
                if (action == ActionItem.APPLE_CARD_LARGE) {
                    // A size ratio of 1.0 here, compared with 0.7833 and 0.369 in the other
                    // layouts.
                    MusicCardCoverSlot cover = new MusicCardCoverSlot(0.5f, 0.386f, 1.0f, 0.0635f, "#1F2127");
                    musicCardLayout = new MusicCardLayout(cover,
                        new MusicCardTextSlot(0.0401f, 0.7855f, 0.9197f, 0.1176f, 0.087f, true, "#FFFFFF", false),
                        new MusicCardTextSlot(0.0401f, 0.8669f, 0.9197f, 0.1331f, 0.0619f, false, "#FFFFFFBD", false));
                } else if (action.isPatternCard()) {
                    String patternHex = action.getPatternTintHex();
                    // When getPatternTintHex returns null, the placeholder falls back to
                    // "#000000".
                    MusicCardCoverSlot cover = new MusicCardCoverSlot(0.132f, 0.309f, 0.369f, 0.19f, patternHex != null ? patternHex : "#000000");
                    musicCardLayout = new MusicCardLayout(cover,
                        new MusicCardTextSlot(0.254f, 0.191f, 0.5f, 0.14f, 0.0844f, true, "#050505", true),
                        new MusicCardTextSlot(0.254f, 0.319f, 0.5f, 0.11f, 0.075f, false, "#77766F", true));
                } else {
                    musicCardLayout = null;
                }
            }
            return musicCardLayout;
        }
    }
}
