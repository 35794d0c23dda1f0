/*
 * Runnable that performs one of many unrelated actions on the object in target, chosen by the mode
 * fixed at construction. The actions range from dialog, keyboard, layout and toast handling to
 * startup task graphs, log flushing, web view values and connection pool cleanup. The target must
 * have the type its mode's branch casts to, or run throws ClassCastException. Modes without a case
 * of their own, such as 3, 5 and 16, fall to the default branch and are treated as a connection
 * pool.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.compose.material.ripple.RippleHostView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.soltarex.album.preview.view.MaterialPreviewActivity;
import com.soltarex.album.select.core.MaterialSelectActivity;
import com.soltarex.collage.ui.panel.TextEditPanel;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import com.soltarex.utils.view.ToastHelper;
import com.dalvario.custom.PredyView;
import com.lorvodex.spi.service.SPIUtil;
import com.lorvodex.spi.service.data.ServiceResult;
import com.lorvodex.tiny.internal.CipherUtils;
import com.lorvodex.tiny.internal.Transformer;
import com.lorvodex.tiny.walify.internal.layout.web.WebCaptchaLayout;
import com.lorvodex.widgets.crop.CropInitTask;
import com.lorvodex.xywebview.IXYWebView;

import kotlin.jvm.internal.Intrinsics;

import flow.FlowTask;
import flow.TaskGraph;

import app.log.Logger;
import app.ui.task2.TaskRunnable;

import tasks.TaskRegistry;

import function.Function1;

import kotlin.Lazy;

import java.nio.charset.StandardCharsets;
import java.util.LinkedList;

import okhttp3.internal.connection.RealConnectionPool;

public final class TaskDispatcher implements Runnable {
    public final int mode;
    public final Object target;

    public TaskDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        InputMethodManager inputMethodManager = null;
        switch (mode) {
            case 0:
                ((ComponentDialog) this.target).onBackPressed();
                return;
            // Adding and then removing one reporter leaves the reporter count as it was.
            case 1:
                ((FullyDrawnReporter) this.target).addReporter();
                ((FullyDrawnReporter) this.target).removeReporter();
                return;
            case 2:
                ((RippleHostView) this.target).removeRipple();
                return;
            case 4:
                ((ContentLoadingProgressBar) this.target).show();
                return;
            case 6:
                MaterialPreviewActivity.notifyPositionChanged(((MaterialPreviewActivity) this.target).startPosition);
                return;
            case 7:
                MaterialSelectActivity.finishWithoutAnimation((MaterialSelectActivity) this.target);
                return;
            case 8:
                TextEditPanel textEditPanel = (TextEditPanel) this.target;
                int[] colors = TextEditPanel.rainbowColors;
                // The service is cast only if it really is an InputMethodManager; otherwise the
                // manager stays null and no keyboard request is made.
                Object systemService = textEditPanel.context.getSystemService("input_method");
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                }
                if (inputMethodManager != null) {
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which asks for the keyboard
                    // without forcing it.
                    inputMethodManager.showSoftInput(textEditPanel.textContent, 1);
                    return;
                }
                return;
            case 9:
                DotEditorActivity dotEditorActivity = (DotEditorActivity) this.target;
                // offset is where the sheet's top would be if it sat flush with the root's bottom,
                // and translating by toolbar bottom minus offset lifts it to the toolbar. Example:
                // root 2000 and sheet 1500 give offset 500; with the toolbar bottom at 200, the
                // translation is -300, so the top moves from 500 to 200.
                int offset = dotEditorActivity.getBinding().getRoot().getHeight() - dotEditorActivity.getBinding().layoutBottomSheet.getHeight();
                dotEditorActivity.getBinding().layoutBottomSheet.setTranslationY((float) (dotEditorActivity.getBinding().layoutToolbar.getBottom() - offset));
                return;
            case 10:
                ToastHelper.ToastStyle toastStyle = (ToastHelper.ToastStyle) this.target;
                ToastHelper.ToastStyle active = ToastHelper.current;
                toastStyle.cancel();
                // The style is always cancelled, but the shared current style is cleared only if
                // it still refers to this one, so a toast set since then is kept.
                if (Intrinsics.areEqual(ToastHelper.current, toastStyle)) {
                    ToastHelper.current = null;
                    return;
                }
                return;
            case 11:
                PredyView.refresh((PredyView) this.target);
                return;
            case 12:
                TaskGraph graph = (TaskGraph) this.target;
                // Every task is executed first, and only then is initialized set and the queued
                // actions run, so deferred actions see all tasks executed.
                for (FlowTask task : graph.tasks.values()) {
                    graph.execute(task);
                }
                graph.initialized = true;
                for (Runnable action : graph.pendingActions) {
                    action.run();
                }
                TaskGraph registryGraph = TaskRegistry.graph;
                // On the shared registry graph, the named task starts at once if that graph is
                // already initialized; otherwise a TaskRunnable with mode 22 is queued in its
                // pending actions.
                if (registryGraph.initialized) {
                    registryGraph.findTask("TheRouter_Initialization").start();
                    return;
                } else {
                    registryGraph.pendingActions.add(new TaskRunnable("TheRouter_Initialization", 22));
                    return;
                }
            case 13:
                FlowTask flowTask = (FlowTask) this.target;
                Runnable runnable = flowTask.action;
                if (runnable != null) {
                    runnable.run();
                }
                // State 2 is set whether or not an action existed, and before checkCompleted, so
                // the registry graph's check counts this task.
                flowTask.state = 2;
                TaskRegistry.graph.checkCompleted();
                return;
            case 14:
                Function1 function1 = (Function1) this.target;
                Lazy lazy = Logger.lazyInstance;
                // The caller's function writes into the logger's shared record, and the flush
                // right after pushes out what it wrote.
                function1.invoke(Logger.Instance.getInstance().record);
                Logger.Instance.getInstance().record.flush();
                return;
            case 15:
                SPIUtil.successCallback((ServiceResult) this.target);
                return;
            case 17:
                WebCaptchaLayout webCaptchaLayout = (WebCaptchaLayout) this.target;
                IXYWebView webView = webCaptchaLayout.webView;
                String pageUrl = webCaptchaLayout.pageUrl;
                byte[] firstInput = "".getBytes(StandardCharsets.ISO_8859_1);
                byte[] secondInput = "".getBytes(StandardCharsets.ISO_8859_1);
                Transformer engine = CipherUtils.engine;
                // Decode the key and value that are handed to the web view.
                byte[] keyBytes = engine.transform(firstInput, secondInput);
                // The transform result is adjusted at fixed indices, so it must be at least nine
                // bytes long here, and at least five for the value below, or these writes throw
                // ArrayIndexOutOfBoundsException.
                keyBytes[0] ^= 19;
                keyBytes[6] ^= 179;
                keyBytes[7] -= 19;
                keyBytes[5] -= 86;
                keyBytes[2] ^= 170;
                // Masking with 255 drops sign extension, and the shifts then rotate the 8-bit
                // value right by one bit; for example, 0x01 becomes 0x80.
                int rotated = keyBytes[3] & 255;
                keyBytes[3] = (byte) ((rotated >>> 1) | (rotated << 7));
                keyBytes[1] ^= 212;
                // Rotating a byte right by six bits equals rotating it left by two; for example,
                // 0x01 becomes 0x04 and 0x40 becomes 0x01.
                int rotated2 = keyBytes[8] & 255;
                keyBytes[8] = (byte) ((rotated2 >>> 6) | (rotated2 << 2));
                keyBytes[4] += 44;
                String key = new String(keyBytes, StandardCharsets.UTF_8);
                byte[] valueBytes = engine.transform("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                valueBytes[4] ^= 193;
                valueBytes[3] -= 113;
                int rotated3 = valueBytes[0] & 255;
                valueBytes[0] = (byte) ((rotated3 >>> 1) | (rotated3 << 7));
                valueBytes[2] ^= 172;
                valueBytes[1] += 124;
                // The key and value are stored on the web view against the layout's page URL.
                webView.setValue(pageUrl, key, new String(valueBytes, StandardCharsets.UTF_8));
                return;
            case 18:
                ((CropInitTask) this.target).host.finish();
                return;
            // Passes the current monotonic time in nanoseconds as the cleanup's notion of now.
            default:
                ((RealConnectionPool) this.target).cleanup(System.nanoTime());
                return;
        }
    }
}
