/*
 * Implements several colour-picker and state-update callbacks as one Function1. The mode chosen at
 * construction selects which branch invoke runs and how the four untyped fields are cast. Modes 0
 * to 2 take a picked colour int, write its hex text into an EditText while a guard flag is raised,
 * and pass the colour on. Modes 4 to 6 and the default take a MusicState and return a changed
 * copy: moving a headphone, selecting one, updating one or its pair, or applying imported song
 * metadata.
 */
package com.soltarex.collage.ui.panel;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.EditText;

import app.ascii.RenderPreset;
import app.headphone.HeadphoneInstance;
import app.headphone.HeadphoneStyle;
import app.headphone.MusicCableState;
import app.headphone.MusicStickerTransform;
import app.music.imports.ImportState;
import app.music.imports.SongMetadata;

import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.music2.MusicActivity;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PanelUpdateFunction implements Function1 {
    public final int mode;
    /**
     * These fields have no fixed meaning; each branch of invoke casts them to different types, so
     * a caller must pass objects that match its mode or the cast throws ClassCastException.
     */
    public final Object holder;
    public final Object view;
    public final Object context;
    public final Object callback;

    /**
     * This is the only constructor that takes a mode, so every mode other than 5 and 6 is built
     * here.
     */
    public PanelUpdateFunction(Object holder, Object view, Object context, Object callback, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.view = view;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Builds mode 6; the asset manager goes into context and the update function into callback,
     * the reverse of the parameter order.
     */
    public PanelUpdateFunction(MusicViewModel musicViewModel, String headphoneId, Function1 function1, AssetManager assetManager) {
        this.mode = 6;
        this.holder = musicViewModel;
        this.view = headphoneId;
        this.callback = function1;
        this.context = assetManager;
    }

    /**
     * Builds mode 5, storing the refs so that view holds the ObjectRef and holder holds the
     * BooleanRef, which is how case 5 reads them.
     */
    public PanelUpdateFunction(Ref.ObjectRef objectRef, Ref.BooleanRef booleanRef, HeadphoneInstance headphoneInstance, List list) {
        this.mode = 5;
        this.view = objectRef;
        this.holder = booleanRef;
        this.context = headphoneInstance;
        this.callback = list;
    }

    @Override
    public final Object invoke(Object obj) {
        Object match;
        int i = this.mode;
        Object callback = this.callback;
        Object context = this.context;
        Object view = this.view;
        final Object holder = this.holder;
        // Mode 3 has no case of its own, so it runs the default metadata branch, as any unlisted
        // mode does.
        switch (i) {
            case 0:
                Ref.BooleanRef booleanRef = (Ref.BooleanRef) holder;
                EditText editText = (EditText) view;
                final CollageCanvasPanelController collageCanvasPanelController = (CollageCanvasPanelController) context;
                final Function1 function1 = (Function1) callback;
                final int intValue = ((Integer) obj).intValue();
                // The flag is raised only for the duration of setText and lowered before the
                // callback runs, so anything that reads it during the write sees true.
                booleanRef.element = true;
                collageCanvasPanelController.getClass();
                editText.setText(CollageCanvasPanelController.colorToHex(intValue));
                booleanRef.element = false;
                // The callback gets a string, not the int: alpha is masked off and the rest is
                // formatted as six upper-case hex digits with Locale.US, e.g. 0x803366CC becomes
                // "#3366CC".
                function1.invoke(String.format(Locale.US, "#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(intValue & 16777215)}, 1)));
                return Unit.INSTANCE;
            case 1:
                Ref.BooleanRef booleanRef2 = (Ref.BooleanRef) holder;
                EditText editText2 = (EditText) view;
                final AsciiActivity asciiActivity = (AsciiActivity) context;
                final Function1 function12 = (Function1) callback;
                final int intValue2 = ((Integer) obj).intValue();
                List<RenderPreset> charsetTypes = AsciiActivity.charsetTypes;
                booleanRef2.element = true;
                // Unlike mode 0, the text comes from the activity's own colorToHex, and the
                // callback gets the full int with alpha included.
                editText2.setText(asciiActivity.colorToHex(intValue2));
                booleanRef2.element = false;
                function12.invoke(Integer.valueOf(intValue2));
                return Unit.INSTANCE;
            case 2:
                Ref.BooleanRef booleanRef3 = (Ref.BooleanRef) holder;
                EditText editText3 = (EditText) view;
                final MusicActivity musicActivity = (MusicActivity) context;
                final Function1 function13 = (Function1) callback;
                final int intValue3 = ((Integer) obj).intValue();
                int i3 = MusicActivity.$stable;
                booleanRef3.element = true;
                musicActivity.getClass();
                // Formats here with the default locale instead of colorToHex; the mask drops alpha
                // from the text only, since the callback still gets the untouched int.
                editText3.setText(String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(intValue3 & 16777215)}, 1)));
                booleanRef3.element = false;
                function13.invoke(Integer.valueOf(intValue3));
                return Unit.INSTANCE;
            case 4:
                MusicViewModel musicViewModel = (MusicViewModel) holder;
                String movedId = (String) view;
                final AssetManager assetManager = (AssetManager) context;
                final PointF pointF = (PointF) callback;
                MusicState musicState = (MusicState) obj;
                int i4 = MusicViewModel.$stable;
                Iterable iterable = (Iterable) musicState.headphones;
                // A new list is built in the original order, and the state's own list is left
                // unchanged.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // Move the matching headphone to the new position
                for (Object headphone : iterable) {
                    // Every headphone with this id is moved, not just the first, each getting a
                    // copy whose transform is rebuilt around pointF.
                    if (Intrinsics.areEqual(((HeadphoneInstance) headphone).id, movedId)) {
                        HeadphoneInstance headphoneInstance = (HeadphoneInstance) headphone;
                        headphone = HeadphoneInstance.copyWith(headphoneInstance, null, MusicStickerTransform.copyWith(headphoneInstance.transform, pointF, 0.0f, 0.0f, 14), 0, 0.0f, null, null, 123);
                    }
                    arrayList.add(headphone);
                }
                musicViewModel.getClass();
                // The returned state carries the new list together with a headphone state rebuilt
                // from it by buildHeadphoneState.
                return MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, arrayList, false, null, null, false, null, null, null, MusicViewModel.buildHeadphoneState(arrayList, musicState, assetManager), null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, 2139095039, 32767);
            case 5:
                MusicState musicState2 = (MusicState) obj;
                int i5 = MusicViewModel.$stable;
                // Both refs are read when invoke runs, not when the function was built, so any
                // later writes to them are picked up.
                MusicCableState musicCableState = (MusicCableState) ((Ref.ObjectRef) view).element;
                boolean z = ((Ref.BooleanRef) holder).element;
                // Selects the given headphone by id and passes in the list and cable state
                // supplied at construction rather than deriving them from musicState2.
                return MusicState.copy(musicState2, null, null, null, null, new Selection.Headphones(((HeadphoneInstance) context).id), false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, (List) callback, false, null, null, false, null, null, null, musicCableState, null, 0, z, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, 2122317807, 32763);
            case 6:
                MusicViewModel musicViewModel2 = (MusicViewModel) holder;
                String headphoneId = (String) view;
                final Function1 function15 = (Function1) callback;
                final AssetManager assetManager2 = (AssetManager) context;
                MusicState musicState3 = (MusicState) obj;
                int i6 = MusicViewModel.$stable;
                Iterable iterable2 = (Iterable) musicState3.headphones;
                // The first headphone with a matching id wins. If none matches, match stays null
                // and the unpaired path below runs.
                Iterator it = iterable2.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    } else {
                        match = it.next();
                        if (Intrinsics.areEqual(((HeadphoneInstance) match).id, headphoneId)) {
                            break;
                        }
                    }
                }
                HeadphoneInstance headphoneInstance2 = (HeadphoneInstance) match;
                // pairId is null both when no headphone matched and when the match has no pair,
                // and both cases take the unpaired path.
                String pairId = headphoneInstance2 != null ? headphoneInstance2.pairId : null;
                if (pairId == null) {
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    for (Object headphone : iterable2) {
                        if (Intrinsics.areEqual(((HeadphoneInstance) headphone).id, headphoneId)) {
                            // The update function must return a HeadphoneInstance; every entry
                            // with the id is transformed, and the others are kept as they are.
                            headphone = (HeadphoneInstance) function15.invoke(headphone);
                        }
                        arrayList2.add(headphone);
                    }
                    musicViewModel2.getClass();
                    // The headphone state is rebuilt from the new list so that it matches the
                    // updated headphones.
                    return MusicState.copy(musicState3, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, arrayList2, false, null, null, false, null, null, null, MusicViewModel.buildHeadphoneState(arrayList2, musicState3, assetManager2), null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, 2139095039, 32767);
                }
                // Paired headphones are updated together
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (Object headphone : iterable2) {
                    // E.g. updating A when A and B share pair p and C has pair q transforms A and
                    // B, leaving C unchanged.
                    if (Intrinsics.areEqual(((HeadphoneInstance) headphone).id, headphoneId) || Intrinsics.areEqual(((HeadphoneInstance) headphone).pairId, pairId)) {
                        headphone = (HeadphoneInstance) function15.invoke(headphone);
                    }
                    arrayList3.add(headphone);
                }
                musicViewModel2.getClass();
                return MusicState.copy(musicState3, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, arrayList3, false, null, null, false, null, null, null, MusicViewModel.buildHeadphoneState(arrayList3, musicState3, assetManager2), null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, 2139095039, 32767);
            default:
                String title = (String) holder;
                String artist = (String) view;
                String album = (String) context;
                final SongMetadata songMetadata = (SongMetadata) callback;
                MusicState musicState4 = (MusicState) obj;
                int i7 = MusicViewModel.$stable;
                // Empty metadata values fall back to the current state
                boolean albumEmpty = true;
                boolean titleEmpty = title == null || title.length() == 0;
                String songTitle = musicState4.songTitle;
                if (!titleEmpty) {
                    songTitle = title;
                }
                boolean artistEmpty = artist == null || artist.length() == 0;
                String artistName = musicState4.artistName;
                if (!artistEmpty) {
                    artistName = artist;
                }
                if (album != null && album.length() != 0) {
                    albumEmpty = false;
                }
                String currentAlbum = musicState4.albumName;
                // E.g. title "", artist "X" and album null keep the current title and album but
                // set the artist to "X".
                if (albumEmpty) {
                    album = currentAlbum;
                }
                Bitmap bitmap = songMetadata.coverImage;
                // A null cover in the metadata keeps the current cover rather than clearing it.
                if (bitmap == null) {
                    bitmap = musicState4.coverImage;
                }
                // The import state is set to a new ImportState.Finished alongside the merged
                // cover, title, artist and album.
                return MusicState.copy(musicState4, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, bitmap, songTitle, artistName, album, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, new ImportState.Finished(), null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -268496897, 32767);
        }
    }
}
