/*
 * Exposes one TrackerTask binder to other processes through ContentProvider.call; query, insert,
 * getType, delete and update do nothing and report null or zero. A client asks for
 * "getTrackerStub" and reads the binder under the "tracker_stub" key of the returned Bundle.
 */
package com.lorvodex.smarttracking.process

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import app.tracker2.TrackerTask

class TrackerContentProvider : ContentProvider() {

    @JvmField
    val trackerStub = TrackerTask()

    /**
     * Nothing needs setting up here, because the binder is already created by the field
     * initializer; true reports a successful start.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // Clients get no data through the table interface; call is the only operation that returns
        // anything.
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Only this exact method name is answered; any other name, and any arg or extras, gets
        // null.
        if (method == "getTrackerStub") {
            val result = Bundle()
            result.putBinder("tracker_stub", trackerStub)
            return result
        }
        return null
    }
}
