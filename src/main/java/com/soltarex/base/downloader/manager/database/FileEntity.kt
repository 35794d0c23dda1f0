/*
 * Room entity stored in the file_entity table, keyed by a caller-supplied fileId because
 * autoGenerate is false, so every row needs its own unique id. updateTime defaults to the creation
 * time in milliseconds, and shareInfo defaults to an empty JSON object string.
 */
package com.soltarex.base.downloader.manager.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = FileDatabase.FILE_ENTITY_TABLE_NAME)
data class FileEntity(
    @PrimaryKey(autoGenerate = false) val fileId: String,
    val downloadUrl: String,
    val previewUrl: String = "",
    val title: String,
    val publishTime: String = "",
    val type: String = "",
    val size: String = "",
    val userName: String = "",
    val userAvatar: String = "",
    val collected: Boolean = false,
    val noteIllegalInfo: String = "",
    val docIllegalInfo: String = "",
    val shareInfo: String = "{}",
    val updateTime: Long = System.currentTimeMillis(),
    val isCompleted: Boolean = false,
    val source: Int = 0
)
