/*
 * Immutable snapshot of the ASCII editor: two bitmaps, a name, the render config, two busy flags
 * and a counter. A new state comes from copy$default, which builds a fresh instance and takes from
 * the old one each field whose mask bit is set, so a caller replaces only what changed. equals and
 * hashCode cover all seven fields, so two snapshots with the same content count as equal.
 */
package app.ascii.sticker;

import android.graphics.Bitmap;

import app.ascii.AsciiRenderConfig;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AsciiEditorState {
    public final Bitmap sourceBitmap;
    public final Bitmap renderedBitmap;
    public final String sourceName;
    public final AsciiRenderConfig config;
    public final boolean isRendering;
    public final boolean isSaving;
    /**
     * Plain counter with no logic here; it takes part in equals, so raising it alone makes a state
     * unequal to the one before.
     */
    public final int configResetVersion;

    /**
     * Delegates to the int constructor for the all-default state: no bitmaps, empty name, a new
     * AsciiRenderConfig(0), both flags false and counter 0.
     */
    public AsciiEditorState() {
        this(0);
    }

    public AsciiEditorState(Bitmap sourceBitmap, Bitmap renderedBitmap, String sourceName, AsciiRenderConfig config, boolean isRendering, boolean isSaving, int configResetVersion) {
        this.sourceBitmap = sourceBitmap;
        this.renderedBitmap = renderedBitmap;
        this.sourceName = sourceName;
        this.config = config;
        this.isRendering = isRendering;
        this.isSaving = isSaving;
        this.configResetVersion = configResetVersion;
    }

    // The argument is ignored; every field gets its default value.
    public AsciiEditorState(int mask) {
        this(null, null, "", new AsciiRenderConfig(0), false, false, 0);
    }

    // Each set bit of mask keeps the value of the given state for that field.
    public static AsciiEditorState copy$default(AsciiEditorState asciiEditorState, Bitmap sourceBitmap, Bitmap renderedBitmap, String sourceName, AsciiRenderConfig config, boolean isRendering, boolean isSaving, int configResetVersion, int mask) {
        // Bits map to the field arguments in order: 1 sourceBitmap, 2 renderedBitmap, 4
        // sourceName, 8 config, 16 isRendering, 32 isSaving, 64 configResetVersion. For example,
        // mask 111 clears only bit 16, so copy$default(s, null, null, null, null, true, false, 0,
        // 111) equals s except that isRendering is true.
        if ((mask & 1) != 0) {
            sourceBitmap = asciiEditorState.sourceBitmap;
        }
        if ((mask & 2) != 0) {
            renderedBitmap = asciiEditorState.renderedBitmap;
        }
        if ((mask & 4) != 0) {
            sourceName = asciiEditorState.sourceName;
        }
        if ((mask & 8) != 0) {
            config = asciiEditorState.config;
        }
        if ((mask & 16) != 0) {
            isRendering = asciiEditorState.isRendering;
        }
        if ((mask & 32) != 0) {
            isSaving = asciiEditorState.isSaving;
        }
        if ((mask & 64) != 0) {
            configResetVersion = asciiEditorState.configResetVersion;
        }
        return new AsciiEditorState(sourceBitmap, renderedBitmap, sourceName, config, isRendering, isSaving, configResetVersion);
    }

    public String toString() {
        return "AsciiEditorState(sourceBitmap=" + sourceBitmap + ", renderedBitmap=" + renderedBitmap + ", sourceName=" + sourceName + ", config=" + config + ", isRendering=" + isRendering + ", isSaving=" + isSaving + ", configResetVersion=" + configResetVersion + ')';
    }

    /**
     * Folds the fields in order with multiplier 31. The bitmaps go through Objects.hashCode, which
     * gives 0 for null, but sourceName and config are dereferenced directly, so both must be
     * non-null here.
     */
    public int hashCode() {
        return ((((((Objects.hashCode(sourceBitmap) * 31 + Objects.hashCode(renderedBitmap)) * 31 + sourceName.hashCode()) * 31 + config.hashCode()) * 31 + Boolean.hashCode(isRendering)) * 31 + Boolean.hashCode(isSaving)) * 31) + Integer.hashCode(configResetVersion);
    }

    /**
     * Intrinsics.areEqual is a null-safe equals, so a null bitmap matches only null; the booleans
     * and the counter compare by value.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof AsciiEditorState) || !Intrinsics.areEqual(sourceBitmap, ((AsciiEditorState) obj).sourceBitmap) || !Intrinsics.areEqual(renderedBitmap, ((AsciiEditorState) obj).renderedBitmap) || !Intrinsics.areEqual(sourceName, ((AsciiEditorState) obj).sourceName) || !Intrinsics.areEqual(config, ((AsciiEditorState) obj).config) || isRendering != ((AsciiEditorState) obj).isRendering || isSaving != ((AsciiEditorState) obj).isSaving || configResetVersion != ((AsciiEditorState) obj).configResetVersion) {
            return false;
        }
        return true;
    }
}
