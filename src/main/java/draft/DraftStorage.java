/*
 * Saves and loads one draft image per editor screen as a JPEG in the app's internal files
 * directory. getDraftFile turns a key into a file, and saveDraft and loadDraft both start from it.
 * Both return early when it gives null, so an unknown key writes nothing and loads nothing.
 * saveDraft writes at quality 92 and deletes the file if the write throws. loadDraft returns null
 * when the file is absent, cannot be decoded, or decoding runs out of memory.
 */
package draft;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 草稿持久化。
 * 存储路径: filesDir/dooo0t_{key}_draft.jpg
 */
public final class DraftStorage {

    public static final DraftStorage INSTANCE = new DraftStorage();

    public static File getDraftFile(Context context, String key) {
        String fileName = null;
        // Switching on a String throws NullPointerException for a null key.
        switch (key) {
            case "ascii":
                fileName = "dooo0t_ascii_draft.jpg";
                break;
            case "editor":
                fileName = "dooo0t_editor_draft.jpg";
                break;
            case "bedroom":
                fileName = "dooo0t_bedroom_draft.jpg";
                break;
            case "music":
                fileName = "dooo0t_music_draft.jpg";
                break;
        }
        // Any key other than the four cases leaves fileName null, and callers treat null as "no
        // draft slot".
        if (fileName == null) return null;
        return new File(context.getFilesDir(), fileName);
    }

    public static void saveDraft(AppCompatActivity activity, String key, Bitmap bitmap) {
        File file = getDraftFile(activity, key);
        if (file == null) return;
        File parent = file.getParentFile();
        // The mkdirs result is not checked; if the directory cannot be made, the stream below
        // throws and the failure path handles it.
        if (parent != null) parent.mkdirs();
        Object boolRetObj;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            boolean compressed;
            try {
                compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 92, fileOutputStream);
            } catch (Throwable e) {
                // 写入失败时先关闭流，再把原异常抛出
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            // A false return from compress is not treated as failure; only a thrown exception
            // reaches the deletion below.
            boolRetObj = compressed;
        } catch (Throwable e) {
            boolRetObj = new kotlin.Result.Failure(e);
        }
        if ((boolRetObj instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) boolRetObj).exception : null) != null) {
            // Removing the file after a throw keeps a partly written JPEG from being decoded by a
            // later loadDraft.
            file.delete();
        }
    }

    public static Bitmap loadDraft(AppCompatActivity activity, String key) {
        File file = getDraftFile(activity, key);
        if (file == null) return null;
        if (!file.exists()) return null;
        Bitmap decodeFile = null;
        try {
            decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (OutOfMemoryError ignored) {
        }
        if (decodeFile == null) return null;
        return decodeFile;
    }
}
