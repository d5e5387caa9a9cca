/*
 * Runs one file operation chosen by type. Afterwards, on the UI thread, it dismisses the progress
 * dialog, shows msg with a success or failure suffix as a toast, and passes the result to block.
 */
package com.zp.z_file.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.zp.z_file.content.toast
import java.io.File

internal class ZFileSthCallFileByTypeLambda(
    private val activity: Activity,
    private val dialog: Dialog,
    private val msg: String,//操作类型前缀提示
    private val type: Int,//操作类型
    private val filePath: String,//源文件路径
    private val outPath: String,//目标文件夹路径
    private val context: Context,
    private val block: (status: Boolean) -> Unit //操作完成后回调结果
) : () -> Unit {
    override fun invoke() {
        var isSuccess = false
        when (type) {
            //复制
            8193 -> {
                isSuccess = ZFileSth.copyFile(filePath, outPath, context)
            }
            //剪切
            8194 -> {
                isSuccess = ZFileSth.cutFile(filePath, outPath, context)
            }
            //删除
            8195 -> {
                // Deletion ignores outPath and context and acts only on filePath.
                isSuccess = File(filePath).delete()
            }
            //解压
            else -> {
                // Any type other than the three above falls through to extraction.
                isSuccess = ZFileSth.extractFile(filePath, outPath, context)
            }
        }
        // The dismissal, the toast and the callback are posted so they run on the UI thread even
        // when invoke runs on another thread.
        activity.runOnUiThread {
            dialog.dismiss()
            //提示
            activity.toast(msg + if (isSuccess) "成功" else "失败或已存在相同文件")
            block.invoke(isSuccess)
        }
    }
}
