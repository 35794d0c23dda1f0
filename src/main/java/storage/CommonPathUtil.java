package storage;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;

/** Paths of the files the thread library keeps, under the app's files directory. */
public final class CommonPathUtil {

    private CommonPathUtil() {
    }

    public static String getFilePath(String name) {
        File dir = new File(XYUtilsCenter.getApplication().getFilesDir(), "thread_lib");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name).getAbsolutePath();
    }
}
