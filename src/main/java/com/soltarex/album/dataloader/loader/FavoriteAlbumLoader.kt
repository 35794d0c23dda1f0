/*
 * Builds a one-row cursor that summarizes the favorite media as a single album. It queries
 * MediaStore files with FavoriteQuery's selection and projection, image and video type arguments,
 * newest modified first, and a favorite match argument. A first pass counts rows per bucket; a
 * second pass keeps only each bucket's first, newest row, takes the cover from the first usable
 * one, and sums the counts of buckets whose row has a usable path. The result uses this class's
 * projection, with the column names that AlbumBean.AlbumCursorReader reads.
 */
package com.soltarex.album.dataloader.loader

import android.content.ContentResolver
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils

import app.hash.HashUtils
import app.query.FavoriteQuery

import com.soltarex.album.R

class FavoriteAlbumLoader(val context: Context) {
    /**
     * The external files URI covers both images and videos, which the selection arguments then
     * narrow to.
     */
    val contentUri: Uri = MediaStore.Files.getContentUri("external")
    /**
     * Column layout of the returned MatrixCursor, not of the MediaStore query, which uses
     * FavoriteQuery.PROJECTION.
     */
    val projection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.BUCKET_ID,
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
        MediaStore.MediaColumns.DATA,
        "count",
        "extra_info"
    )
    val selectionArgs = arrayOf(
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
    )

    /*
    * 返回收藏夹聚合专辑 (只有一行)
    * */
    fun queryFavoriteAlbums(): MatrixCursor {
        // 根据媒体类型过滤查询
        val selection = FavoriteQuery.SELECTION

        val queryArgs = Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            putStringArray(
                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED)  // 排序规则
            )                                // 在query-bundle添加内容
            putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)  // 排序降序
            putInt("android:query-arg-match-favorite", 3)
        }
        val cursor = context.contentResolver.query(contentUri, FavoriteQuery.PROJECTION, queryArgs, null)
        // 构建一个新的Cursor
        val cursorCanReturn = MatrixCursor(projection)

        // 统计不同 bucket_id 的数量
        val bucketIdCount = mutableMapOf<Long, Long>()
        // Sum of the counts of buckets whose first row has a usable path, so items in buckets that
        // fail that check are left out.
        var totalCount = 0L
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val bucketIdIndex = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID)
                // A missing bucket column maps every row to bucket 0, which folds all rows into
                // one count.
                val bucketId = if (bucketIdIndex >= 0) cursor.getLong(bucketIdIndex) else 0L
                bucketIdCount[bucketId] = (bucketIdCount[bucketId] ?: 0L) + 1L
            }
        }

        // 选择 date_modified 最新的一条数据的 _data 作为封面
        var coverRow = ""
        if (cursor != null) {
            val processedBucketIds = mutableSetOf<Long>()
            // Rows are sorted by date modified, newest first, so the first row is the newest
            // favorite and the first choice for the cover.
            if (cursor.moveToFirst()) {
                val bucketIdIndex = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID)
                val bucketId = if (bucketIdIndex >= 0) cursor.getLong(bucketIdIndex) else 0L
                // The first row's bucket is marked as handled even if its path is rejected below,
                // so that bucket's count is then never added and its later rows are skipped.
                processedBucketIds.add(bucketId)
                val count = bucketIdCount[bucketId] ?: 0L
                val dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                val data = if (dataIndex >= 0) cursor.getString(dataIndex) else ""
                if (!TextUtils.isEmpty(data)) {
                    if (HashUtils.isValidPath(data)) {
                        coverRow = if (TextUtils.isEmpty(coverRow)) data else {
                            ""
                        }
                        totalCount += count
                    }
                }
            }
            // 其余每个 bucket_id 只统计第一次出现的那一行
            while (cursor.moveToNext()) {
                val bucketIdIndex = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID)
                val bucketId = if (bucketIdIndex >= 0) cursor.getLong(bucketIdIndex) else 0L
                if (!processedBucketIds.contains(bucketId)) {
                    processedBucketIds.add(bucketId)
                    val count = bucketIdCount[bucketId] ?: 0L
                    val dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    val data = if (dataIndex >= 0) cursor.getString(dataIndex) else ""
                    if (!TextUtils.isEmpty(data) && HashUtils.isValidPath(data)) {
                        // The cover only falls to a later bucket's row when every earlier first
                        // row was empty or rejected.
                        if (TextUtils.isEmpty(coverRow)) {
                            coverRow = data
                        }
                        totalCount += count
                    }
                }
            }
        }

        // With a null cursor nothing is counted, so the single row gets an empty cover and a count
        // of 0.
        cursor?.close()

        // 添加一条数据
        cursorCanReturn.addRow(
            arrayOf(
                "-3",
                "-3",
                context.resources.getString(R.string.album_name_favorite),
                coverRow,
                "$totalCount",
                ""
            )
        )
        // The row has id and bucket id "-3", the localized favorite album name, the cover path,
        // the total as a string and an empty extra_info.
        return cursorCanReturn
    }
}
