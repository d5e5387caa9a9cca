/*
 * Queries MediaStore's external video table for title, display name, file path and duration,
 * sorted by date added descending, and builds one Video per row.
 */
package cn.talvilio.recorder.video;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's videos from MediaStore, newest first; never returns null.
 */
public class VideoProvider {
    private final Context context;

    public VideoProvider(Context context) {
        this.context = context;
    }

    public List<Video> getList() {
        List<Video> list = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        try (Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // A null cursor skips the loop and leaves the list empty. Indexes 0-3 follow the order
            // of the columns array.
            while (c != null && c.moveToNext()) {
                list.add(new Video(c.getString(0), c.getString(1), c.getString(2), c.getLong(3)));
            }
        } catch (Exception e) {
            // Any exception is only logged, so callers get the rows read before it, possibly none.
            e.printStackTrace();
        }
        return list;
    }
}
