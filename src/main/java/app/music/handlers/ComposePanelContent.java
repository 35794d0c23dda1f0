/*
 * Builds the body of a composable content lambda: each pass reads the current MusicState, gets 46
 * callbacks bound to the activity, and hands the state and all callbacks to MusicPanels.render.
 * Each callback is created once and kept in a composer slot, then reused on later passes until the
 * activity instance changes, or, for the three that also capture the scale, until the scale
 * changes. The slots are read and written in a fixed sequence inside one replaceable group, so the
 * number and order of blocks must stay the same between passes. When the caller reports no changes
 * and the composer is skipping, the whole body is bypassed.
 */
package app.music.handlers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.ascii.sticker.EditorHelpers;

import com.soltarex.music2.MusicActivity;
import com.soltarex.music.state.MusicState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import musicpanel.MusicPanels;

/**
 * A Function2 whose arguments are the Composer and an int change mask, as Compose passes to a
 * content lambda; it always returns Unit.
 */
public final class ComposePanelContent implements Function2 {
    /**
     * Holder of the state shown by the panels; reading its value during composition makes this
     * lambda recompose when the value changes.
     */
    public final MutableState<MusicState> state;

    /**
     * Bound into every callback; a different instance forces each remembered callback to be
     * rebuilt.
     */
    public final MusicActivity activity;

    /**
     * Fixed per instance and captured by the three MusicActionCallback callbacks, whose slot
     * checks compare it with composer.changed.
     */
    public final float scale;

    public ComposePanelContent(MutableState<MusicState> mutableState, MusicActivity musicActivity, float f) {
        this.state = mutableState;
        this.activity = musicActivity;
        this.scale = f;
    }

