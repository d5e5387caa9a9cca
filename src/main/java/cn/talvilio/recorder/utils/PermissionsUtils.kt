/*
 * Requests the all-files storage permission through XXPermissions and hands the grant or denial
 * result to the caller's callback.
 */
package cn.talvilio.recorder.utils

import android.content.Context

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionsUtils {

    //外部存储权限
    fun  permissionsSD(context: Context,callback:OnPermissionCallback){
        XXPermissions.with(context)
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(callback)
    }
}
