/*
 * Turns a file in app-private storage into a Uri that other apps can open, choosing the mechanism
 * by Android version. From Android 10 on, filePathToShareUri asks getFileShareUri to insert a
 * MediaStore entry under a timestamped Downloads subfolder, then copies the bytes into it through
 * copySandFileToExternalUri. On Android 7 to 9 it returns a FileProvider Uri for the original
 * file, and below that a plain file Uri. Each call to getFileShareUri goes through getShareDir,
 * which first empties the shared temp folder if it exists.
 */
package cn.talvilio.recorder.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * 分享文件 Uri 工具类
 */
object SharePathUtils {


    /**
     * Relative path under the public Downloads directory, the form MediaStore RELATIVE_PATH takes;
     * getShareDir appends a timestamp folder to it.
     */
    val SHARE_URI_PATH =
        Environment.DIRECTORY_DOWNLOADS + "/" + "cn.talvilio.recorder" + "/share_uri" + "/temp"

    /**
     * Empties the absolute temp folder left by earlier shares, then returns a new relative path
     * one level below SHARE_URI_PATH, named by the current time in milliseconds, e.g.
     * SHARE_URI_PATH + "/<millis>", so each share gets its own folder name.
     */
    private fun getShareDir(): String {
        val path = PathUtils.getExternalDownloadsPath() + "/" + "cn.talvilio.recorder" + "/share_uri" + "/temp"

        // 如果已经存在则清空
        if (FileUtils.isDir(path)) {
            // Only the folder's contents are deleted; the media scanner is then notified of the
            // path so its index can reflect the removal.
            FileUtils.deleteAllInDir(path)
            FileUtils.notifySystemToScan(path)
        }
        // The returned value is relative, not the absolute path cleared above; callers use it as a
        // subfolder name.
        val newPath = SHARE_URI_PATH + "/" + System.currentTimeMillis()

        return newPath
    }

    /**
     * 创建应用外部共享文件夹中文件的uri
     */
    fun getFileShareUri(context: Context, filePath: String): Uri? {
        val fileName = FileUtils.getFileName(filePath)
        // Below Android 10 the relative share path is passed as the type argument of
        // getExternalFilesDirs, so the Uri points into the app's own external files area; it only
        // names a file, and nothing is written to it here.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android 10 以下直接返回文件uri
            val parentDirPath = ContextCompat.getExternalFilesDirs(context, getShareDir())[0]
            Uri.fromFile(File("$parentDirPath${File.separator}${fileName}"))
        } else {
            // Android 10 创建应用外部共享的公有文件夹
            val contentValues = ContentValues()
            // Inserting a MediaStore row with a display name and relative path yields a content
            // Uri the app can write to; a null result from insert makes filePathToShareUri return
            // null.
            contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Files.FileColumns.RELATIVE_PATH, getShareDir())
            val outputStream = context.contentResolver
            outputStream.insert(MediaStore.Files.getContentUri("external"), contentValues)
        }
    }

    /**
     * 通过输入流和输出流将 [filePath] 沙盒文件 copy 到 [externalUri] 关联的文件中
     */
    fun copySandFileToExternalUri(
        context: Context, filePath: String?, externalUri: Uri?
    ): Boolean {
        val contentResolver = context.contentResolver
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        var isSuccess = true
        try {
            // A null externalUri throws here and, like any other failure below, is caught and
            // reported as false.
            outputStream = contentResolver.openOutputStream(externalUri!!)
            val targetFile = File(filePath)
            // If the source file is missing, nothing is copied, the target stays empty, and the
            // method still returns true.
            if (targetFile.exists()) {
                inputStream = FileInputStream(targetFile)
                // Copies in 1 KB chunks, flushing after each write, until read returns -1 at end
                // of file.
                val buffer = ByteArray(1024)
                var byteCount = 0
                while (inputStream.read(buffer).also { byteCount = it } != -1) {
                    outputStream!!.write(buffer, 0, byteCount)
                    outputStream.flush()
                }
            }
        } catch (exception: Exception) {
            LogUtils.e("copy SandFile To ExternalUri. e = $exception")
            isSuccess = false
        } catch (throwable: Throwable) {
            // Throwables that are not Exceptions also yield false, but without logging.
            isSuccess = false
        } finally {
            // If closing the output stream throws, the input stream is not closed and the failure
            // is only logged; the return value is unaffected.
            try {
                outputStream?.close()
                inputStream?.close()
                LogUtils.e(" input stream and output stream close successful.")
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(" input stream and output stream close fail. e = $e")
            }
        }

        return isSuccess
    }


    /**
     * 将存储在沙盒中的文件（路径为[filePath]，文件名取自路径） 转换成共享文件Uri
     */
    fun filePathToShareUri(context: Context, filePath: String): Uri? {
        val fileName = FileUtils.getFileName(filePath)
        return filePathToShareUri(context, filePath, fileName)
    }

    /**
     * 将存储在沙盒中的文件（路径为[filePath]，分享文件名为 [shareFileName]） 转换成共享文件Uri
     */
    fun filePathToShareUri(context: Context, filePath: String, shareFileName: String): Uri? {
        val shareFileSuffix = FileUtils.getFileExtension(shareFileName)
        // If the share name has no extension, the source's extension is appended: "memo" with
        // filePath "/x/rec.m4a" gives "memo.m4a", while "memo.wav" stays as given.
        val fileNameWithExt =
            if (shareFileSuffix.isEmpty())
                shareFileName + "." + FileUtils.getFileExtension(filePath)
            else shareFileName
        // The Uri is created on every version, so the temp folder is cleared even below Android
        // 10, where the result only serves for this null check.
        val externalUri = getFileShareUri(context, fileNameWithExt) ?: return null
        // Android 10 and later copy into the MediaStore entry; Android 7 to 9 share the original
        // file through FileProvider with authority packageName + ".fileProvider", which has to
        // match a provider declared by the app; older versions use a file Uri directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The MediaStore Uri is returned only after a successful copy; otherwise control falls
            // through to null.
            if (copySandFileToExternalUri(context, filePath, externalUri)) {
                return externalUri
            }
        } else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ){
            // Android 7 - Android 10
            return FileProvider.getUriForFile(context, context.packageName +".fileProvider",  File(filePath) )
        } else {
            return Uri.fromFile(File(filePath))
        }
        return null
    }
}
