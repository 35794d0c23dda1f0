/*
 * Maps a local file, given as both path and File, to a Uri.
 */
package app.fileuri;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * 本地文件 URI 解析器接口
 */
public interface UriResolver {
    Uri resolve(Context context, String filePath, File file);
}
