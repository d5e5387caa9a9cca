/*
 * Converts a ZFileBean into a RecodeFile by deriving its name without extension, its type from the
 * suffix, its sizes and its audio duration, and passing them all to RecodeFileUtil's insert.
 */
package cn.talvilio.recorder.utils

import android.content.Context
import android.text.TextUtils

import cn.talvilio.recorder.db.RecodeFileUtil
import cn.talvilio.recorder.entity.RecodeFile

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.ZFileHelp

object ZFileUtils {
    fun insertZFile(fileData: ZFileBean): RecodeFile {
        val filename = fileData.fileName
        val noExtName = FileUtils.getFileNameNoExtension(filename)
        val fileType = ZFileHelp.getFileTypeBySuffix(fileData.filePath)
        val savePath = fileData.filePath
        val fileLength = fileData.size
        var fileDuration = 0L
        var fileDurationLabel = ""
        // Duration is read only for a non-empty path; otherwise it stays 0 with an empty label.
        // The top activity serves as Context, so a null top activity makes the cast throw.
        if (!TextUtils.isEmpty(savePath)) {
            fileDuration = FileTools.getInstance()
                .getAudieDuration(ActivityUtils.getTopActivity() as Context, savePath)
            fileDurationLabel = FileTools.getInstance().formatTime(fileDuration)
        }

        // Both originaSize and size from the bean are passed, and the record returned by insert is
        // returned unchanged.
        val insertZFile = RecodeFileUtil.getInstance().insert(
            null, filename, noExtName,
            savePath, fileDuration, fileDurationLabel,
            fileData.originaSize, fileLength,
            fileType, false, "", false
        )

        return insertZFile
    }
}
