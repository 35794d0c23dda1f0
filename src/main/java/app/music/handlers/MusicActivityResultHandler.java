/*
 * Routes three kinds of activity results back into MusicActivity, chosen by kind. Kind 0 passes a
 * permission result to the lazily held StaticExportFlow. Kind 1 sends a picked image Uri on to the
 * crop screen. Any other kind reads the crop screen's result and loads the cropped file path in a
 * coroutine. None of the branches returns a value, and each ends after forwarding its result or
 * ignoring it.
 */
package app.music.handlers;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.music2.MusicActivity;
import com.soltarex.music.player.MusicPlayerCropActivity;

import export.StaticExportFlow;

import kotlinx.coroutines.BuildersKt;

public final class MusicActivityResultHandler implements ActivityResultCallback {
	 public final int kind;
	 public final MusicActivity activity;

	 public MusicActivityResultHandler(MusicActivity activity, int kind) {
		  this.kind = kind;
		  this.activity = activity;
	 }

	 @Override
	 public final void onActivityResult(Object obj) {
		  int kind = this.kind;
		  MusicActivity activity = this.activity;
		  switch (kind) {
				case 0:
					 Boolean bool = (Boolean) obj;
					 int flags = MusicActivity.stableFlags;
					 ((StaticExportFlow) activity.resolverLazy.getValue()).onPermissionResult(bool);
					 return;
				case 1:
					 Uri uri = (Uri) obj;
					 int flags2 = MusicActivity.stableFlags;
					 // A null Uri, which the content picker delivers when nothing was chosen, ends
					 // the branch without launching anything.
					 if (uri != null) {
						  Intent intent = new Intent(activity, MusicPlayerCropActivity.class);
						  // The source Uri goes to the crop screen as a string extra. The aspect
						  // extra is fixed at 1.0f on this path, while the crop launch in
						  // MusicCropResultCallback sends no aspect extra at all.
						  intent.putExtra("extra_image_uri", uri.toString());
						  intent.putExtra("extra_locked_aspect", 1.0f);
						  activity.intentLauncher.launch(intent);
						  return;
					 }
					 return;
				default:
					 ActivityResult activityResult = (ActivityResult) obj;
					 int flags3 = MusicActivity.stableFlags;
					 // -1 is Activity.RESULT_OK. Any other result code, including a cancelled
					 // crop, is ignored.
					 if (activityResult.getResultCode() == -1) {
						  Intent data = activityResult.getData();
						  String str = null;
						  if (data != null) {
								str = data.getStringExtra("extra_cropped_path");
						  }
						  // A missing extra and an empty string both skip the load, so
						  // LoadPlayerBitmapJob only ever receives a non-empty path.
						  if (!(str == null || str.length() == 0)) {
								// The job runs on the activity's lifecycle scope, so it is
								// cancelled if the activity is destroyed before it finishes.
								BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPlayerBitmapJob(activity, str, null));
							   return;
						  }
						  return;
					 }
					 return;
		  }
	 }
}
