// Stand-in for ZFileManager's com.zp.z_file.content.ZFileConfiguration (not served): the picker's settings; the
// stand-in picker lists one kind of file (fileFilterArray) and picks one.
package com.zp.z_file.content

class ZFileConfiguration {
    var boxStyle = 0
    var maxLength = 1
    var maxSize = 0
    var needTwiceClick = false
    var clickAndAutoSelected = true
    /** The suffixes the picker lists; null lists every file. */
    var fileFilterArray: Array<String>? = null
    var titleGravity = 0
    var maxLengthStr = ""
    var authority = ""
}
