package com.lorvodex.utils.core;

import java.io.File;

/** Sizes of files and folders in bytes (a folder counts everything under it). */
public final class FileSizeCalculator {

    private FileSizeCalculator() {
    }

    public static long calculateSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += calculateSize(child);
            }
        }
        return total;
    }

    public static long getSize(String path) {
        return path == null ? 0L : calculateSize(new File(path));
    }
}