    /**
     * Runs one composition pass; the first argument is cast to Composer and the second to Number,
     * so any other argument types fail with ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the mask equal 2 when the caller reports nothing changed; only then,
        // and only if the composer allows skipping, is the body bypassed. For example a mask of 6
        // gives 6 & 3 = 2 and may skip, while a mask of 1 gives 1 and always runs the body.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // Trace markers are emitted only while a trace is being recorded, and this start is
            // paired with the end call after render.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2002180358, intValue, -1, "com.soltarex.music.MusicActivity.installComposePanel.<anonymous> (MusicActivity.kt:562)");
            }
            // Read once per pass; this one snapshot goes to render, so all panels draw from the
            // same state.
            MusicState value = this.state.getValue();
            MusicActivity musicActivity = this.activity;
            // Opens the group that scopes every remembered slot below; the matching
            // endReplaceableGroup comes just before render, and every start needs exactly one end
            // or the composer's slot bookkeeping goes out of step.
            composer.startReplaceableGroup(-449971708);
            // changedInstance compares the activity by identity with the value recorded at this
            // position in the previous pass.
            boolean zChanged = composer.changedInstance(musicActivity);
            // On the first pass the slot holds Composer.Companion.getEmpty(); afterwards it holds
            // the callback stored by updateRememberedValue.
            Object next = composer.rememberedValue();
            // These two locals carry mode numbers for MusicActionCallback: 1 is used for the third
            // callback and 0 for the seventeenth, selecting its ActionItem placement branch and
            // its headphone resize branch.
            int i = 0;
            final int i2 = 1;
            // The callback is rebuilt only on the first pass or when the activity changed;
            // otherwise the stored object is reused, so render receives the same instance across
            // recompositions.
            if (zChanged || next == Composer.Companion.getEmpty()) {
                next = new MusicMenuAction(musicActivity, 3);
                composer.updateRememberedValue(next);
            }
            // Copied to a local because three callbacks capture it and their slot checks pass it
            // to composer.changed.
            final float f = this.scale;
            Function0 function0 = (Function0) next;
            // From here each block follows the same pattern with its own key, passed to
            // EditorHelpers.changedInNewGroup together with the activity; that result, or an empty
            // slot, triggers creating and storing a new callback.
            boolean zChangedActivity = EditorHelpers.changedInNewGroup(composer, -449961132, musicActivity);
            Object next2 = composer.rememberedValue();
            if (zChangedActivity || next2 == Composer.Companion.getEmpty()) {
                next2 = new MusicSupplierAction(musicActivity, 3);
                composer.updateRememberedValue(next2);
            }
            // Of the 46 callbacks, 13 are cast to Function0 and 33 to Function1; each cast relies
            // on the slot still holding the object its own block stored.
            Function0 function02 = (Function0) next2;
            // The non-short-circuit | makes composer.changed(f) run on every pass, so the slot
            // sequence is the same whether or not the activity changed; with || it would be
            // skipped after an activity change and later slots would be read at the wrong
            // positions.
            boolean zChangedActivity2 = EditorHelpers.changedInNewGroup(composer, -449950442, musicActivity) | composer.changed(f);
            Object next3 = composer.rememberedValue();
            if (zChangedActivity2 || next3 == Composer.Companion.getEmpty()) {
                // Mode 1 of MusicActionCallback places an ActionItem sized from the photo
                // rectangle and f, so a new f must produce a new callback.
                next3 = new MusicActionCallback(musicActivity, f, i2);
                composer.updateRememberedValue(next3);
            }
            Function1 function1 = (Function1) next3;
            boolean zChangedActivity3 = EditorHelpers.changedInNewGroup(composer, -449946484, musicActivity);
            Object next4 = composer.rememberedValue();
            if (zChangedActivity3 || next4 == Composer.Companion.getEmpty()) {
                next4 = new MusicMenuAction(musicActivity, 6);
                composer.updateRememberedValue(next4);
            }
            Function0 function03 = (Function0) next4;
            // Same combined check; this callback, mode 2, forwards its float and f to the view
            // model's applyScale.
            boolean zChangedActivity4 = EditorHelpers.changedInNewGroup(composer, -449942655, musicActivity) | composer.changed(f);
            Object next5 = composer.rememberedValue();
            if (zChangedActivity4 || next5 == Composer.Companion.getEmpty()) {
                next5 = new MusicActionCallback(musicActivity, f, 2);
                composer.updateRememberedValue(next5);
            }
            Function1 function12 = (Function1) next5;
            boolean zChangedActivity5 = EditorHelpers.changedInNewGroup(composer, -449939371, musicActivity);
            Object next6 = composer.rememberedValue();
            if (zChangedActivity5 || next6 == Composer.Companion.getEmpty()) {
                // MusicCanvasAction, MusicInputHandler and MusicStateObserver callbacks are cast
                // to Function1, so render calls them with one argument.
                next6 = new MusicCanvasAction(musicActivity, 13);
                composer.updateRememberedValue(next6);
            }
            Function1 function13 = (Function1) next6;
            // When neither the activity nor the scale changed, every block reuses its stored
            // callback and a pass allocates no new callback objects.
            boolean zChangedActivity6 = EditorHelpers.changedInNewGroup(composer, -449936396, musicActivity);
            Object next7 = composer.rememberedValue();
            if (zChangedActivity6 || next7 == Composer.Companion.getEmpty()) {
                next7 = new MusicInputHandler(musicActivity, 11);
                composer.updateRememberedValue(next7);
            }
            Function1 function14 = (Function1) next7;
            boolean zChangedActivity7 = EditorHelpers.changedInNewGroup(composer, -449933728, musicActivity);
            Object next8 = composer.rememberedValue();
            if (zChangedActivity7 || next8 == Composer.Companion.getEmpty()) {
                next8 = new MusicStateObserver(musicActivity, 12);
                composer.updateRememberedValue(next8);
            }
            Function1 function15 = (Function1) next8;
            boolean zChangedActivity8 = EditorHelpers.changedInNewGroup(composer, -449931647, musicActivity);
            Object next9 = composer.rememberedValue();
            if (zChangedActivity8 || next9 == Composer.Companion.getEmpty()) {
                next9 = new MusicCanvasAction(musicActivity, 14);
                composer.updateRememberedValue(next9);
            }
            Function1 function16 = (Function1) next9;
            // Blocks keyed only on the activity keep their callback when just the scale changes.
            boolean zChangedActivity9 = EditorHelpers.changedInNewGroup(composer, -449929568, musicActivity);
            Object next10 = composer.rememberedValue();
            if (zChangedActivity9 || next10 == Composer.Companion.getEmpty()) {
                next10 = new MusicInputHandler(musicActivity, 12);
                composer.updateRememberedValue(next10);
            }
            Function1 function17 = (Function1) next10;
            boolean zChangedActivity10 = EditorHelpers.changedInNewGroup(composer, -449927491, musicActivity);
            Object next11 = composer.rememberedValue();
            if (zChangedActivity10 || next11 == Composer.Companion.getEmpty()) {
                next11 = new MusicStateObserver(musicActivity, 5);
                composer.updateRememberedValue(next11);
            }
            Function1 function18 = (Function1) next11;
            boolean zChangedActivity11 = EditorHelpers.changedInNewGroup(composer, -449925615, musicActivity);
            Object next12 = composer.rememberedValue();
            if (zChangedActivity11 || next12 == Composer.Companion.getEmpty()) {
                next12 = new MusicSupplierAction(musicActivity, 2);
                composer.updateRememberedValue(next12);
            }
            Function0 function04 = (Function0) next12;
            boolean zChangedActivity12 = EditorHelpers.changedInNewGroup(composer, -449914977, musicActivity);
            Object next13 = composer.rememberedValue();
            if (zChangedActivity12 || next13 == Composer.Companion.getEmpty()) {
                next13 = new MusicInputHandler(musicActivity, 2);
                composer.updateRememberedValue(next13);
            }
            Function1 function19 = (Function1) next13;
            boolean zChangedActivity13 = EditorHelpers.changedInNewGroup(composer, -449899697, musicActivity);
            Object next14 = composer.rememberedValue();
            if (zChangedActivity13 || next14 == Composer.Companion.getEmpty()) {
                // MusicStateAction callbacks, like MusicMenuAction and MusicSupplierAction ones,
                // are cast to Function0, so render calls them without an argument.
                next14 = new MusicStateAction(musicActivity, 5);
                composer.updateRememberedValue(next14);
            }
            Function0 function05 = (Function0) next14;
            boolean zChangedActivity14 = EditorHelpers.changedInNewGroup(composer, -449895436, musicActivity);
            Object next15 = composer.rememberedValue();
            if (zChangedActivity14 || next15 == Composer.Companion.getEmpty()) {
                next15 = new MusicCanvasAction(musicActivity, 4);
                composer.updateRememberedValue(next15);
            }
            Function1 function110 = (Function1) next15;
            boolean zChangedActivity15 = EditorHelpers.changedInNewGroup(composer, -449879344, musicActivity);
            Object next16 = composer.rememberedValue();
            if (zChangedActivity15 || next16 == Composer.Companion.getEmpty()) {
                next16 = new MusicMenuAction(musicActivity, 4);
                composer.updateRememberedValue(next16);
            }
            Function0 function06 = (Function0) next16;
            // Third and last callback that also depends on f; mode 0 resizes the selected
            // headphones by the incoming value times f, relative to the photo width.
            boolean zChangedActivity16 = EditorHelpers.changedInNewGroup(composer, -449874948, musicActivity) | composer.changed(f);
            Object next17 = composer.rememberedValue();
            if (zChangedActivity16 || next17 == Composer.Companion.getEmpty()) {
                next17 = new MusicActionCallback(musicActivity, f, i);
                composer.updateRememberedValue(next17);
            }
            Function1 function111 = (Function1) next17;
            boolean zChangedActivity17 = EditorHelpers.changedInNewGroup(composer, -449854426, musicActivity);
            Object next18 = composer.rememberedValue();
            if (zChangedActivity17 || next18 == Composer.Companion.getEmpty()) {
                next18 = new MusicCanvasAction(musicActivity, 5);
                composer.updateRememberedValue(next18);
            }
            Function1 function112 = (Function1) next18;
            boolean zChangedActivity18 = EditorHelpers.changedInNewGroup(composer, -449838553, musicActivity);
            Object next19 = composer.rememberedValue();
            if (zChangedActivity18 || next19 == Composer.Companion.getEmpty()) {
                next19 = new MusicInputHandler(musicActivity, 3);
                composer.updateRememberedValue(next19);
            }
            Function1 function113 = (Function1) next19;
            // Adding or removing a callback needs a new block here, a matching parameter in
            // MusicPanels.render and an argument at the same position in the call below.
            boolean zChangedActivity19 = EditorHelpers.changedInNewGroup(composer, -449822986, musicActivity);
            Object next20 = composer.rememberedValue();
            if (zChangedActivity19 || next20 == Composer.Companion.getEmpty()) {
                next20 = new MusicStateObserver(musicActivity, 6);
                composer.updateRememberedValue(next20);
            }
            Function1 function114 = (Function1) next20;
            boolean zChangedActivity20 = EditorHelpers.changedInNewGroup(composer, -449818148, musicActivity);
            Object next21 = composer.rememberedValue();
            if (zChangedActivity20 || next21 == Composer.Companion.getEmpty()) {
                next21 = new MusicInputHandler(musicActivity, 4);
                composer.updateRememberedValue(next21);
            }
            Function1 function115 = (Function1) next21;
            boolean zChangedActivity21 = EditorHelpers.changedInNewGroup(composer, -449815007, musicActivity);
            Object next22 = composer.rememberedValue();
            if (zChangedActivity21 || next22 == Composer.Companion.getEmpty()) {
                next22 = new MusicStateAction(musicActivity, 6);
                composer.updateRememberedValue(next22);
            }
            Function0 function07 = (Function0) next22;
            boolean zChangedActivity22 = EditorHelpers.changedInNewGroup(composer, -449809779, musicActivity);
            Object next23 = composer.rememberedValue();
            if (zChangedActivity22 || next23 == Composer.Companion.getEmpty()) {
                next23 = new MusicCanvasAction(musicActivity, 6);
                composer.updateRememberedValue(next23);
            }
            Function1 function116 = (Function1) next23;
            boolean zChangedActivity23 = EditorHelpers.changedInNewGroup(composer, -449807015, musicActivity);
            Object next24 = composer.rememberedValue();
            if (zChangedActivity23 || next24 == Composer.Companion.getEmpty()) {
                next24 = new MusicInputHandler(musicActivity, 5);
                composer.updateRememberedValue(next24);
            }
            Function1 function117 = (Function1) next24;
            boolean zChangedActivity24 = EditorHelpers.changedInNewGroup(composer, -449804054, musicActivity);
            Object next25 = composer.rememberedValue();
            if (zChangedActivity24 || next25 == Composer.Companion.getEmpty()) {
                next25 = new MusicStateObserver(musicActivity, 7);
                composer.updateRememberedValue(next25);
            }
            Function1 function118 = (Function1) next25;
            boolean zChangedActivity25 = EditorHelpers.changedInNewGroup(composer, -449923739, musicActivity);
            Object next26 = composer.rememberedValue();
            if (zChangedActivity25 || next26 == Composer.Companion.getEmpty()) {
                next26 = new MusicCanvasAction(musicActivity, 7);
                composer.updateRememberedValue(next26);
            }
            Function1 function119 = (Function1) next26;
            boolean zChangedActivity26 = EditorHelpers.changedInNewGroup(composer, -449921144, musicActivity);
            Object next27 = composer.rememberedValue();
            if (zChangedActivity26 || next27 == Composer.Companion.getEmpty()) {
                next27 = new MusicInputHandler(musicActivity, 6);
                composer.updateRememberedValue(next27);
            }
            Function1 function120 = (Function1) next27;
            boolean zChangedActivity27 = EditorHelpers.changedInNewGroup(composer, -449918654, musicActivity);
            Object next28 = composer.rememberedValue();
            if (zChangedActivity27 || next28 == Composer.Companion.getEmpty()) {
                next28 = new MusicStateObserver(musicActivity, 8);
                composer.updateRememberedValue(next28);
            }
            Function1 function121 = (Function1) next28;
            boolean zChangedActivity28 = EditorHelpers.changedInNewGroup(composer, -449801622, musicActivity);
            Object next29 = composer.rememberedValue();
            if (zChangedActivity28 || next29 == Composer.Companion.getEmpty()) {
                next29 = new MusicCanvasAction(musicActivity, 8);
                composer.updateRememberedValue(next29);
            }
            Function1 function122 = (Function1) next29;
            boolean zChangedActivity29 = EditorHelpers.changedInNewGroup(composer, -449798895, musicActivity);
            Object next30 = composer.rememberedValue();
            if (zChangedActivity29 || next30 == Composer.Companion.getEmpty()) {
                next30 = new MusicInputHandler(musicActivity, 7);
                composer.updateRememberedValue(next30);
            }
            Function1 function123 = (Function1) next30;
            boolean zChangedActivity30 = EditorHelpers.changedInNewGroup(composer, -449796081, musicActivity);
            Object next31 = composer.rememberedValue();
            if (zChangedActivity30 || next31 == Composer.Companion.getEmpty()) {
                next31 = new MusicCanvasAction(musicActivity, 9);
                composer.updateRememberedValue(next31);
            }
            Function1 function124 = (Function1) next31;
            boolean zChangedActivity31 = EditorHelpers.changedInNewGroup(composer, -449793329, musicActivity);
            Object next32 = composer.rememberedValue();
            if (zChangedActivity31 || next32 == Composer.Companion.getEmpty()) {
                next32 = new MusicInputHandler(musicActivity, 8);
                composer.updateRememberedValue(next32);
            }
            Function1 function125 = (Function1) next32;
            // Blocks of the same class differ only in the integer given to the constructor; each
            // still has its own slot, so no two blocks share an instance.
            boolean zChangedActivity32 = EditorHelpers.changedInNewGroup(composer, -449790612, musicActivity);
            Object next33 = composer.rememberedValue();
            if (zChangedActivity32 || next33 == Composer.Companion.getEmpty()) {
                next33 = new MusicStateObserver(musicActivity, 9);
                composer.updateRememberedValue(next33);
            }
            Function1 function126 = (Function1) next33;
            boolean zChangedActivity33 = EditorHelpers.changedInNewGroup(composer, -449787855, musicActivity);
            Object next34 = composer.rememberedValue();
            if (zChangedActivity33 || next34 == Composer.Companion.getEmpty()) {
                next34 = new MusicCanvasAction(musicActivity, 10);
                composer.updateRememberedValue(next34);
            }
            Function1 function127 = (Function1) next34;
            boolean zChangedActivity34 = EditorHelpers.changedInNewGroup(composer, -449784920, musicActivity);
            Object next35 = composer.rememberedValue();
            if (zChangedActivity34 || next35 == Composer.Companion.getEmpty()) {
                next35 = new MusicMenuAction(musicActivity, 5);
                composer.updateRememberedValue(next35);
            }
            Function0 function08 = (Function0) next35;
            boolean zChangedActivity35 = EditorHelpers.changedInNewGroup(composer, -449782621, musicActivity);
            Object next36 = composer.rememberedValue();
            if (zChangedActivity35 || next36 == Composer.Companion.getEmpty()) {
                next36 = new MusicStateAction(musicActivity, 7);
                composer.updateRememberedValue(next36);
            }
            Function0 function09 = (Function0) next36;
            boolean zChangedActivity36 = EditorHelpers.changedInNewGroup(composer, -449780252, musicActivity);
            Object next37 = composer.rememberedValue();
            if (zChangedActivity36 || next37 == Composer.Companion.getEmpty()) {
                next37 = new MusicSupplierAction(musicActivity, 4);
                composer.updateRememberedValue(next37);
            }
            Function0 function010 = (Function0) next37;
            boolean zChangedActivity37 = EditorHelpers.changedInNewGroup(composer, -449777663, musicActivity);
            Object next38 = composer.rememberedValue();
            if (zChangedActivity37 || next38 == Composer.Companion.getEmpty()) {
                next38 = new MusicInputHandler(musicActivity, 9);
                composer.updateRememberedValue(next38);
            }
            Function1 function128 = (Function1) next38;
            // Created 39th but passed to render as the 40th callback, after the one built in the
            // next block; render's arguments are positional, so their order, not creation order,
            // decides which parameter each callback fills.
            boolean zChangedActivity38 = EditorHelpers.changedInNewGroup(composer, -449772233, musicActivity);
            Object next39 = composer.rememberedValue();
            if (zChangedActivity38 || next39 == Composer.Companion.getEmpty()) {
                next39 = new MusicStateObserver(musicActivity, 10);
                composer.updateRememberedValue(next39);
            }
            Function1 function129 = (Function1) next39;
            // Passed to render in the 39th position, ahead of the previous block's callback.
            boolean zChangedActivity39 = EditorHelpers.changedInNewGroup(composer, -449768799, musicActivity);
            Object next40 = composer.rememberedValue();
            if (zChangedActivity39 || next40 == Composer.Companion.getEmpty()) {
                next40 = new MusicCanvasAction(musicActivity, 11);
                composer.updateRememberedValue(next40);
            }
            Function1 function130 = (Function1) next40;
            boolean zChangedActivity40 = EditorHelpers.changedInNewGroup(composer, -449765227, musicActivity);
            Object next41 = composer.rememberedValue();
            if (zChangedActivity40 || next41 == Composer.Companion.getEmpty()) {
                next41 = new MusicStateAction(musicActivity, 8);
                composer.updateRememberedValue(next41);
            }
            Function0 function011 = (Function0) next41;
            boolean zChangedActivity41 = EditorHelpers.changedInNewGroup(composer, -449762394, musicActivity);
            Object next42 = composer.rememberedValue();
            if (zChangedActivity41 || next42 == Composer.Companion.getEmpty()) {
                next42 = new MusicSupplierAction(musicActivity, 5);
                composer.updateRememberedValue(next42);
            }
            Function0 function012 = (Function0) next42;
            boolean zChangedActivity42 = EditorHelpers.changedInNewGroup(composer, -449759993, musicActivity);
            Object next43 = composer.rememberedValue();
            if (zChangedActivity42 || next43 == Composer.Companion.getEmpty()) {
                next43 = new MusicMenuAction(musicActivity, 7);
                composer.updateRememberedValue(next43);
            }
            Function0 function013 = (Function0) next43;
            boolean zChangedActivity43 = EditorHelpers.changedInNewGroup(composer, -449757617, musicActivity);
            Object next44 = composer.rememberedValue();
            if (zChangedActivity43 || next44 == Composer.Companion.getEmpty()) {
                next44 = new MusicStateObserver(musicActivity, 11);
                composer.updateRememberedValue(next44);
            }
            Function1 function131 = (Function1) next44;
            boolean zChangedActivity44 = EditorHelpers.changedInNewGroup(composer, -449754762, musicActivity);
            Object next45 = composer.rememberedValue();
            if (zChangedActivity44 || next45 == Composer.Companion.getEmpty()) {
                next45 = new MusicCanvasAction(musicActivity, 12);
                composer.updateRememberedValue(next45);
            }
            Function1 function132 = (Function1) next45;
            // The last callback gets no local; it is cast to Function1 directly in the render
            // call.
            boolean zChangedActivity45 = EditorHelpers.changedInNewGroup(composer, -449751657, musicActivity);
            Object next46 = composer.rememberedValue();
            if (zChangedActivity45 || next46 == Composer.Companion.getEmpty()) {
                next46 = new MusicInputHandler(musicActivity, 10);
                composer.updateRememberedValue(next46);
            }
            // Closes the group before render, so render's own composition happens outside the
            // group holding these slots.
            composer.endReplaceableGroup();
            // render receives the state snapshot first, then the 46 callbacks, then the composer,
            // then seven integer arguments all passed as zero.
            MusicPanels.render(value, function0, function02, function1, function03, function12, function13, function14, function15, function16, function17, function18, function04, function19, function05, function110, function06, function111, function112, function113, function114, function115, function07, function116, function117, function118, function119, function120, function121, function122, function123, function124, function125, function126, function127, function08, function09, function010, function128, function130, function129, function011, function012, function013, function131, function132, (Function1) next46, composer, 0, 0, 0, 0, 0, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the output of the previous pass, so render is not called and no slot
            // is read.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
