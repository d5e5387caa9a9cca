// Stand-in for ZFileManager's com.zp.z_file.dsl (not served): zfile { config { } result { } } lists the files of
// the configured types found on storage in a dialog; a tap hands that file to result.
package com.zp.z_file.dsl

import android.app.Activity
import android.app.AlertDialog
import com.zp.z_file.async.ZFileStipulateAsync
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import com.zp.z_file.content.getZFileConfig

class ZFileDsl {
    internal var configBlock: (() -> ZFileConfiguration)? = null
    internal var resultBlock: ((MutableList<ZFileBean>?) -> Unit)? = null
}

fun ZFileDsl.config(block: () -> ZFileConfiguration) {
    configBlock = block
}

fun ZFileDsl.result(block: (MutableList<ZFileBean>?) -> Unit) {
    resultBlock = block
}

fun Activity.zfile(block: ZFileDsl.() -> Unit) {
    val dsl = ZFileDsl().apply(block)
    val config = dsl.configBlock?.invoke() ?: getZFileConfig()
    ZFileStipulateAsync(this) { found ->
        if (isFinishing) return@ZFileStipulateAsync
        val files = found ?: mutableListOf()
        val builder = AlertDialog.Builder(this).setTitle("选择文件").setNegativeButton(android.R.string.cancel, null)
        if (files.isEmpty()) builder.setMessage("没有找到文件")
        else builder.setItems(files.map { "${it.fileName}\n${it.date}  ${it.size}" }.toTypedArray()) { _, which ->
            dsl.resultBlock?.invoke(mutableListOf(files[which]))
        }
        builder.show()
    }.start(config.fileFilterArray ?: emptyArray())
}
