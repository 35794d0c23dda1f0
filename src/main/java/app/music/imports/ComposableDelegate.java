/*
 * Compose restart callback that redraws one of two composables with the arguments it captured. The
 * kind field is fixed by which constructor ran and selects the branch. Kind 0 calls
 * MusicLinkImportSheet with the title, the action and a Function1 held in content. Kind 1 calls
 * StickerAssetCard with a MusicStickerAsset held in content. Content is stored as Object and cast
 * back in invoke, so its type must match kind.
 */
package app.music.imports;

import app.sticker.MusicStickerAsset;
import app.sticker.StickerPickerSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for either the music link import sheet or a sticker asset card.
 */
public final class ComposableDelegate implements Function2 {
    public final int kind;
    public final Object content;
    public final String title;
    public final Function0 onAction;
    public final int changed;

    /**
     * Import sheet variant (kind 0); the Function1 is kept in content.
     */
    public ComposableDelegate(String str, Function0 function0, Function1 function1, int i) {
        this.kind = 0;
        this.title = str;
        this.onAction = function0;
        this.content = function1;
        this.changed = i;
    }

    /**
     * Sticker card variant (kind 1); the asset is kept in content.
     */
    public ComposableDelegate(MusicStickerAsset musicStickerAsset, String str, Function0 function0, int i) {
        this.kind = 1;
        this.content = musicStickerAsset;
        this.title = str;
        this.onAction = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerImpl = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The low bit is set on the saved change flags before they are adjusted for the
                // restarted call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = (Function1) this.content;
                String str = this.title;
                MusicLinkImportSheetKt.MusicLinkImportSheet(str, this.onAction, function1, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MusicStickerAsset musicStickerAsset = (MusicStickerAsset) this.content;
                StickerPickerSheet.StickerAssetCard(musicStickerAsset, this.title, this.onAction, composerImpl, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
