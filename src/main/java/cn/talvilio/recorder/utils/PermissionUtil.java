/*
 * Requests the runtime permissions for audio recording, writing external storage and reading Wi-Fi
 * state, asking only for the ones not yet granted.
 */
package cn.talvilio.recorder.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import cn.talvilio.recorder.utils.record.GlobalConfig;

//权限处理
public class PermissionUtil {
    private static PermissionUtil instance = null;

    private String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE

    };
    public List<String> mPermissionList = new ArrayList<>();

    private PermissionUtil() {
    }

    public static PermissionUtil getInstance() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }

    public void checkPermissions(Activity activity) {
        // Before Android 6.0, permissions are granted at install time, so there is nothing to
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        // The public list is reused, so it is cleared to hold only the permissions this call finds
        // denied.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (!mPermissionList.isEmpty()) {//有未授予的权限时申请
            // The result arrives in the activity's onRequestPermissionsResult with the
            // GlobalConfig request code. Nothing is requested when every permission is already
            // granted.
            ActivityCompat.requestPermissions(activity, mPermissionList.toArray(new String[mPermissionList.size()]), GlobalConfig.FLAG_PERMISSIONS_REQUEST);
        }
    }
}
