/*
 * Sets one boolean of the ASCII render config for a style update. invoke casts the state to
 * AsciiRenderConfig, so any other type throws ClassCastException. It copies the config with flag
 * put in and returns that copy after AsciiEditorViewModel.applyBackdrop has processed it.
 */
package app.ascii.sticker;

import app.ascii.AsciiRenderConfig;

import function.Function1;

import com.soltarex.dooo0t.ascii.AsciiEditorViewModel;

/** Editor 状态流：单字段更新（保持 immutable copy 语义） */
public final class EditorFlagUpdater implements Function1 {
    public final AsciiEditorViewModel viewModel;
    public final boolean flag;

    public EditorFlagUpdater(AsciiEditorViewModel vm, boolean flag) {
        this.viewModel = vm;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object state) {
        return AsciiEditorViewModel.applyBackdrop(AsciiRenderConfig.copy$default((AsciiRenderConfig) state, null, null, false, 0.0F, 0.0F, 0, 0.0F, 0, 0, false, 0.0F, false, 0.0F, false, this.flag, 0, 0.0F, false, 0.0F, 0L, false, 2080767));
    }
}
