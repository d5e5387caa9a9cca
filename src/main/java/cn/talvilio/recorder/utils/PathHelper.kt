/*
 * Builds file paths under the app's internal files directory, split into a temp folder and a file
 * folder that are created when the object is first used. Generated names are the current time in
 * milliseconds plus a suffix, ".temp" by default, not random values. copyTempToFile copies a temp
 * file into a new path in the file folder.
 */
package cn.talvilio.recorder.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils

object PathHelper {
    val tempDir = "${PathUtils.getInternalAppFilesPath()}/temp".also {
        FileUtils.createOrExistsDir(it)
    }
    val fileDir = "${PathUtils.getInternalAppFilesPath()}/file".also {
        FileUtils.createOrExistsDir(it)
    }

    fun getTempFilePath(): String {
        return getTempFilePath(".temp")
    }

    /**
     * 获取缓存目录下随机文件
     */
    fun getTempFilePath(suffix: String): String {
        val name = "${TimeUtils.getNowMills()}$suffix"
        return "${tempDir}/${name}"
    }

    /**
     * 获取文件目录下随机文件
     */
    fun getFilePath(): String {
        return getFilePath(".temp")
    }

    /**
     * 获取文件目录下随机文件
     */
    fun getFilePath(suffix: String): String {
        val name = "${TimeUtils.getNowMills()}$suffix"
        return "${fileDir}/${name}"
    }

    /**
     * 获取文件目录下指定文件名的路径
     */
    fun getFileNamePath(fileName: String): String {
        return "${fileDir}/${fileName}"
    }

    /**
     * 将指定缓存文件复制到文件
     */
    fun copyTempToFile(tempPath: String): String? {
        val filePath = getFilePath()
        // Returns null when the copy fails, so callers must check before using the path.
        return if (FileUtils.copy(tempPath, filePath)) {
            filePath
        } else {
            null
        }
    }
}
