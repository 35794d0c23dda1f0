/*
 * Builds an updated copy of a folder from a zipped patch: the old folder is copied to the new
 * path, the zip is extracted to a temporary directory, and its config.json drives add, delete and
 * modify steps on the copy. Every target passes through resolveInside, MD5 hashes from the config
 * guard each step, and modifyFile hands binary patching to a native routine. Afterwards, on
 * success or failure, cleanUp removes the temporary directory and the patch zip.
 */
package com.lorvodex.prefetch.bspatch

import cf.GsonHolder
import cf.PatchPaths
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Collections
import java.util.UUID
import java.util.zip.ZipFile
import wi.Md5Utils

class XyFolderPatch {

    init {
        // Construction throws UnsatisfiedLinkError if the native library behind bsPatchFile cannot
        // be loaded.
        System.loadLibrary("xybspatch")
    }

    /**
     * modifyFile treats any negative return from this native routine as failure.
     */
    private external fun bsPatchFile(oldFilePath: String, newFilePath: String, patchFilePath: String): Int

    /**
     * Order matters: copy, extract, validate the config, apply the operations, then clean up.
     */
    fun applyPatch(oldFolderPath: String, newFolderPath: String, updatePatchPath: String) {

        val oldFolder = File(oldFolderPath)
        val newFolder = File(newFolderPath)
        val patchFile = File(updatePatchPath)

        //把原始folder复制到新的folder (不覆盖现有的文件)
        val copied: Boolean
        try {
            // With overwrite off, an existing file under the new path makes the copy throw
            // FileAlreadyExistsException; only for other errors is the partial copy removed.
            copied = oldFolder.copyRecursively(newFolder)
        } catch (e: Throwable) {
            if (e !is FileAlreadyExistsException && newFolder.exists()) {
                newFolder.deleteRecursively()
            }
            throw XyBsPatchException("copy folder error!, ", e)
        }
        if (!copied) {
            if (newFolder.exists()) {
                newFolder.deleteRecursively()
            }
            throw XyBsPatchException("copy folder failed!", null)
        }
        // The temp folder takes the new folder's last path segment: "/data/v2/" splits to ["",
        // "data", "v2"], giving "v2"; a bare "v2" gives one segment and so a random UUID.
        val newFolderFileList = newFolderPath.trimEnd('/').split("/")
        var unzipPatchFolderName = if (newFolderFileList.size > 1) newFolderFileList[newFolderFileList.size - 1]
                                    else UUID.randomUUID().toString()
        //在PatchPaths.baseDir目录下产生补丁应用的临时目录, 用于后续解压补丁文件使用
        val tempDir = File("${PatchPaths.baseDir}/xy_bspatch_unzip_temp_folder/${unzipPatchFolderName}")
        // A leftover temp directory is wiped; unzip recreates it with mkdirs either way.
        if (tempDir.exists()) {
            tempDir.deleteRecursively()
        } else {
            tempDir.mkdirs()
        }
        //解压patchFile到tempDir
        try {
            unzip(patchFile, tempDir.absolutePath)
        } catch (e: IOException) {
            e.message
            cleanUp(patchFile, tempDir)
            throw XyBsPatchException("apply patch error, error is ${e.message}", e)
        }

        // config.json must sit at the zip's root; the payloads live under its patches subfolder.
        val configFile = File(tempDir.absolutePath, "config.json")
        if (!configFile.exists()) {
            cleanUp(patchFile, tempDir)
            throw XyBsPatchException("config file not found in patch file!", null)
        }
        //开始按照配置文件的指示解析补丁文件, 并应用补丁
        val config = configFile.let {
            val configFileContent: Config? = GsonHolder.gson.fromJson(
                InputStreamReader(
                    FileInputStream(configFile),
                    Charset.forName("UTF-8")
                ).use { it.readText() },
                Config::class.java
            )
            configFileContent
        }
        // Gson yields null for empty input; only the "FolderBsdp" format at version "1" is
        // accepted.
        if (config == null || config.name != "FolderBsdp" || config.version != "1") {
            cleanUp(patchFile, tempDir)
            throw XyBsPatchException("parse config file error!", null)
        }

        // Operations run in list order on the new folder; on failure, steps already applied stay,
        // and only the zip and temp directory are removed.
        try {
            //开始按config.json的内容应用补丁
            for (operation in config.operations) {
                when (operation.action) {
                    "add_file" -> addFile(tempDir, newFolder, operation.target, operation.newMd5)
                    "add_dir" -> {
                        // An existing directory is left as is.
                        val addDirFile = resolveInside(newFolder, operation.target)
                        if (!addDirFile.exists()) {
                            addDirFile.mkdirs()
                        }
                    }
                    "delete_file" -> deleteFile(operation.target, operation.oldMd5, newFolder)
                    "modify_file" -> modifyFile(oldFolder, newFolder, tempDir, operation.target, operation.oldMd5, operation.newMd5)
                    "delete_dir" -> {
                        // Unlike delete_file, a missing target or a regular file is skipped
                        // silently.
                        val deleteDirFile = resolveInside(newFolder, operation.target)
                        if (deleteDirFile.exists() && deleteDirFile.isDirectory) {
                            deleteDirFile.deleteRecursively()
                        }
                    }
                    else -> {
                        cleanUp(patchFile, tempDir)
                        throw XyBsPatchException("not existing op: ${operation.action}!", null)
                    }
                }
            }
        } catch (e: Exception) {
            // patch 过程有异常, 清理补丁文件和临时目录后交由调用方处理
            cleanUp(patchFile, tempDir)
            throw e
        }
        // The zip is deleted on success too, so its file can be applied only once.
        cleanUp(patchFile, tempDir)
    }

