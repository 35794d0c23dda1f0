/*
 * Single-argument callbacks for MusicActivity, chosen by kind; most of them cast their argument
 * and submit one update to MusicViewModel. Kind 3 is the state renderer. It takes a whole
 * MusicState, pushes it into the canvas view and the Compose state holders, and then sets the
 * visibility, text and colors of the toolbar and panel views from that state. It also compares the
 * import status with activity.importState, so each change of status produces at most one toast.
 * Kind 4 takes an imported image, caches it in the background and hands it to the activity. Every
 * branch returns Unit.
 */
package app.music.handlers;

import app.ascii.sticker.PresetStateUpdater;
import app.ascii.sticker.StateFlagUpdater;

import android.graphics.PointF;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

import com.soltarex.collage.ui.panel.MusicTextUpdater;
import com.soltarex.music2.MusicActivity;
import com.soltarex.music2.R;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.headphone.ListReconcileReducer;
import app.headphone.MusicPanelKind;
import app.headphone.PlacementKind;
import app.headphone.ScalePositionsReducer;
import app.headphone.SettingUpdater;
import app.album.repo.DispatchFunction;
import thumbnail.StateReducer;
import app.media2.EditorImageImportResult;
import app.music.imports.ImportState;
import app.ui2.TextFieldAction;
import musicpanel.MusicStateReducer;

public final class MusicStateObserver implements Function1 {
    public final int kind;
    public final MusicActivity activity;

