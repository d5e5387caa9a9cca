// Stand-in for ZFileManager's com.zp.z_file.async.ZFileStipulateAsync (not served): on a background thread,
// lists the non-empty files on external storage whose suffix is one of those given (all files when none are
// given), newest first, and hands the list to block on the main thread (null when storage can't be read).
package com.zp.z_file.async

import android.content.Context
import android.os.Environment
import android.os.Handler
import com.zp.z_file.content.ZFileBean
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread

class ZFileStipulateAsync(private val context: Context, private val block: (MutableList<ZFileBean>?) -> Unit) {

    fun start(filterArray: Array<String>) {
        val suffixes = filterArray.map { it.lowercase() }
        val main = Handler(context.mainLooper)
        thread {
            val list = try {
                Environment.getExternalStorageDirectory().walkTopDown()
                    .onEnter { !it.name.startsWith(".") }
                    .filter { it.isFile && it.length() > 0 && (suffixes.isEmpty() || it.extension.lowercase() in suffixes) }
                    .sortedByDescending { it.lastModified() }
                    .map { bean(it) }
                    .toMutableList()
            } catch (e: Exception) {
                null
            }
            main.post { block(list) }
        }
    }

    private fun bean(file: File) = ZFileBean(
        file.name, file.path,
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(file.lastModified())),
        sizeText(file.length()), file.length()
    )

    private fun sizeText(bytes: Long): String = when {
        bytes < 1024 -> "$bytes B"
        bytes < 1024 * 1024 -> String.format(Locale.US, "%.2f KB", bytes / 1024.0)
        bytes < 1024 * 1024 * 1024 -> String.format(Locale.US, "%.2f MB", bytes / 1048576.0)
        else -> String.format(Locale.US, "%.2f GB", bytes / 1073741824.0)
    }
}
