/*
 * Describes one managed cache directory with its size, age, count and wildcard limits. The path is
 * normalized once. init then picks a matching FileObserver and DiskLruCache pair and gives both
 * this entry. Trim calls go through the cache, while getCachePath and getCacheKey turn file paths
 * into forms tied to this directory. An open-file set lets callers mark files as in use between
 * recordFileOpen and recordFileClose.
 */
package com.elvatix.diskcache

import android.os.FileObserver

import androidx.annotation.Keep

import collection.TrackedSet

import java.io.File

import diskcache.DirectChildDiskLruCache
import diskcache.DirectChildFileObserver
import diskcache.DiskLruCache

import app.cache.observer.RecursiveFileObserver

import unnamed.RecursiveDiskLruCache

import utils.CacheKeyUtils

/**
 * Disk file cache entity class
 */
@Keep
class DiskCacheEntry(
    dirPath: String,
    val maxCacheSizeInM:Int = 0,
    val maxCacheDay:Int = 0,
    val minCacheDay:Int = 0,
    val maxCacheNum:Int = 0,
    val onlyManageDirectChildFile:Boolean = false,
    val directChildFileWildcard:String = "",
    val nondeletableFileWildcard:String = "",
) {
    /**
     * Drops one trailing slash, so "/a/cache/" becomes "/a/cache"; equality, hashing and
     * getCachePath all rely on this form.
     */
    val cacheDirPath:String = if(dirPath.isNotEmpty() && dirPath[dirPath.length-1] == '/') {
        dirPath.substring(0,dirPath.length-1)
    }else {
        dirPath
    }
    val cacheDirFile:File = File(cacheDirPath)
    var diskLruCache: DiskLruCache?=null

    private val openingFileSet:TrackedSet<String> = TrackedSet()

    // Maps a path inside the cache directory to the path of its top-level entry
    fun getCachePath(filePath: String):String {
        // For example, with cacheDirPath "/c", "/c/x/y.bin" gives the relative path "x/y.bin" and
        // returns "/c/x"; "/c" itself or any path outside throws.
        if(!filePath.startsWith(cacheDirPath + "/")) {
            throw IllegalArgumentException(filePath + "illegal path: ")
        }
        val relativePath = filePath.substring(cacheDirPath.length+1)
        val topLevelName = if(relativePath.contains("/")) {
            relativePath.substring(0,relativePath.indexOf("/"))
        }else {
            relativePath
        }

        return cacheDirPath + File.separator + topLevelName
    }

    fun recordFileOpen(filePath: String) {
        openingFileSet.add(filePath)
        // Once more than 2000 paths are tracked, the whole set is emptied, and isFileOpening then
        // reports false even for files that are still open.
        if(openingFileSet.size > 2000) {
            openingFileSet.clear()
        }
    }

    fun recordFileClose(filePath: String) {
        openingFileSet.remove(filePath)
    }

    fun isFileOpening(filePath: String):Boolean {
        return openingFileSet.contains(filePath)
    }

    fun isCacheFolderPathValid():Boolean {
        return cacheDirPath.isNullOrEmpty() == false && cacheDirFile.exists() && cacheDirFile.isDirectory()
    }

    /**
     * The size limit must lie in 0..1024 inclusive; the other limits only need to be non-negative.
     */
    fun isValid():Boolean {
        return maxCacheSizeInM in 0..1024 &&
                maxCacheDay >= 0 &&
                minCacheDay >= 0 &&
                maxCacheNum >= 0 &&
                isCacheFolderPathValid()
    }

    var fileObserver: FileObserver?=null

    /**
     * Any Throwable is swallowed. Fields assigned before it stay set, and startWatching runs only
     * if both objects were built. A null diskLruCache makes trimCacheFile and trimToSize no-ops.
     */
    fun init() {
        try {
            if(onlyManageDirectChildFile == true) {
                this.fileObserver = DirectChildFileObserver(this)
                diskLruCache = DirectChildDiskLruCache(this)
            } else {
                this.fileObserver = RecursiveFileObserver(this)
                diskLruCache = RecursiveDiskLruCache(this)
            }
            fileObserver?.startWatching()
        }catch (e:Throwable) {
            e.message
        }

    }

    /**
     * Identity rests on the normalized path alone, so two entries for one directory with different
     * limits are equal and hash alike.
     */
    override fun hashCode(): Int {
        return cacheDirPath.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }else if (other is DiskCacheEntry) {
            return if(this.cacheDirPath != other.cacheDirPath) {
                false
            }else true
        }else {
            return false
        }
    }

    fun trimCacheFile() {
        this.diskLruCache?.clean()
    }

    fun trimToSize(maxSizeInM:Int) {
        this.diskLruCache?.trimToSize(maxSizeInM)
    }

    fun getCacheKey(filePath:String):String {
        return CacheKeyUtils.getCacheKey(filePath,this.cacheDirPath)
    }

    //return true for white file
    fun isWhiteFile(filePath:String):Boolean {
        return false
    }

}
