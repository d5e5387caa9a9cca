/*
 * Streams an HTTP response body into a file and reports progress and the result through
 * OnDownloadListener. The first download overload enqueues an asynchronous OkHttp GET and writes
 * the file inside its callback. The listener is therefore called on OkHttp's background thread,
 * not the main thread. The second overload writes a ResponseBody the caller already has,
 * synchronously, on the caller's thread. Both create the target directory when it is missing and
 * overwrite any existing file with the same name.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载工具类
 */
public class DownloadUtil
{
    /**
     * Lazily created shared instance. Because the constructor is public, separate instances with
     * their own clients can also be made.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get()
    {
        if (downloadUtil == null)
        {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public DownloadUtil()
    {
        // Each instance owns its own OkHttpClient.
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url              下载连接
     * @param destFileDir      下载的目录
     * @param destFileName     下载的文件名
     * @param onDownloadListener 下载监听
     */
    public void download(final Context context, final String url, final String destFileDir, final String destFileName, final OnDownloadListener onDownloadListener)
    {
        // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse, and that
        // happens on the caller's thread before anything is enqueued.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                // A failure without any response reaches the listener directly, and no directory
                // or file is created.
                onDownloadListener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len = 0;
                FileOutputStream fos = null;

                File file = new File(destFileDir);
                if (!file.exists())
                {
                    // Missing parent directories are created before the file is opened, even when
                    // the response later turns out to be unsuccessful.
                    file.mkdirs();
                }
                File file2 = new File(file, destFileName);

                try
                {
                    if (!response.isSuccessful())
                    {
                        response.close();
                        // The listener receives the status code as a message, for example "HTTP
                        // 404". No file has been opened yet, so there is nothing to remove.
                        onDownloadListener.onDownloadFailed(new IOException("HTTP " + response.code()));
                        return;
                    }
                    is = response.body().byteStream();
                    // The body is written only for a successful HTTP status code.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file2);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1)
                    {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Float division avoids integer truncation to 0. For example, 2048 of 8192
                        // bytes gives 0.25 × 100 = 25, and the full body gives 100.
                        int progress = (int) (sum * 1.0f / total * 100);
                        //下载中
                        onDownloadListener.onDownloading(progress);
                    }
                    // Success is reported only after the whole body has been read and flushed. The
                    // streams are closed in finally, after onDownloadSuccess returns.
                    fos.flush();
                    //下载完成
                    onDownloadListener.onDownloadSuccess(file2);
                } catch (Exception e)
                {
                    // Read or write errors here are logged and reported to the listener, and the
                    // partly written file is removed.
                    LogUtils.e("tag-- 下载失败：" + e.getMessage());
                    file2.delete();
                    onDownloadListener.onDownloadFailed(e);
                } finally
                {
                    try
                    {
                        // Errors while closing are ignored and never reach the listener.
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e)
                    {

                    }
                }
            }
        });
    }


    /**
     * A null body returns without any listener call. Unlike the asynchronous overload, a failure
     * here reports the exception but leaves any partly written file in place.
     */
    public void download(ResponseBody responseBody, final String destFileDir, final String destFileName, final OnDownloadListener onDownloadListener)
    {
        if (responseBody == null)
        {
            return;
        }
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        File file = new File(destFileDir);
        if (!file.exists())
        {
            file.mkdirs();
        }
        final File file2 = new File(file, destFileName);
        try
        {
            is = responseBody.byteStream();
            long total = responseBody.contentLength();
            fos = new FileOutputStream(file2);
            long sum = 0;
            while ((len = is.read(buf)) != -1)
            {
                fos.write(buf, 0, len);
                sum += len;
                // Progress uses the same formula as the asynchronous overload, with a 2048-byte
                // buffer instead of 4096.
                int progress = (int) (sum * 1.0f / total * 100);
                onDownloadListener.onDownloading(progress);
            }
            fos.flush();
            onDownloadListener.onDownloadSuccess(file2);
        } catch (Exception e)
        {
            onDownloadListener.onDownloadFailed(e);
        } finally
        {
            try
            {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e)
            {
                // A close failure is only logged, since the listener has already been told the result.
                LogUtils.e("tag-- 关闭流失败：" + e.getMessage());
            }
        }

    }


    /**
     * onDownloading can be called many times per download, once for each buffer read, with a value
     * that rises as bytes accumulate. Each download ends with either onDownloadSuccess or
     * onDownloadFailed once the writing has started.
     */
    public interface OnDownloadListener
    {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }


}
