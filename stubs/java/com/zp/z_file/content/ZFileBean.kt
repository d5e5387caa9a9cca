// Stand-in for ZFileManager's com.zp.z_file.content.ZFileBean (not served): one file as the picker and the scan
// report it (defaults everywhere, so Gson can build it).
package com.zp.z_file.content

data class ZFileBean(
    var fileName: String = "",
    var filePath: String = "",
    var date: String = "",
    var size: String = "",
    var originaSize: Long = 0L
)
