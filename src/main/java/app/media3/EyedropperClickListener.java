/*
 * Packs a dozen small callbacks into one Function0. The type picks a branch, and first and second
 * are cast to that branch's two arguments. A caller must pair each type with matching argument
 * types, or invoke fails with ClassCastException. Every branch except type 0 returns Unit.
 */
package app.media3;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.ascii.AsciiRenderConfig;
import app.ascii.RenderPreset;
import app.ascii.sticker.ComposeOverlayHolder;
import app.ascii.sticker.StateFlagUpdater;
import app.ascii.sticker.StickerNode;
import app.album.repo.DispatchFunction;
import app.knit2.EditorAction2;
import app.knit2.EditorPanel;
import app.knit2.FabricBackground;
import app.knit2.KnitStitchType;
import app.knit2.LaceBorder;
import app.music.imports.MusicLinkCandidate;
import app.ui2.PermissionHelper;

import function.Function1;

import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.ascii.AsciiEditorViewModel;
import com.soltarex.dooo0t.ascii.StickerCanvasView;
import com.soltarex.music2.MusicActivity;
import com.soltarex.music.state.MusicViewModel;

import editor.panel.EditorPanelTabItem;

import kotlin.jvm.functions.Function0;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class EyedropperClickListener implements Function0 {
	public final int type;
	public final Object first;
	public final Object second;

	public EyedropperClickListener(int type, Object first, Object second) {
		this.type = type;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke() {
		switch (type) {
			case 0:
				Context context = (Context) this.first;
				Uri uri = (Uri) this.second;
				// Type 0 opens the uri read-only and returns its byte length. A null descriptor or
				// any failure is printed and gives -1, and finally closes any descriptor that was
				// opened.
				AssetFileDescriptor fd = null;
				try {
					fd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
					if (fd == null) {
						throw new Exception("Content provider recently crashed");
					}
					return fd.getLength();
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
				finally {
					if (fd != null) {
						try {
							fd.close();
						}
						catch (IOException ex) {
							// A failing close is rethrown unchecked, so it escapes invoke even
							// after a length was read.
							throw rethrow(ex);
						}
					}
				}
				return -1L;
			case 1:
				String[] strArr = (String[]) this.first;
				Function0 function0 = (Function0) this.second;
				PermissionHelper helper = PermissionHelper.INSTANCE;
				// Type 1 pushes each permission to requestSubject in array order and then runs the
				// optional callback. A null callback is skipped.
				for (String permission : strArr) {
					PermissionHelper.requestSubject.onNext(permission);
				}
				if (function0 != null) {
					function0.invoke();
				}
				return kotlin.Unit.INSTANCE;
			case 2:
				CollageEditorActivity collageEditorActivity = (CollageEditorActivity) this.first;
				Function0 function02 = (Function0) this.second;
				// Type 2 sets the flag before the callback runs, so the callback already sees the
				// activity as initialized.
				collageEditorActivity.initialized = true;
				function02.invoke();
				return kotlin.Unit.INSTANCE;
			case 3:
				AsciiActivity asciiActivity = (AsciiActivity) this.first;
				AsciiRenderConfig asciiRenderConfig = (AsciiRenderConfig) this.second;
				List<RenderPreset> list = AsciiActivity.charsetTypes;
				AsciiEditorViewModel viewModel = asciiActivity.getViewModel();
				// Type 3 hands the negation of usesSourceColors to a StateFlagUpdater, then
				// rebuilds the panel.
				viewModel.updateStyle(new StateFlagUpdater(!asciiRenderConfig.usesSourceColors, 2));
				asciiActivity.rebuildPanel();
				return kotlin.Unit.INSTANCE;
			case 4:
				AsciiComposerActivity asciiComposerActivity = (AsciiComposerActivity) this.first;
				StickerNode stickerNode = (StickerNode) this.second;
				StickerCanvasView stickerCanvasView = asciiComposerActivity.canvasView;
				// Type 4 walks a snapshot of the stickers to find the index of the first id that
				// matches, and i ends at -1 when none matches. For example, with ids a, b, c and
				// node id b, i is 1 and removeSticker(1) runs.
				Iterator iterator = kotlin.collections.CollectionsKt.toList(stickerCanvasView.stickers).iterator();
				int i = 0;
				while (true) {
					if (!iterator.hasNext()) {
						i = -1;
						break;
					}
					if (kotlin.jvm.internal.Intrinsics.areEqual(((StickerNode) iterator.next()).id, stickerNode.id)) {
						break;
					}
					i++;
				}
				if (i >= 0) {
					StickerCanvasView stickerCanvasView2 = asciiComposerActivity.canvasView;
					stickerCanvasView2.removeSticker(i);
				}
				return kotlin.Unit.INSTANCE;
			case 5:
				ComposeOverlayHolder composeOverlayHolder = (ComposeOverlayHolder) this.first;
				Function0 function03 = (Function0) this.second;
				// Type 5 removes the compose view before the callback runs.
				composeOverlayHolder.removeComposeView();
				function03.invoke();
				return kotlin.Unit.INSTANCE;
			case 6:
				Function1 function1 = (Function1) this.first;
				EditorPanelTabItem tabItem = (EditorPanelTabItem) this.second;
				// Type 6 wraps the tab's panel in a SelectPanel action.
				function1.invoke(new EditorAction2.SelectPanel((EditorPanel) tabItem.panel));
				return kotlin.Unit.INSTANCE;
			case 7:
				Function1 onAction = (Function1) this.first;
				MutableState<Boolean> fabricPanelVisible = (MutableState<Boolean>) this.second;
				// Type 7 hides the fabric panel, then dispatches SelectFabricBackgroundLayout.
				fabricPanelVisible.setValue(Boolean.FALSE);
				onAction.invoke(EditorAction2.SelectFabricBackgroundLayout.INSTANCE);
				return kotlin.Unit.INSTANCE;
			case 8:
				// Types 8 to 10 pass the chosen lace border, stitch type or fabric background
				// straight to the select handler.
				Function1 onSelect = (Function1) this.first;
				LaceBorder it = (LaceBorder) this.second;
				onSelect.invoke(it);
				return kotlin.Unit.INSTANCE;
			case 9:
				Function1 onSelect2 = (Function1) this.first;
				KnitStitchType it2 = (KnitStitchType) this.second;
				onSelect2.invoke(it2);
				return kotlin.Unit.INSTANCE;
			case 10:
				Function1 onSelect3 = (Function1) this.first;
				FabricBackground it3 = (FabricBackground) this.second;
				onSelect3.invoke(it3);
				return kotlin.Unit.INSTANCE;
			default:
				// Any other type hands the music link candidate to the view model through a
				// DispatchFunction update.
				MusicActivity musicActivity = (MusicActivity) this.first;
				MusicLinkCandidate musicLinkCandidate = (MusicLinkCandidate) this.second;
				MusicViewModel viewModel2 = musicActivity.getViewModel();
				viewModel2.updateState(new DispatchFunction(musicLinkCandidate, 23));
				return kotlin.Unit.INSTANCE;
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
