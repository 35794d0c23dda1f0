/*
 * Renders two optional overlays from one observed state: a banner when the state holds a link
 * candidate and an import sheet when its visible flag is set, possibly both at once. It runs as a
 * Compose function given a composer and change flags, and reading the state during the call makes
 * a new value trigger another run. Callbacks are cached in composer slots and rebuilt only when
 * their inputs change, so those cache calls must keep one order on every run.
 */
package com.soltarex.music;

import app.ascii.sticker.EditorHelpers;

import com.soltarex.music2.MusicActivity;
import app.media3.BackgroundTask;
import app.media3.TaskRunner;

import app.music.handlers.MusicCanvasAction;
import app.music.handlers.MusicStateAction;

import app.music.imports.MusicImportBannerKt;
import app.music.imports.MusicLinkCandidate;
import app.music.imports.MusicLinkImportSheetKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class BannerOverlayContent implements Function2 {

    public final MusicActivity musicActivity;
    public final MutableState<MusicActivity.LinkOverlayState> state;

    public BannerOverlayContent(final MutableState<MusicActivity.LinkOverlayState> state, final MusicActivity musicActivity) {
        this.state = state;
        this.musicActivity = musicActivity;
    }

    /**
     * Casts its arguments to Composer and Number, so arguments of other types throw
     * ClassCastException; it always returns Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        MutableState<MusicActivity.LinkOverlayState> overlayState = this.state;
        MusicActivity musicActivity = this.musicActivity;
        int flags = ((Number) p2).intValue();

        // Skips only when the low two flag bits equal 2 and the composer allows skipping. For
        // example, flags 6 gives 6 & 3 = 2, so skipToGroupEnd keeps the last output, while flags 1
        // gives 1 and the body runs.
        if ((flags & 3) != 2 || !composer.getSkipping()) {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(795407629, flags, -1, "com.soltarex.music.MusicActivity.setupBannerOverlay.<anonymous> (MusicActivity.kt:433)");
            }
            MusicActivity.LinkOverlayState linkOverlayState = overlayState.getValue();
            MusicLinkCandidate candidate = linkOverlayState.candidate;
            // This group is opened even when candidate is null, which keeps the slot layout the
            // same whether or not the banner shows.
            composer.startReplaceableGroup(-1979424315);
            // Banner for a detected link candidate
            if (candidate != null) {
                composer.startReplaceableGroup(-1979420428);
                // The non-short-circuit | runs both changed calls every time, since each records
                // its argument in a slot and skipping one would shift later slots.
                boolean bannerUse = composer.changedInstance(musicActivity) | composer.changed(candidate);
                Object rememberedValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Builds a callback on the first run or when the activity or candidate has
                // changed; otherwise the stored instance is reused.
                if (bannerUse || rememberedValue == empty) {
                    rememberedValue = new BackgroundTask(8, this.musicActivity, candidate);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 useCallback = (Function0) rememberedValue;
                boolean launchImport = EditorHelpers.changedInNewGroup(composer, -1979418179, musicActivity) | composer.changed(candidate);
                rememberedValue = composer.rememberedValue();
                if (launchImport || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new TaskRunner(11, this.musicActivity, candidate);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 dismissCallback = (Function0) rememberedValue;
                composer.endReplaceableGroup();

                MusicImportBannerKt.MusicImportBanner(candidate, useCallback, dismissCallback, null, composer, 0, 8);
            }
            composer.endReplaceableGroup();
            // Link import sheet
            if (linkOverlayState.visible) {
                composer.startReplaceableGroup(-1979410193);
                // Sheet callbacks depend only on the activity, so a new draftUrl reuses them.
                boolean popBackStack = composer.changedInstance(musicActivity);
                Object rememberedValue = composer.rememberedValue();
                if (popBackStack || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new MusicStateAction(musicActivity, 9);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 closeCallback = (Function0) rememberedValue;
                boolean disposableEffect = EditorHelpers.changedInNewGroup(composer, -1979408129, musicActivity);
                rememberedValue = composer.rememberedValue();
                if (disposableEffect || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new MusicCanvasAction(musicActivity, 15);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                // The cached MusicCanvasAction is passed as a Function1, while the close callback
                // is a Function0.
                MusicLinkImportSheetKt.MusicLinkImportSheet(linkOverlayState.draftUrl, closeCallback, (Function1) rememberedValue, composer, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
