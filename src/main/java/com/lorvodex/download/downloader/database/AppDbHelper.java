/*
 * Constructing it opens the download database for writing once, through a new helper that is not
 * kept.
 */
package com.lorvodex.download.downloader.database;

import android.content.Context;

import downloaddb.DownloadDbOpenHelper;

/**
 * APP DBHelper
 */
public class AppDbHelper {

    public AppDbHelper(Context context) {
        DownloadDbOpenHelper helper = new DownloadDbOpenHelper(context);
        helper.getWritableDatabase();
    }

}
