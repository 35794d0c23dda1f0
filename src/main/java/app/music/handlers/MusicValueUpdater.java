/*
 * Turns two-argument gesture or slider values into MusicViewModel updates, chosen by kind. Kind 0
 * applies a float to one sticker, identified by its string key, through updateSticker. Kind 1
 * moves a keyed item to a point. Any other kind passes two floats to StickerTransformUpdater. Each
 * branch submits exactly one update and returns Unit.
 */
package app.music.handlers;

import app.ascii.sticker.PresetStateUpdater;

import android.graphics.PointF;

import app.headphone.StickerTransformUpdater;
import select.holder.ItemUpdateAction;

import com.soltarex.music2.MusicActivity;
import com.soltarex.music.state.MusicViewModel;

public final class MusicValueUpdater implements kotlin.jvm.functions.Function2 {
	 public final int kind;
	 public final MusicActivity activity;

	 public MusicValueUpdater(MusicActivity activity, int kind) {
		  this.kind = kind;
		  this.activity = activity;
	 }

	 @Override
	 public final Object invoke(Object obj, Object obj2) {
		  int kind = this.kind;
		  kotlin.Unit unit = kotlin.Unit.INSTANCE;
		  MusicActivity activity = this.activity;
		  switch (kind) {
				case 0:
					 String str = (String) obj;
					 float floatValue = ((Float) obj2).floatValue();
					 int flags = MusicActivity.stableFlags;
					 MusicViewModel viewModel = activity.getViewModel();
					 viewModel.getClass();
					 // Unlike the other branches, this goes through updateSticker with the sticker
					 // key instead of through updateState.
					 viewModel.updateSticker(str, new PresetStateUpdater(floatValue, 3));
					 return unit;
				case 1:
					 String str2 = (String) obj;
					 PointF pointF = (PointF) obj2;
					 int flags2 = MusicActivity.stableFlags;
					 MusicViewModel viewModel2 = activity.getViewModel();
					 viewModel2.getClass();
					 // The point is passed on as given, without the 0..1 clamping that
					 // ModelPairAction applies to its points.
					 viewModel2.updateState(new ItemUpdateAction(2, viewModel2, str2, pointF));
					 return unit;
				default:
					 float floatValue2 = ((Float) obj).floatValue();
					 float floatValue3 = ((Float) obj2).floatValue();
					 int flags3 = MusicActivity.stableFlags;
					 MusicViewModel viewModel3 = activity.getViewModel();
					 viewModel3.getClass();
					 viewModel3.updateState(new StickerTransformUpdater(floatValue2, floatValue3));
					 return unit;
		  }
	 }
}