    /**
     * 将相对路径解析到指定目录下, 结果必须位于该目录之内
     */
    private fun resolveInside(base: File, relativePath: String): File {
        // Canonical paths resolve ".." and links: with base /d/new, "a/b.txt" passes, while "../x"
        // becomes /d/x and throws; the separator suffix keeps /d/newer from matching.
        val file = File(base, relativePath)
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        if (filePath != basePath && !filePath.startsWith(basePath + File.separator)) {
            throw XyBsPatchException("invalid target path: $relativePath", null)
        }
        return file
    }

    /**
     * 清除补丁文件和临时解压目录
     */
    fun cleanUp(droolsFile: File, tempDir: File) {
        // Existence checks make repeat calls do nothing further; droolsFile is the patch zip
        // itself.
        if (tempDir.exists()) {
            tempDir.deleteRecursively()
        }
        if (droolsFile.exists()) {
            droolsFile.delete()
        }
    }

    fun modifyFile(oldFolder: File, newFolder: File, tempDir: File, target: String, sourceMd5: String, targetMd5: String) {
        // Reading the source from the old folder checks the original bytes; the diff for
        // "lib/a.so" is expected at tempDir/patches/lib/a.so.patch.
        val sourceFile = resolveInside(oldFolder, target)
        val sourceFileMd5 = Md5Utils.compute(FileInputStream(sourceFile))
        if (!sourceFileMd5.equals(sourceMd5, ignoreCase = true)) {
            throw XyBsPatchException("cannot modify file: $target! its md5: $sourceFileMd5 not equals to oldMd5: $sourceMd5 in config.json", null)
        }
        val newFile = resolveInside(newFolder, target)
        val patchFile = resolveInside(tempDir, "patches/${target}.patch")
        if (bsPatchFile(sourceFile.absolutePath, newFile.absolutePath, patchFile.absolutePath) < 0) {
            throw XyBsPatchException("patch file: $target failed!", null)
        }
        // The result is checked against newMd5; on a mismatch the patched file stays in the new
        // folder.
        val afterPatchMd5 = Md5Utils.compute(ByteArrayInputStream(newFile.readBytes()))
        newFile.toString()
        if (!afterPatchMd5.equals(targetMd5, ignoreCase = true)) {
            throw XyBsPatchException("patch file: $target error! its md5 after patch: $afterPatchMd5 not equals to newMd5: $targetMd5 in config.json", null)
        }
    }

