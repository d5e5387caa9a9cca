package cn.talvilio.recorder.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Java entry to {@link SharePathUtils}: a shareable Uri for a file of the app, and the path
 * behind a Uri.
 */
public class ShareFileUtil {

    /**
     * Shared under displayName (the file's extension is added when it has none); null on failure.
     */
    public static Uri getFileUri(Context context, File file, String displayName) {
        return SharePathUtils.INSTANCE.filePathToShareUri(context, file.getPath(), displayName);
    }

    /**
     * Shared under the file's own name; the content type is set on the share itself.
     */
    public static Uri getFileUri(Context context, String shareContentType, File file) {
        return SharePathUtils.INSTANCE.filePathToShareUri(context, file.getPath());
    }

    /**
     * The file path behind a file, content or document Uri; null when none is found.
     */
    public static String getFileRealPath(Context context, Uri uri) {
        File file = com.blankj.utilcode.util.UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
