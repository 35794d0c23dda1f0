package app.bratavio;

import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * File Utils
 */
public final class FileUtils {

    /**
     * A null argument is ignored, and any Throwable from close is only logged.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable == null) {
                return;
            }
            closeable.close();
        } catch (Throwable t) {
            Log.w("MDC_Utils", "close fail.");
        }
    }

    /**
     * Returns null on failure, so callers must check. The file is created in the default temp
     * directory with a ".tmp" suffix.
     */
    public static File createTempFile() {
        try {
            Path fileObj = Files.createTempFile(null, ".tmp");
            return new File(fileObj.toString());
        } catch (IOException e) {
            Log.w("MDC_Utils", "createTmpFile fail:" + e.getMessage());
            return null;
        }
    }

    /**
     * Delete the given File
     *
     * @param file delete file target
     */
    public static void deleteFile(File file) {
        // A null or missing file is ignored, and a delete failure is only logged.
        if (file != null && file.exists()) {
            try {
                Files.deleteIfExists(file.toPath());
            } catch (IOException e) {
                Log.w("MDC_Utils", "delete fail:" + e.getMessage());
            }
        }
    }

    /**
     * Delete the file at the given path
     *
     * @param filePath delete file target
     */
    public static void deleteFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        try {
            Path path = Paths.get(filePath);
            Files.deleteIfExists(path);
        } catch (IOException e) {
            Log.w("MDC_Utils", "delete fail:" + e.getMessage());
        }
    }

    /**
     * copy input stream to a specified output file
     *
     * @param bufferedInput input file stream
     * @param outputFile    output File
     * @param appendMode    open in append mode
     * @return appended data size, -1 if there is no input
     */
    public static long copyToFile(InputStream bufferedInput,
                                  File outputFile,
                                  boolean appendMode) throws IOException {
        // A null input returns -1 without opening or creating the output file.
        if (bufferedInput != null) {
            try (FileOutputStream fos = new FileOutputStream(outputFile, appendMode)) {
                return copyStream(bufferedInput, fos);
            }
        }
        return -1L;
    }

    /**
     * copy input stream to a file output stream and close the input stream
     *
     * @param inputStream input file stream
     * @param fos         output file stream
     * @return appended data size, -1 if there is no input
     */
    public static long copyStream(InputStream inputStream,
                                  FileOutputStream fos) throws IOException {
        // Always closes inputStream but never fos. Returns 0 for an empty stream and -1 for a null
        // one.
        long writeLen = 0;
        byte[] buf;
        int len;
        if (inputStream != null) {
            try {
                // The copy uses a 32 KiB buffer, and the count is kept as a long so large videos
                // do not overflow it.
                buf = new byte[32768];
                while ((len = inputStream.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    writeLen = writeLen + len;
                }
                return writeLen;
            } finally {
                inputStream.close();
            }
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return -1L;
    }
}
