// Stand-in for ZFileManager's com.zp.z_file.content top-level functions (not served).
package com.zp.z_file.content

import android.content.Context
import android.widget.Toast

private val zFileConfig = ZFileConfiguration()

fun getZFileConfig() = zFileConfig

fun Context.toast(msg: String) = Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
