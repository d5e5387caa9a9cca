/*
 * Shows a bottom progress sheet while it posts a file and an engine type as multipart form data to
 * a fixed server address. ProgressBody streams the file in 8 KB chunks and, after each chunk,
 * posts the new percentage to the main thread. The HTTP callbacks run on OkHttp's threads and
 * parse the JSON reply. Every result goes through finish, which dismisses the sheet on the main
 * looper before calling exactly one method on the callback. A missing file is reported the same
 * way without any request.
 */
package cn.talvilio.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.databinding.UploadProgressbarBinding;
import cn.talvilio.recorder.engine.callback.UploadResultCallback;
import cn.talvilio.recorder.utils.HttpHeaderUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Bottom sheet that uploads an audio file for recognition and shows the upload progress. The
 * server answers {code, message, data:{fileId}}; the file id is then queried with
 * AudioRecognizeEngine by the caller. It closes itself before reporting, on the main thread.
 */
public class DialogBottomUpload extends Dialog {
    private static final String UPLOAD_URL = "http://app-server.example/api/recorder/upload";
    /**
     * One client shared by all instances; a stalled read or write longer than 60 s, or a connect
     * longer than 15 s, ends up in onFailure as a timeout.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).build();
    private final UploadProgressbarBinding binding;
    /**
     * Bound to the main looper so progress and results touch views on the UI thread even though
     * OkHttp calls back on its own threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param tips text shown beside the percentage; null shows the default
     */
    public DialogBottomUpload(Context context, String tips) {
        super(context, R.style.Dialog_bottom);
        binding = UploadProgressbarBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Anchors the sheet to the bottom, full width, sized to its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so only finish closes it once a result is in.
        setCancelable(false);
        binding.springProgress.setText(tips == null ? "正在上传音频" : tips);
        // Progress runs 0 to 100, matching the percentage ProgressBody computes.
        binding.springProgress.setMaxCount(100);
    }

    public void startUpload(String filePath, String engineType, UploadResultCallback cb) {
        File file = filePath == null ? null : new File(filePath);
        // A null path, a missing path or a directory all end here with a failure before any
        // request is built.
        if (file == null || !file.isFile()) {
            finish(() -> cb.failure("文件不存在"));
            return;
        }
        // Resets the bar so a reused dialog starts from 0.
        binding.springProgress.setCurrentCount(0);
        // A null engineType is sent as an empty form field instead of being left out.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("engineType", engineType == null ? "" : engineType)
                .addFormDataPart("file", file.getName(), new ProgressBody(file))
                .build();
        Headers.Builder headers = new Headers.Builder();
        for (Map.Entry<String, String> h : HttpHeaderUtils.getHeadersByDefault(getContext(), null).entrySet()) {
            // Entries with null values are skipped; addUnsafeNonAscii lets header values contain
            // non-ASCII characters.
            if (h.getValue() != null) headers.addUnsafeNonAscii(h.getKey(), h.getValue());
        }
        Request request = new Request.Builder().url(UPLOAD_URL).headers(headers.build()).post(body).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Timeouts go to the dedicated timeOut callback; any other I/O error reports its
                // message, which String.valueOf turns into "null" text when it is missing.
                if (e instanceof SocketTimeoutException) finish(cb::timeOut);
                else finish(() -> cb.failure(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // The body is parsed as JSON whatever the HTTP status; a non-JSON reply throws
                    // and lands in the catch below.
                    JSONObject json = new JSONObject(response.body().string());
                    int code = json.getInt("code");
                    if (code == 0) {
                        // A zero code without data.fileId also throws and is reported as an upload
                        // failure.
                        String fileId = json.getJSONObject("data").getString("fileId");
                        finish(() -> cb.success(fileId));
                    } else {
                        // The numeric code is prefixed to the server message, for example code 3
                        // with message "x" gives "3x".
                        String message = code + json.optString("message");
                        finish(() -> cb.failure(message));
                    }
                } catch (Exception e) {
                    finish(() -> cb.failure("上传失败：" + e.getMessage()));
                }
            }
        });
    }

    private void finish(Runnable report) {
        // Dismissal and the report run together on the main thread, so the callback sees the sheet
        // already closed.
        handler.post(() -> {
            // Checked because the dialog may never have been shown or may be gone already;
            // dismissing twice is avoided.
            if (isShowing()) dismiss();
            report.run();
        });
    }

    /**
     * The file part; reports the share written so far to the progress bar.
     */
    private class ProgressBody extends RequestBody {
        private final File file;

        ProgressBody(File file) {
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            // Gives the multipart body an exact length, so it is sent with a Content-Length header
            // rather than in chunks.
            return file.length();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            // Max with 1 keeps the division defined for an empty file; for a 16384-byte file the
            // bar reads 50 after the first chunk and 100 after the second.
            long total = Math.max(1, file.length()), sent = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    float percent = sent * 100f / total;
                    // Percent is final per loop, so each posted update carries the value of its
                    // own chunk.
                    handler.post(() -> binding.springProgress.setCurrentCount(percent));
                }
            }
        }
    }
}