    public MusicStateObserver(MusicActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MusicActivity activity = this.activity;
        switch (kind) {
            case 0:
                PointF pointF = (PointF) obj;
                int flags = MusicActivity.$stable;
                MusicViewModel viewModel = activity.getViewModel();
                PointF center = MusicViewModel.computeCenter(viewModel.getState());
                // The reducer gets both the incoming point and a center computed from the state as
                // it was before this update.
                viewModel.updateState(new StateReducer(3, viewModel, pointF, center));

                break;
            case 1:
                String str = (String) obj;
                int flags2 = MusicActivity.$stable;
                MusicViewModel viewModel2 = activity.getViewModel();
                viewModel2.getClass();
                viewModel2.updateState(new TextFieldAction(str, 5));

                break;
            case 2:
                float floatValue = ((Float) obj).floatValue();
                int flags3 = MusicActivity.$stable;
                viewModel2 = activity.getViewModel();
                // Display density is read from the activity's resources at call time and passed to
                // applyScale together with the value.
                float density = activity.getResources().getDisplayMetrics().density;
                viewModel2.applyScale(floatValue, density);

                break;
            case 3:
                MusicState musicState = (MusicState) obj;
                int flags4 = MusicActivity.$stable;
                // The canvas is updated first. Each MutableState holder is written only if the
                // activity has created it; a null holder is skipped.
                activity.getBinding().canvasView.setState(musicState);
                                MutableState mutableState = activity.uiState;
                if (mutableState != null) {
                    mutableState.setValue(musicState);
                }

                boolean hasPhoto = musicState.photo != null;
                // 8 is View.GONE and 0 is View.VISIBLE. The empty-state layout is shown only when
                // there is no photo, and the cutout button only when there is one.
                activity.getBinding().layoutEmptyState.setVisibility(hasPhoto ? 8 : 0);
                activity.getBinding().btnCutout.setVisibility(hasPhoto ? 0 : 8);
                TextView textView = activity.getBinding().btnUpload;
                // The upload button reads as replace-image once a photo is loaded, and shows the
                // upload prompt otherwise.
                int textRes = R.string.music_toolbar_replace_image;
                if (!hasPhoto) {
                    textRes = R.string.music_upload_prompt;
                }
                textView.setText(textRes);

                // The song tab is usable only while no custom player bitmap is set. When it is
                // disabled, it is also dimmed to 35% opacity.
                boolean songEnabled = musicState.customPlayerBitmap == null;
                activity.getBinding().tvPanelSong.setEnabled(songEnabled);
                activity.getBinding().tvPanelSong.setAlpha(songEnabled ? 1.0f : 0.35f);
                MusicPanelKind musicPanelKind = MusicPanelKind.SONG;
                MusicPanelKind musicPanelKind2 = musicState.selectedTab;
                boolean showSongOptions = true;
                // Song options need both the SONG tab selected and the song tab enabled. For
                // example, with SONG selected but a custom player bitmap set, the link-import
                // button is still hidden.
                if (!(musicPanelKind2 == musicPanelKind) || !songEnabled) {
                    showSongOptions = false;
                }
                activity.getBinding().btnLinkImport.setVisibility(showSongOptions ? 0 : 8);
                MutableState mutableState2 = activity.linkOverlayState;
                if (mutableState2 != null) {
                    // The overlay state is rebuilt on every render from the clipboard candidate,
                    // the import-sheet flag and the import input text.
                    mutableState2.setValue(new MusicActivity.LinkOverlayState(musicState.clipboardCandidate, musicState.isImportSheetShown, musicState.importInputText));
                }

                MusicViewModel musicViewModel;
                ImportState importState = musicState.importStatus;
                // activity.importState holds the import status last handled here. It is replaced before
                // the toast and the MusicStateReducer(11) submit.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(importState, activity.importState)) {
                    activity.importState = importState;
                    // Finished, Unsupported and Failed each show a toast and then submit
                    // MusicStateReducer(11). Idle and Resolving do nothing, and any other
                    // ImportState subclass throws NoWhenBranchMatchedException.
                    if (importState instanceof ImportState.Finished) {
                        Toast.makeText(activity, R.string.music_import_toast_success, Toast.LENGTH_SHORT).show();
                        MusicViewModel viewModel3 = activity.getViewModel();
                        viewModel3.getClass();
                        viewModel3.updateState(new MusicStateReducer(11));
                    } else if (importState instanceof ImportState.Unsupported) {
                        String string = activity.getString(R.string.music_import_toast_unsupported);
                        ImportState.Unsupported unsupported = (ImportState.Unsupported) importState;
                        // The %@ placeholder in the string resource is replaced with the source's
                        // display name; a string without %@ is shown unchanged.
                        String replace = kotlin.text.StringsKt.replace(string, "%@", unsupported.source.getDisplayName(), false);
                        Toast.makeText(activity, replace, Toast.LENGTH_SHORT).show();
                        musicViewModel = activity.getViewModel();
                        musicViewModel.getClass();
                        musicViewModel.updateState(new MusicStateReducer(11));
                    } else if (importState instanceof ImportState.Failed) {
                        Toast.makeText(activity, R.string.music_import_toast_failed, Toast.LENGTH_SHORT).show();
                        MusicViewModel viewModel4 = activity.getViewModel();
                        viewModel4.getClass();
                        viewModel4.updateState(new MusicStateReducer(11));
                    } else if (!(importState instanceof ImportState.Idle) && !(importState instanceof ImportState.Resolving)) {
                        throw new NoWhenBranchMatchedException();
                    }
                }

                TextView textView2 = activity.getBinding().btnCutout;
                boolean processing = musicState.isSubjectCutoutProcessing;
                // The label shows the loading text while cutout processing runs. Otherwise it
                // shows the remove text or the subject-cutout text, depending on showCutout.
                textView2.setText(processing ? activity.getString(R.string.music_cutout_loading) : musicState.showCutout ? activity.getString(R.string.music_cutout_remove) : activity.getString(R.string.music_subject_cutout));
                // The button is disabled both when there is no photo and while processing runs.
                activity.getBinding().btnCutout.setEnabled(musicState.photo != null && !processing);
                // Each tab label takes the first color when it is the selected tab and the second
                // color otherwise.
                activity.getBinding().tvPanelPlayer.setTextColor(musicPanelKind2 == MusicPanelKind.PLAYER ? -31921 : -1644167168);
                activity.getBinding().tvPanelHeadphones.setTextColor(musicPanelKind2 == MusicPanelKind.HEADPHONES ? -31921 : -1644167168);
                activity.getBinding().tvPanelSong.setTextColor(musicPanelKind2 == MusicPanelKind.SONG ? -31921 : -1644167168);
                activity.getBinding().tvPanelSticker.setTextColor(musicPanelKind2 == MusicPanelKind.STICKER ? -31921 : -1644167168);
                activity.getBinding().tvPanelLive.setTextColor(musicPanelKind2 == MusicPanelKind.LIVE ? -31921 : -1644167168);
                // Hidden while either style picker is open
                boolean playerPickerShown = musicState.showPlayerStylePicker;
                activity.getBinding().layoutBottomSheet.setVisibility(playerPickerShown || musicState.showHeadphonesStylePicker ? 8 : 0);

                break;
            case 4:
                EditorImageImportResult editorImageImportResult = (EditorImageImportResult) obj;
                int flags5 = MusicActivity.$stable;
                activity.getClass();
                // The cache job runs on the IO dispatcher and launch returns at once, so
                // submitBitmap runs without waiting for the cache write.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CacheDraftImage(activity, editorImageImportResult.bitmap, null));
                activity.submitBitmap(editorImageImportResult.bitmap);

                break;
            case 5:
                String str2 = (String) obj;
                musicViewModel = activity.getViewModel();
                musicViewModel.getClass();
                musicViewModel.updateState(new MusicTextUpdater(str2, 2));

                break;
            case 6:
                PlacementKind placementKind = (PlacementKind) obj;
                musicViewModel = activity.getViewModel();
                musicViewModel.getClass();
                // This is the same placement dispatch as MusicStateAction kind 4, but with the
                // PlacementKind passed in as the argument.
                musicViewModel.updateState(new DispatchFunction(placementKind, 25));

                break;
            case 7:
                float presetValue = ((Float) obj).floatValue();
                musicViewModel = activity.getViewModel();
                musicViewModel.getClass();
                musicViewModel.updateState(new PresetStateUpdater(presetValue, 7));

                break;
            case 8:
                int num = ((Integer) obj).intValue();
                musicViewModel = activity.getViewModel();
                musicViewModel.getClass();
                musicViewModel.updateState(new SettingUpdater(num, 2));

                break;
            case 9:
                float scale = ((Float) obj).floatValue();
                musicViewModel = activity.getViewModel();
                musicViewModel.getClass();
                musicViewModel.updateState(new ScalePositionsReducer(scale, musicViewModel));

                break;
            case 10:
                int stickerValue = ((Integer) obj).intValue();
                musicViewModel = activity.getViewModel();
                Selection selection = musicViewModel.getState().selection;

                Selection.Sticker sticker = null;
                // As in MusicStateAction kind 8, the update only happens while a sticker is
                // selected; otherwise the Integer is dropped.
                if (selection instanceof Selection.Sticker) {
                    sticker = (Selection.Sticker) selection;
                }

                if (sticker != null) {
                    musicViewModel.updateState(new ListReconcileReducer(stickerValue, 0, sticker));
                }

                break;
            case 11:
                boolean flag = ((Boolean) obj).booleanValue();
                musicViewModel = activity.getViewModel();
                musicViewModel.getClass();
                musicViewModel.updateState(new StateFlagUpdater(flag, 4));

                break;
            case 12:
                String str3 = (String) obj;
                musicViewModel = activity.getViewModel();
                musicViewModel.getClass();
                musicViewModel.updateState(new MusicTextUpdater(str3, 1));

                break;
            // The default branch covers kind 13 and higher. MusicStateAction's color dialog builds
            // this observer with kind 13.
            default:
                int num2 = ((Integer) obj).intValue();
                musicViewModel = activity.getViewModel();
                musicViewModel.getClass();
                musicViewModel.updateState(new SettingUpdater(num2, 0));

                break;
        }

        return unit;
    }
}
