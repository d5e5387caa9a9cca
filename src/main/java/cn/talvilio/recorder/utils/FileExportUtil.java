/*
 * Opens the system share chooser for a local file, using whichever activity was last passed to
 * getInstance.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class FileExportUtil {

    private static FileExportUtil instance;


    /**
     * Static and overwritten on every getInstance call, so shareFile uses the most recently
     * supplied activity for both its toast and its chooser.
     */
    private static Activity mContext;

    public static FileExportUtil getInstance(Activity activity) {
        if (instance == null) {
            instance = new FileExportUtil();
        }
        mContext = activity;
        return instance;
    }

    public void shareFile(String localFileName, String mimType, int flag) {
        if (TextUtils.isEmpty(localFileName)) {
            TipsUtil.getInstance().showToast(mContext, "无识别内容");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Only the "导出音频" value builds an intent; any other value does nothing. With flag 1 the
        // string is parsed as a URI as given instead of being wrapped as a file URI.
        switch (mimType) {
            case "导出音频":
                intent.setType("*/*");
                File cardFile = new File(localFileName);
                Uri contentUri = Uri.fromFile(cardFile);
                if (1 == flag) {
                    contentUri = Uri.parse(localFileName);
                }
                intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                mContext.startActivity(Intent.createChooser(intent, "导出文件"));
                break;

        }
    }

    private void UMShareUtil() {
    }
}
