// Stand-in for ZFileManager's com.zp.z_file.util.ZFileHelp (not served).
package com.zp.z_file.util

import java.io.File

object ZFileHelp {
    /** The file's suffix in lower case ("mp3"), empty when it has none. */
    fun getFileTypeBySuffix(filePath: String) = File(filePath).extension.lowercase()
}
