package com.melretia.onlinelibrary.Utils;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface DurationCallback {
        void duration(String durationMs);
    }

    /**
     * Reads the duration of a local file or a remote video off the main thread and hands it, in
     * milliseconds as decimal text ("" when it can't be read), to the callback on the main thread.
     */
    public static void getPlayTime(String pathOrUrl, DurationCallback callback) {
        EXECUTOR.execute(() -> {
            String duration = "";
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (pathOrUrl.startsWith("http")) {
                    retriever.setDataSource(pathOrUrl, new HashMap<>());
                } else {
                    retriever.setDataSource(pathOrUrl);
                }
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (value != null) {
                    duration = value;
                }
            } catch (Exception e) {
                LogUtils.e("getPlayTime failed: " + pathOrUrl + " " + e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            String result = duration;
            MAIN.post(() -> callback.duration(result));
        });
    }
}
