/*
 * Turns a file handed over by another app into a local path and records it. getSystemFilePath
 * reads a VIEW intent and first copies the content behind its URI into a temp folder under the
 * app's external files directory. If that copy fails, it guesses a real storage path from the
 * URI's path instead. importExtras then takes such a path, measures size and audio duration
 * through FileTools, and inserts a row via RecodeFileUtil.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.talvilio.recorder.constant.DeviceInfo;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.utils.record.FileUtil;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileNotFoundException;

//外部导入工具类
public class ExtraImportUtils {

    private static ExtraImportUtils instance;

    private ExtraImportUtils() {

    }

    /**
     * Lazily creates one shared instance on the first call and returns it afterwards.
     */
    public static ExtraImportUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ExtraImportUtils();
        }
        return instance;
    }

    public RecodeFile importExtras(Activity activity, String pathStr, String content) {
        if (TextUtils.isEmpty(pathStr)) {
            return null;
        }
        // Takes the text after the last '/', e.g. "/sdcard/rec/a.m4a" gives "a.m4a"; with no '/'
        // the whole string is kept, since lastIndexOf returns -1 and -1 + 1 is 0.
        String name = pathStr.substring(pathStr.lastIndexOf("/") + 1);
        LogUtils.e("file--路径=" + pathStr);
        Long duration = 0L;
        // The byte count and its unit string such as "1.50KB", plus the duration in milliseconds
        // and its "mm:ss" form, are all stored with the new row.
        long fileSize = FileTools.getInstance().getFileSize(pathStr);
        String fileSizeStr = FileTools.getInstance().formatFileSize(fileSize);
        duration = FileTools.getInstance().getAudieDuration(activity, pathStr);
        String durationStr = "";
        if (duration != null) {
            durationStr = FileTools.getInstance().formatTime(duration);
        }

        //插入表中
        return RecodeFileUtil.getInstance().insert(null, name, name, pathStr, duration,
                durationStr, fileSize, fileSizeStr, content, false, "", false);
    }





    public String getSystemFilePath(Intent intent, Activity activity){
        if (intent == null) {
            return null;
        }
        String action = intent.getAction();
        // Only VIEW intents carry a file to import; any other action, or a missing data URI,
        // yields null.
        if (!Intent.ACTION_VIEW.equals(action)) {
            return null;
        }

        Uri URI = intent.getData();
        if (URI == null) {
            LogUtils.e("file---URI = null");
            return null;
        }
        LogUtils.e("file---URI = "+URI);
        // Percent escapes are decoded so the path can match real folder names, e.g. "%20" becomes
        // a space.
        String URIstr = URI.getEncodedPath();
        URIstr = Uri.decode(URIstr);
        LogUtils.e("file---URI str =" + URIstr);

        String filePath = ShareFileUtil.getFileRealPath(activity, URI);
        String deckFilePath = "";
        if (TextUtils.isEmpty(deckFilePath)) {
            // The copy is named after the last segment of the decoded path inside <external app
            // files>/temp/, and its absolute path is returned once the stream write succeeds. A
            // temp folder that can't be made, or a URI that can't be opened, returns null.
            String displayName = FileUtils.getFileName(URIstr);
            File newFile;
            try {
                String tempPath = PathUtils.getExternalAppFilesPath() + "/temp/";
                if (FileUtils.createOrExistsDir(tempPath)) {
                    newFile = new File(tempPath, displayName);
                    com.blankj.utilcode.util.LogUtils.a(newFile);
                    if (FileIOUtils.writeFileFromIS(newFile, activity.getContentResolver().openInputStream(URI))) {
                        com.blankj.utilcode.util.LogUtils.a(newFile.getAbsolutePath());
                        return newFile.getAbsolutePath();
                    }
                } else {
                    return null;
                }
            } catch (FileNotFoundException e) {
                return null;
            }
        }
        if (!TextUtils.isEmpty(deckFilePath)){
            return deckFilePath;
        }
        // Reached only when the copy write returns false; the real path resolved by ShareFileUtil
        // is preferred over the guesses below.
        if (!TextUtils.isEmpty(filePath)){
            return filePath;
        }
        // e.g. /external_files/<dir>/<file>.m4a
        if (URIstr.startsWith("/external")) {
            // A /external_files prefix is stripped or swapped for the primary storage root
            // depending on DeviceInfo.brand, e.g. "/external_files/Music/a.m4a" becomes
            // "/storage/emulated/0/Music/a.m4a". replace swaps every occurrence, not just the
            // prefix.
            if (URIstr.startsWith("/external_files")) {
                if (DeviceInfo.brand.contains("oppo")) {
                    deckFilePath = URIstr.replace("/external_files", "");
                } else if (DeviceInfo.brand.contains("xiaomi")) {
                    deckFilePath = URIstr.replace("/external_files", "/storage/emulated/0");
                }
            } else {
                deckFilePath = URIstr.replace("/external", "/storage/emulated/0");
            }

            if (FileUtil.checkFileExist(deckFilePath)) {
                return deckFilePath;
            } else {
                // If the mapped path doesn't exist, the bare file name is tried in a per-brand
                // download folder under /storage/emulated/999, and a toast asks the user to save
                // the file first if that fails too.
                String fileName = URIstr.substring(URIstr.lastIndexOf("/") + 1);
                if (DeviceInfo.brand.contains("oppo")) {
                    deckFilePath = "storage/emulated/999/Download/WeiXin/" + fileName;
                } else if (DeviceInfo.brand.contains("vivo")) {
                    deckFilePath = "/storage/emulated/999/Android/data/com.tencent.mm/MicroMsg/Download/" +
                            fileName;
                }
                if (FileUtil.checkFileExist(deckFilePath)) {
                    return deckFilePath;
                } else {
                    //微信自带地址
                    TipsUtil.getInstance().showToast(activity, "该路径不支持\n请先手动保存到手机！");
                }
            }
        } else if (URIstr.startsWith("/storage")) {
            // A path already under /storage is returned as it is when the file exists; every
            // unmatched case shows a toast and ends in null.
            if (FileUtil.checkFileExist(URIstr)) {
                return URIstr;
            } else {
                //提示请将文件放置在手机目录中
                TipsUtil.getInstance().showToast(activity, "该路径不支持\n请在手机文件夹中打开再尝试！");
            }


        } else {
            //提示请将文件放置在手机目录中
            TipsUtil.getInstance().showToast(activity, "该路径不支持\n请在手机文件夹中打开再尝试！");
        }
        return null;
    }


}
