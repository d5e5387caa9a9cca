/*
 * Starts a download through DownloadUtil and moves each of its callbacks onto the main thread, so
 * the listener may touch views.
 */
package cn.talvilio.recorder.utils.download;

import android.os.Handler;
import android.os.Looper;

import cn.talvilio.recorder.utils.DownloadUtil;

import java.io.File;

/**
 * Downloads a file with {@link DownloadUtil} and reports on the main thread.
 */
public class DownloadManager {
    /**
     * Bound to the main looper; every listener call is posted to it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void download(String url, String dirPath, String fileName, OnDownloadListener listener) {
        DownloadUtil.get().download(null, url, dirPath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                MAIN.post(() -> listener.onSuccess(file));
            }

            @Override
            public void onDownloading(int progress) {
                MAIN.post(() -> listener.onProgress(progress));
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // The exception is dropped, so the listener only learns that the download failed.
                MAIN.post(listener::onFail);
            }
        });
    }

    public interface OnDownloadListener {
        void onSuccess(File file);

        void onProgress(int progress);

        void onFail();
    }
}
