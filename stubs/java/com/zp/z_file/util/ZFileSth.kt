// Stand-in for ZFileManager's com.zp.z_file.util.ZFileSth (not served): the file operations behind copy, cut and
// extract. outPath is the target folder; each returns false when the target already exists or the work fails.
package com.zp.z_file.util

import android.content.Context
import java.io.File
import java.util.zip.ZipFile

internal object ZFileSth {

    fun copyFile(filePath: String, outPath: String, context: Context): Boolean = try {
        val target = File(outPath, File(filePath).name)
        !target.exists() && File(filePath).copyRecursively(target)
    } catch (e: Exception) {
        false
    }

    fun cutFile(filePath: String, outPath: String, context: Context): Boolean =
        copyFile(filePath, outPath, context) && File(filePath).deleteRecursively()

    /** Unpacks the zip archive filePath into outPath. */
    fun extractFile(filePath: String, outPath: String, context: Context): Boolean = try {
        ZipFile(filePath).use { zip ->
            for (entry in zip.entries()) {
                val out = File(outPath, entry.name)
                if (entry.isDirectory) out.mkdirs()
                else {
                    out.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input -> out.outputStream().use { input.copyTo(it) } }
                }
            }
        }
        true
    } catch (e: Exception) {
        false
    }
}
