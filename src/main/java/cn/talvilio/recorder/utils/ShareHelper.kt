/*
 * Manages a share cache folder under the app's external cache directory, handing out paths in it
 * and clearing it.
 */
package cn.talvilio.recorder.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils

object ShareHelper {

    /**
     * 存放所有分享相关的文件
     */
    private val SHARE_ALL_DIR = "${PathUtils.getExternalAppCachePath()}/recorder"


    val FILE_DIR = SHARE_ALL_DIR + "/cache"


    /**
     * 删除所有分享缓存
     */
    fun clearFile() {
        FileUtils.deleteAllInDir(FILE_DIR)
    }

    /**
     * 创建分享文件路径，文件名为空时返回目录，已存在同名文件时先删除
     */
    fun newShareCachePath(fileName: String = ""): String {
        val dir = FILE_DIR
        FileUtils.createOrExistsDir(dir)
        if (fileName.isEmpty()) {
            return dir
        }
        val filePath = "$dir/$fileName"
        // An existing file with the same name is deleted and the media scanner is told, so the
        // caller can write fresh content at the returned path.
        if (FileUtils.isFile(filePath)) {
            FileUtils.delete(filePath)
            FileUtils.notifySystemToScan(filePath)
        }
        return "$dir/$fileName"
    }

}
