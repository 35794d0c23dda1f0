/*
 * Zero-argument actions for MusicActivity, chosen by kind. Kind 0 builds a StaticImageImporter
 * bound to the activity's lifecycle scope. The other kinds either start a file pick or submit one
 * MusicViewModel update, and return Unit. Kind 3 checks for a loaded photo first and shows a hint
 * toast instead of updating when there is none.
 */
package app.music.handlers;

import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.headphone.ModeUpdater;
import app.headphone.StateReducer;
import app.media2.StaticImageImporter;

import com.soltarex.music2.MusicActivity;
import com.soltarex.music2.R;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import kotlin.jvm.functions.Function0;

import musicpanel.MusicStateReducer;

public final class MusicSupplierAction implements Function0 {
	 public final int kind;
	 public final MusicActivity activity;

	 public MusicSupplierAction(MusicActivity activity, int kind) {
		  this.kind = kind;
		  this.activity = activity;
	 }

	 @Override
	 public final Object invoke() {
		  int kind = this.kind;
		  kotlin.Unit unit = kotlin.Unit.INSTANCE;
		  MusicActivity activity = this.activity;
		  switch (kind) {
				case 0:
					 int flags = MusicActivity.$stable;
					 // A new importer is built on each call with this kind, tied to the activity's
					 // lifecycle scope.
					 return new StaticImageImporter(activity, "mu3ic", LifecycleOwnerKt.getLifecycleScope(activity), new app.album.repo.NoOpCallback(17));
				case 1:
					 int flags2 = MusicActivity.$stable;
					 MusicViewModel viewModel = activity.getViewModel();
					 viewModel.getClass();
					 viewModel.updateState(new ModeUpdater(0));
					 return unit;
				case 2:
					 activity.pickFileLauncher.launch("image/*");
					 return unit;
				case 3:
					 MusicState state = activity.getViewModel().getState();
					 // Without a photo the update is skipped entirely, and the toast is the only
					 // effect.
					 if (state.photo == null) {
						  Toast.makeText(activity, R.string.music_no_image_hint, Toast.LENGTH_SHORT).show();
						  return unit;
					 }
					 MusicViewModel viewModel2 = activity.getViewModel();
					 viewModel2.getClass();
					 viewModel2.updateState(new StateReducer(8));
					 return unit;
				case 4:
					 MusicViewModel viewModel3 = activity.getViewModel();
					 viewModel3.getClass();
					 viewModel3.updateState(new MusicStateReducer(14));
					 return unit;
				default:
					 MusicViewModel viewModel4 = activity.getViewModel();
					 viewModel4.getClass();
					 viewModel4.updateState(new MusicStateReducer(12));
					 return unit;
		  }
	 }
}
