package com.daldero.library.ad.utils

import android.app.AlertDialog
import com.qq.e.comm.compliance.DownloadConfirmListener

/**
 * Asks the user before a GDT ad starts an app download; the SDK goes on only after a confirm.
 */
object DownloadConfirmHelper {
    @JvmField
    val DOWNLOAD_CONFIRM_LISTENER = DownloadConfirmListener { activity, _, _, callBack ->
        AlertDialog.Builder(activity)
            .setTitle("下载确认")
            .setMessage("是否下载该应用？")
            .setPositiveButton("下载") { _, _ -> callBack?.onConfirm() }
            .setNegativeButton("取消") { _, _ -> callBack?.onCancel() }
            .setOnCancelListener { callBack?.onCancel() }
            .show()
    }
}
