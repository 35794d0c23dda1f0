/*
 * Abstract database subclassing XhsDatabase that exposes FileDao and holds the database file name
 * and the table name that FileEntity's @Entity uses. migration_1_2 returns an XhsDbMigrations
 * instance that overrides no members.
 */
package com.soltarex.base.downloader.manager.database

import com.lorvodex.xhs.xhsstorage.XhsDatabase
import com.lorvodex.xhs.xhsstorage.XhsDbMigrations
import dao.FileDao

abstract class FileDatabase : XhsDatabase() {

    abstract fun fileDao(): FileDao

    companion object {

        const val FILE_DATABASE_NAME = "file_download.db"
        const val FILE_ENTITY_TABLE_NAME = "file_entity"

        @JvmStatic
        fun migration_1_2(): XhsDbMigrations {
            return object : XhsDbMigrations() {}
        }
    }
}
