/*
 * Zero-argument actions for MusicActivity, chosen by kind. Kind 0 returns the MusicViewModel from
 * the activity's ViewModelProvider, and kind 1 builds a StaticExportFlow with a JPEG export spec.
 * Every other kind acts on the current view model and returns Unit. The cable action reads the
 * image rectangle and the cable end from the state to snap the end point. Kind 6 opens a color
 * dialog whose picker and hex field both feed a MusicStateObserver of kind 13, and that observer
 * submits a SettingUpdater with the integer it receives.
 */
package app.music.handlers;

import android.app.Dialog;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.album.decode.StateReducerFunction;
import app.album.repo.DispatchFunction;
import app.album.repo.NoOpCallback;
import app.headphone.CablePointUpdater;
import app.headphone.MultiActionFunction;
import app.headphone.StateReducer;
import app.media.SettingsSupplier;
import app.headphone.PlacementKind;
import export.ExportSpec;
import export.EncodeStrategy;
import export.StaticExportFlow;
import musicpanel.MusicStateReducer;

import com.soltarex.collage.ui.panel.PanelUpdateFunction;
import com.soltarex.dooo0t.R;
import com.soltarex.music2.MusicActivity;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;
import com.soltarex.music.foundation.CableCurves;
import com.soltarex.widgets.view.HsvColorPickerView;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class MusicStateAction implements Function0 {
    public final int kind;
    public final MusicActivity activity;

	 public MusicStateAction(MusicActivity activity, int kind) {
		  this.kind = kind;
		  this.activity = activity;
	 }

	 @Override
	 public final Object invoke() {
		  int kind = this.kind;
		  Selection.Sticker sticker = null;
		  kotlin.Unit unit = kotlin.Unit.INSTANCE;
		  MusicActivity activity = this.activity;
		  switch (kind) {
				case 0:
					 int flags = MusicActivity.$stable;
					 // A ViewModelProvider keyed on the activity returns the same MusicViewModel
					 // for as long as the activity's ViewModelStore lives, including across
					 // configuration changes.
					 return new ViewModelProvider(activity).get(MusicViewModel.class);
				case 1:
					 int flags2 = MusicActivity.$stable;
					 ExportSpec exportSpec = new ExportSpec("mu3ic", EncodeStrategy.JPEG_VISUAL_LOSSLESS);
					 ActivityResultLauncher activityResultLauncher = activity.permissionLauncher;
					 return new StaticExportFlow(activity, exportSpec, activityResultLauncher, LifecycleOwnerKt.getLifecycleScope(activity), new SettingsSupplier(11), new StateReducerFunction(13));
				case 2:
					 int flags3 = MusicActivity.$stable;
					 MusicViewModel viewModel = activity.getViewModel();
					 MusicState state2 = viewModel.getState();
					 RectF rectF = viewModel.getImageRect();
					 Object obj2 = null;
					 // Snapping is tried only when the image rectangle exists and has a positive
					 // width. A missing or zero-width rectangle goes straight to the
					 // StateReducer(3) branch.
					 if (rectF != null && rectF.width() > 0.0f) {
						  PointF pointF = CableCurves.snapToRect(state2.cable.end, rectF, 32.0f);
						  // snapToRect may return null, and a null result is treated the same as a
						  // missing rectangle.
						  if (pointF != null) {
								obj2 = pointF;
						  }
					 }
					 Object obj3 = obj2;
					 
					// Exactly one update is submitted either way: CablePointUpdater with the
					// snapped point, or StateReducer(3) when there is no snap point.
					if (obj3 != null) {
						viewModel.updateState(new CablePointUpdater((PointF) obj3, 1));
					} else {
						viewModel.updateState(new StateReducer(3));
					}

					 return unit;
				case 3:
					 int flags4 = MusicActivity.$stable;
					 MusicViewModel viewModel2 = activity.getViewModel();
					 // Only the drag-context field is cleared here; no state update is submitted.
					 viewModel2.cableDragContext = null;
					 return unit;
				case 4:
					 int flags5 = MusicActivity.$stable;
					 MusicViewModel viewModel3 = activity.getViewModel();
					 viewModel3.updateState(new NoOpCallback(21));
					 MusicViewModel viewModel4 = activity.getViewModel();
					 viewModel4.getClass();
					 // Two updates are submitted in sequence. The second dispatches
					 // PlacementKind.CABLE, which is the same update MusicStateObserver kind 6
					 // builds for a placement passed to it.
					 viewModel4.updateState(new DispatchFunction(PlacementKind.CABLE, 25));
					 return unit;
				case 5:
					 MusicViewModel viewModel5 = activity.getViewModel();
					 viewModel5.getClass();
					 viewModel5.updateState(new StateReducer(6));
					 return unit;
				case 6:
					 MusicState state3 = activity.getViewModel().getState();
					 MusicStateObserver musicStateObserver = new MusicStateObserver(activity, 13);
					 Dialog dialog = new Dialog(activity);
					 // The layout is inflated with a null parent and then set as the dialog's
					 // whole content.
					 View inflate = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_color_picker, null, false);
					 dialog.setContentView(inflate);
					 HsvColorPickerView hsvColorPickerView = (HsvColorPickerView) inflate.findViewById(R.id.color_picker_view);
					 EditText editText = (EditText) inflate.findViewById(R.id.et_hex_color);
					 int color = state3.cableColor;
					 hsvColorPickerView.setColor(color);
					 // Masking with 16777215 keeps the low 24 bits and drops alpha, so a color of
					 // 0xFF3366CC is shown as #3366CC in the hex field.
					 String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(color & 16777215)}, 1));
					 editText.setText(format);
					 // One BooleanRef is shared by the picker callback and the text watcher, so a
					 // flag set through one listener is visible to the other.
					 kotlin.jvm.internal.Ref.BooleanRef booleanRef = new kotlin.jvm.internal.Ref.BooleanRef();
					 hsvColorPickerView.setOnColorChanged(new PanelUpdateFunction(booleanRef, editText, activity, musicStateObserver, 2));
					 editText.addTextChangedListener(new HexColorTextWatcher(booleanRef, hsvColorPickerView, musicStateObserver));
					 dialog.show();
					 return unit;
				case 7:
					 MusicViewModel viewModel6 = activity.getViewModel();
					 viewModel6.getClass();
					 viewModel6.updateState(new StateReducer(7));
					 return unit;
				case 8:
					 MusicViewModel viewModel7 = activity.getViewModel();
					 Selection selection = viewModel7.getState().selection;
					 // Only a sticker selection is acted on. Any other selection, or no selection
					 // at all, leaves the state untouched.
					 if (selection instanceof Selection.Sticker) {
						  sticker = (Selection.Sticker) selection;
					 }
					 if (sticker != null) {
						  viewModel7.updateState(new MultiActionFunction(sticker, 0));
					 }
					 return unit;
				default:
					 MusicViewModel viewModel8 = activity.getViewModel();
					 viewModel8.getClass();
					 viewModel8.updateState(new MusicStateReducer(9));
					 return unit;
		  }
	 }
}
