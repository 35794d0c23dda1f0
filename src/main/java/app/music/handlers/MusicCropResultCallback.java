/*
 * Handles two image-picker results for MusicActivity, chosen by kind. Kind 0 imports the picked
 * Uri through the lazily held StaticImageImporter and passes it a MusicStateObserver of kind 4,
 * which caches the decoded bitmap and submits it. Any other kind opens the crop screen for the Uri
 * through editorResultLauncher. A null Uri does nothing in either branch.
 */
package app.music.handlers;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.soltarex.music2.MusicActivity;
import com.soltarex.music.player.MusicPlayerCropActivity;

import app.media2.StaticImageImporter;

public final class MusicCropResultCallback implements ActivityResultCallback {
	 public final int kind;
	 public final MusicActivity activity;

	 public MusicCropResultCallback(MusicActivity activity, int kind) {
		  this.kind = kind;
		  this.activity = activity;
	 }

	 @Override
	 public final void onActivityResult(Object obj) {
		  int kind = this.kind;
		  MusicActivity activity = this.activity;
		  switch (kind) {
				case 0:
					 Uri uri = (Uri) obj;
					 if (uri != null) {
						  ((StaticImageImporter) activity.secondaryLazy.getValue()).importImage(uri, new MusicStateObserver(activity, 4));
						  return;
					 }
					 int flags = MusicActivity.$stable;
					 return;
				default:
					 Uri uri2 = (Uri) obj;
					 int flags2 = MusicActivity.$stable;
					 if (uri2 != null) {
						  Intent intent = new Intent(activity, MusicPlayerCropActivity.class);
						  intent.putExtra("extra_image_uri", uri2.toString());
						  // Unlike the crop launch in MusicActivityResultHandler, no locked-aspect
						  // extra is added here.
						  activity.editorResultLauncher.launch(intent);
						  return;
					 }
					 return;
		  }
	 }
}
