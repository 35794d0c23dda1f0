/*
 * Holds the export spec shared by the editor code, plus the live-photo save routine, which reports
 * failures with a log entry and a short toast.
 */
package app.editor.coroutines;

import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import export.ExportSpec;
import export.EncodeStrategy;
import kotlin.Result;

public final class LiveExportHelper {
    /**
     * Created once, when the class is first initialized, with the JPEG_VISUAL_LOSSLESS encode
     * strategy; other files read it through this static field.
     */
    public static final ExportSpec exportLogger = new ExportSpec("dooo0t", EncodeStrategy.JPEG_VISUAL_LOSSLESS);

    public static final void saveLivePhoto(DotEditorActivity dotEditorActivity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                throw null;
            }
            throw null;
        } catch (Throwable th) {
            try {
                // Each caught Throwable is wrapped as a Result.Failure, so the extracted exception
                // is never null here and both the log entry under tag DotExport and the toast
                // follow.
                Object result = new Result.Failure(th);
                Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (exceptionOrNull != null) {
                    Log.e("DotExport", "实况文件写入相册失败", exceptionOrNull);
                    Toast.makeText(dotEditorActivity, R.string.dot_export_live_failed, Toast.LENGTH_SHORT).show();
                }
            } catch (Throwable th2) {
                throw null;
            }
        }
    }
}
