/*
 * Builds lists of Audio entries from two sources: MediaStore queries over external storage, and a
 * recursive disk walk that initScanner starts. getList, getPhoneFile and getDingtalkFile each run
 * their own query and pass the cursor to dealSource, which maps every row and then closes the
 * cursor. getQQFile and getWechatFile first check audioList. When it is null they read the lazily
 * created shared mCursor through dealSourceOther. Otherwise they move matching entries out of the
 * scanned list, so initScanner must run first for the scan to be used.
 */
package cn.talvilio.recorder.audio;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.talvilio.recorder.constant.DeviceInfo;
import cn.talvilio.recorder.utils.FileTools;
import cn.talvilio.recorder.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioProvider implements AbstructProvider {
    private Context context;
    /**
     * Root of external storage, fixed in the constructor; initScanner walks everything under it.
     */
    private String PATH;
    /**
     * checkFile compares these with equals, so case must match: "a.MP3" is skipped.
     */
    private String[] audioSuffixes = {".mp3", ".wav", ".flac", ".aac", ".ape"};
    /**
     * Null until initScanner fills it; while null, getQQFile and getWechatFile fall back to
     * MediaStore. getAudioList(arg1, arg2) removes what it returns, so the list shrinks across
     * calls.
     */
    private List<Audio> audioList = null;
    /**
     * Loop bound that getAudioList keeps in step with audioList as it removes entries.
     */
    private int audioListSize = 0;

    /**
     * Excludes image and video rows; callers either add their own MIME filter or rely on
     * dealSourceOther to keep only audio types.
     */
    String mSelection = MediaStore.Files.FileColumns.MEDIA_TYPE + "!=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE +
            " AND " + MediaStore.Files.FileColumns.MEDIA_TYPE + "!=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    /**
     * Created on first use by getQQFile or getWechatFile and shared by both; dealSourceOther
     * closes it at the end of its pass.
     */
    Cursor mCursor = null;

    /**
     * Path substrings used as plain contains() filters in getAudioList and dealSourceOther;
     * getPhoneFile and getDingtalkFile wrap the same texts in % to use them as LIKE patterns.
     */
    String argsQQ = "com.tencent.mobileqq";
    String argsQQ2 = "com.tencent.tim";
    String argsWechat = "WeiXin";
    String argsWechat2 = "com.tencent.mm";
    String argsDingtalk = "DingTalk";
    String argsDingtalk2 = "com.alibaba.android.rimet";

    public AudioProvider(Context context) {
        this.context = context;
        PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    }
    @Override
    public List<Audio> getList() {
        // A null context yields null rather than an empty list, so callers must check for it.
        if (context == null) { return null; }
        //音频
        ContentResolver resolver = context.getContentResolver();
        // Rows come sorted by MIME type. dealSource closes this cursor.
        Cursor cursor = resolver.query(MediaStore.Files.getContentUri("external"), null,
                mSelection + " AND " + MediaStore.Files.FileColumns.MIME_TYPE + " LIKE 'audio%'", null,
                MediaStore.Files.FileColumns.MIME_TYPE + " ASC");
        return dealSource(cursor);
    }

    @Override
    public List<Audio> getPhoneFile() {
        if (context == null) { return null; }
        String args[] = {"%com.tencent.mobileqq%", "%com.tencent.tim%", "%WeiXin%", "%com.tencent.mm%", "%DingTalk%", "%com.alibaba.android.rimet%"};
        // Each of the six '?' binds one args pattern in order, so a row is kept only when its DATA
        // path contains none of the six substrings; no sort order is given.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Audio.Media.DATA + " not like? and " +
                MediaStore.Audio.Media.DATA + " not like? and " +
                MediaStore.Audio.Media.DATA + " not like? and " +
                MediaStore.Audio.Media.DATA + " not like? and " +
                MediaStore.Audio.Media.DATA + " not like? and " +
                MediaStore.Audio.Media.DATA + " not like?", args, null);
        return dealSource(cursor);
    }

    @Override
    public List<Audio> getQQFile() {
        if (context == null) { return null; }
        // audioList is null when initScanner was not called, took the brand branch, or found
        // storage unmounted; in those cases MediaStore is read instead of the scan.
        if (audioList == null){
            if (mCursor == null) {
                ContentResolver resolver = context.getContentResolver();
                mCursor = resolver.query(MediaStore.Files.getContentUri("external"), null, mSelection, null,
                        MediaStore.Files.FileColumns.MIME_TYPE + " ASC");
            }
            return dealSourceOther(mCursor, argsQQ, argsQQ2);
        }
        // Moves matches out of audioList, so a path that contains both this pair and another
        // method's pair goes to whichever method runs first.
        return getAudioList(argsQQ, argsQQ2);
    }

    @Override
    public List<Audio> getWechatFile() {
        if (context == null) { return null; }
        if (audioList == null){
            if (mCursor == null) {
                ContentResolver resolver = context.getContentResolver();
                mCursor = resolver.query(MediaStore.Files.getContentUri("external"), null, mSelection, null,
                        MediaStore.Files.FileColumns.MIME_TYPE + " ASC");
            }
            return dealSourceOther(mCursor, argsWechat, argsWechat2);
        }
        return getAudioList(argsWechat, argsWechat2);
    }

    @Override
    public List<Audio> getDingtalkFile() {
        if (context == null) { return null; }
        String args[] = {"%DingTalk%", "%com.alibaba.android.rimet%"};
        // The opposite of getPhoneFile: keeps rows whose path contains either of the two
        // substrings.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Audio.Media.DATA + " like? or " + MediaStore.Audio.Media.DATA + " like?", args, null);
        return dealSource(cursor);
    }

    /**
     * Walks depth-first from path and appends each matching audio file to audioList. audioList
     * must already be non-null, which initScanner ensures before calling.
     */
    private void checkFile(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null for directories it cannot list; those are skipped instead of
            // ending the walk.
            if (files != null) {
                for (int i = 0; i < files.length; i++) {

                    checkFile(files[i].getAbsolutePath());

                }
            }
        } else if (file.isFile()) {

            //判断后缀名是否是我们想要的后缀
            int i = file.getName().lastIndexOf(".");
            // The suffix starts at the last dot, so "rec.v2.mp3" gives ".mp3". A name without a
            // dot gives -1 and is skipped.
            if (i > -1 && i < file.getName().length()) {
                String type = file.getName().substring(i);
                if (type.equals(audioSuffixes[0]) || type.equals(audioSuffixes[1])||  type.equals(audioSuffixes[2]) || type.equals(audioSuffixes[3]) || type.equals(audioSuffixes[4])) {
                    String name = file.getName();
                    String filepath = file.getPath();
                    // Duration comes from FileTools reading the file itself, because scanned files
                    // have no MediaStore row here.
                    long duration = FileTools.getInstance().getAudieDuration(context, filepath);
                    if (duration <= 1000) {
                        //过滤时长小于等于1秒的文件
                        return;
                    }
                    String mthumTime = FileTools.getInstance().formatTime(duration);
                    // Scanned entries carry id 0 and empty album, artist and MIME fields, unlike
                    // entries built from MediaStore.
                    Audio audio = new Audio(0, name, "", "",
                            filepath, name, "",
                            duration, mthumTime, type,
                            FileTools.getInstance().getFileSize(new File(filepath)));//根据完整文件名获取SIZE
                    audioList.add(audio);
                }
            }
        }
    }

    /**
     * Splits audioList: entries whose path contains arg1 or arg2 go into a new list and are
     * removed from audioList. Example: with [a(match), b, c(match)], i=0 removes a, size becomes 2
     * and i returns to 0; b stays; i=1 removes c. The result is [a, c] and audioList is left as
     * [b].
     */
    private List<Audio> getAudioList(String arg1, String arg2) {
        if (audioList == null) { return null; }
        List<Audio> audioLists = new ArrayList<Audio>();
        audioListSize = audioList.size();
        LogUtils.e("获取到--【路径】audioListSize=" + audioListSize);
        if (audioListSize > 0) {
            for (int i = 0; i < audioListSize; i++) {
                String path = audioList.get(i).getPath();
                LogUtils.e("获取到--【路径】" + path);
                if (!path.contains(arg1) && !path.contains(arg2)) {
                } else {
                    audioLists.add(audioList.get(i));
                    if (audioList.size() > i) {
                        audioList.remove(i);
                    }
                    audioListSize--;
                    // 移除后下一个元素前移到当前位置
                    i--;
                }
            }
        }
        return audioLists;
    }

    /**
     * Returns the scanned entries whose path contains none of the six args substrings, without
     * removing anything.
     */
    private List<Audio> getAudioList() {
        if (audioList == null) { return null; }
        List<Audio> audioLists = new ArrayList<Audio>();
        audioListSize = audioList.size();
        if (audioListSize > 0) {
            for (int i = 0; i < audioListSize; i++) {
                String path = audioList.get(i).getPath();
                if (path.contains(argsQQ) || path.contains(argsQQ2) || path.contains(argsWechat) ||
                        path.contains(argsWechat2) || path.contains(argsDingtalk) || path.contains(argsDingtalk2)) {
                } else {
                    LogUtils.e("获取到--【路径】" + path);
                    audioLists.add(audioList.get(i));
                }
            }
        }
        return audioLists;
    }

    @Override
    public void initScanner() {
        LogUtils.e("获取到--【路径】DeviceInfo.phoneNmae=" + DeviceInfo.brand);
        // On this brand prefix no disk scan is done and audioList is reset to null, so later
        // lookups go through MediaStore.
        if (DeviceInfo.brand.startsWith("vivo")) {
            audioList = null;
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // A fresh list each time, so calling again rescans rather than appending
                // duplicates; the walk runs synchronously on the calling thread.
                audioList = new ArrayList<Audio>();
                checkFile(PATH);
            } else {
                // When storage is not mounted, audioList keeps its previous value.
                LogUtils.e("获取到--【路径】SD卡不存在");
            }
        }
    }

    @Override
    public void closeCursor() {
        // Only closes the cursor; mCursor keeps its reference.
        if (mCursor != null) {
            mCursor.close();
        }
    }

    //处理数据
    private List<Audio> dealSourceOther(Cursor cursor, String arg1, String arg2) {
        // Returns null for a null, empty or closed cursor, so in those cases callers get null
        // rather than an empty list.
        if (cursor == null) {
            return null;
        }
        if(cursor.getCount() <= 0) {
            return null;
        }
        if (cursor.isClosed()) {
            return null;
        }
        List<Audio> stringSet = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                if (TextUtils.isEmpty(mimeType) || !mimeType.startsWith("audio")) {
                    continue;
                }
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                LogUtils.d("扫描到的 mimeType ttt =" + mimeType + "【index】" + cursor.getPosition() + "【路径】" + path);
                // Keeps only rows under either path substring, and then only MIME types containing
                // one of the listed tokens; "audio/mpeg" passes through "mpeg".
                if (path.contains(arg1) || path.contains(arg2)) {
                    boolean isSupport = mimeType.contains("mp3") || mimeType.contains("wav") || mimeType.contains("flac") ||
                            mimeType.contains("mpeg") || mimeType.contains("m4a") || mimeType.contains("aac") || mimeType.contains("ape");
                    if(isSupport) {
                        LogUtils.d("扫描到的 mimeType ttt =" + mimeType + "【名称】" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)) +
                                "【显示名称】" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)) + "【路径】" + path + "【时长1】"
                                + cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)) + "【时长2】" + FileTools.getInstance().getAudieDuration(context, path));
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                        // DURATION is read as an int and widened. A zero falls back to FileTools,
                        // and the row is dropped if that also gives zero.
                        long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION));
                        if (0L == duration) {
                            duration = FileTools.getInstance().getAudieDuration(context, path);
                            if (0L == duration) {
                                continue;
                            }
                        }

                        String timeTHum = FileTools.getInstance().formatTime(duration);
                        String display_name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                        // The type comes from the display name when there is one, otherwise from
                        // the full path.
                        String typeName = TextUtils.isEmpty(display_name) ? FileTools.getInstance().getFormatName(path) :
                                FileTools.getInstance().getFormatName(display_name);
                        LogUtils.d("扫描到的 mimeType =" + mimeType + "|displayName=" + display_name + "|titile =" + name + "|duration="
                                + duration + "size=" + size + "|path=" + path);
                        // album and artist are fixed literals here, not column values.
                        Audio audio = new Audio(id, name, "album", "artist", path, display_name, mimeType, duration, timeTHum,
                                typeName, size);
                        stringSet.add(audio);
                    }
                }
            }
            //释放查询结果并游标返回起始位置，以免影响下一次查询结果
            cursor.moveToFirst();
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor it was given, including the shared mCursor, so that cursor is read
            // through at most once.
            if (cursor != null) {
                cursor.close();
            }
        }
        // If an exception was caught, the rows built before it are still returned.
        return stringSet;
    }

    /**
     * Maps every row of an audio cursor to an Audio using MediaStore.Audio.Media columns, then
     * closes the cursor. An empty cursor gives an empty list; a null or closed one gives null.
     */
    private List<Audio> dealSource(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        if (cursor.isClosed()) {
            return null;
        }
        List<Audio> stringSet = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                String display_name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                String mime_type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
                long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                // Unlike dealSourceOther, a row is kept with zero duration when the fallback also
                // returns zero.
                if (0L == duration) {
                    duration = FileTools.getInstance().getAudieDuration(context, path);
                }
                String timeTHum = FileTools.getInstance().formatTime(duration);
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                String type_name = FileTools.getInstance().getFormatName(display_name);
                Audio audio = new Audio(id, title, album, artist, path, display_name, mime_type, duration, timeTHum,
                        type_name, size);
                stringSet.add(audio);
            }
        } catch (Exception e) {
            // Any failure, such as a missing column, ends the loop; the rows mapped so far are
            // kept.
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return stringSet;
    }
}