    fun deleteFile(target: String, oldMd5: String, newFolder: File) {
        val deleteFile = resolveInside(newFolder, target)
        if (!deleteFile.exists()) {
            throw XyBsPatchException("delete file failed, target delete file not exist!", null)
        }
        // The hash is taken from the new folder's copy, so an earlier modify_file on the same
        // target changes what must match oldMd5.
        val deleteFileMd5 = Md5Utils.compute(FileInputStream(deleteFile))
        if (!deleteFileMd5.equals(oldMd5, ignoreCase = true)) {
            throw XyBsPatchException("cannot delete file: $target! its md5: $deleteFileMd5 not equals to oldMd5: $oldMd5 in config.json", null)
        }
        deleteFile.delete()
    }

    fun addFile(tempDir: File, newFolder: File, target: String, newMd5: String) {
        // Added files ship whole under tempDir/patches; copyTo without overwrite creates parent
        // directories and throws if the target exists.
        val addFile = resolveInside(tempDir, "patches/${target}")
        val targetAddFile = resolveInside(newFolder, target)
        try {
            addFile.copyTo(targetAddFile, false)
        } catch (e: IOException) {
            e.message
            throw XyBsPatchException("copy add file to new folder exception", e)
        }
        if (!targetAddFile.exists()) {
            throw XyBsPatchException("copy add file failed, target add file not exist!", null)
        }
        val addFileMd5 = Md5Utils.compute(FileInputStream(targetAddFile))
        if (!addFileMd5.equals(newMd5, ignoreCase = true)) {
            // A mismatched copy is removed so unverified content does not remain.
            targetAddFile.delete()
            throw XyBsPatchException("copy add file failed, md5: $addFileMd5 not equals expected: $newMd5", null)
        }
    }

    companion object {
        /**
         * 解压一个zip文件到指定目录
         */
        @Throws(IOException::class)
        fun unzip(zipFile: File, targetDir: String): Unit {
            try {
                ZipFile(zipFile).use { zip ->
                    File(targetDir).mkdirs()
                    for (entry in Collections.list(zip.entries())) {
                        //防止../出现在zip包中, 可能会篡改文件
                        if (entry.name?.contains("../") == true) {
                            //忽略该条目
                            continue
                        } else if (entry.isDirectory) {
                            // Directory names end in a separator, so "patches/lib/" becomes
                            // targetDir/patches/lib.
                            File(targetDir + File.separator + entry.name.substring(0, entry.name.length - 1)).mkdirs()
                        } else {
                            // The prefix before the last backslash and the prefix before the last
                            // slash are each passed to mkdirs before the file is opened.
                            val backSlashIndex = entry.name.lastIndexOf("\\")
                            if (backSlashIndex != -1) {
                                File(targetDir + File.separator + entry.name.substring(0, backSlashIndex)).mkdirs()
                            }
                            val index = entry.name.lastIndexOf("/")
                            if (index != -1) {
                                File(targetDir + File.separator + entry.name.substring(0, index)).mkdirs()
                            }
                            val unzipFile = File(targetDir + File.separator + entry.name)
                            try {
                                zip.getInputStream(entry).use { input ->
                                    FileOutputStream(unzipFile).use { output ->
                                        val buffer = ByteArray(1024)
                                        var len: Int
                                        while (input.read(buffer).also { len = it } != -1) {
                                            output.write(buffer, 0, len)
                                        }
                                        output.flush()
                                    }
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                // The rethrown IOException carries the original exception's text
                                // in its message, and the outer catch wraps it again.
                                throw IOException("解压失败：$e")
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                throw IOException("解压失败：$e")
            }
        }
    }
}
