/*
 * Turns Uris, or Uri strings, into file system paths. Content Uris are resolved either through the
 * image library's UriUtil or by querying the MediaStore DATA column. Other Uris fall back to the
 * Uri's own path, the unchanged string, or ShareFileUtil. The only call between these methods is
 * from checkUri2 to getFilePathFromContentUri for content Uris.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.common.util.UriUtil;

import java.util.ArrayList;
import java.util.List;

public class UriUtils {

    public static String checkUri(Activity context, Uri uri) {
        try {
            // Any exception while resolving, and any non-content Uri, ends in uri.getPath().
            if (UriUtil.isLocalContentUri(uri)) {
                return UriUtil.getRealPathFromUri(context.getContentResolver(), uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }

    public static String checkUri2(Activity context, Uri uri) {
        // Content Uris go through the MediaStore query; all others are handed to ShareFileUtil.
        if (UriUtil.isLocalContentUri(uri)) {
            return getFilePathFromContentUri(uri, context);
        }
        return ShareFileUtil.getFileRealPath(context, uri);
    }

    /**
     * 将 uri 列表转换为文件路径列表
     *
     * @param context
     * @param uriLists
     */
    protected List<String> checkUri(Context context, List<String> uriLists) {
        // The output keeps the input order and size, one path per entry; non-content strings are
        // copied through as given.
        List<String> retFileLisy = new ArrayList<>();
        for (String path : uriLists) {
            Uri uri = Uri.parse(path);
            if (UriUtil.isLocalContentUri(uri)) {
                retFileLisy.add(UriUtil.getRealPathFromUri(context.getContentResolver(), uri));
            } else {
                retFileLisy.add(path);
            }
        }
        return retFileLisy;
    }

    public static String getFilePathFromContentUri(Uri uri, Activity activity) {
        String filePath = "";
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};

        // A null cursor leaves the result as the empty string.
        Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (null != cursor) {
            try {
                // If the cursor is empty or lacks the DATA column, getString throws, the error is
                // logged and "" is returned. The finally block closes the cursor on every path.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
            } catch (Exception e) {
                LogUtils.e("转换地址error" + e);
            } finally {
                cursor.close();
            }
        }
        return filePath;
    }
}
