package cn.talvilio.recorder.utils.ffmpeg;

import android.text.TextUtils;

import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.record.GlobalConfig;

import java.util.List;

import stubs.tools.FFmpegRunner;

/**
 * Builds FFmpeg commands and runs them one at a time in the background. Results go out as plain
 * events: 101 started, 104 percent (Integer), 102 done (data: the caller's tag), 103 failed or cancelled.
 */
public class FFmpegUtils {
    private static final FFmpegUtils instance = new FFmpegUtils();
    private FFmpegRunner runner;

    public static FFmpegUtils getInstance() {
        return instance;
    }

    public void encode2mp3(String in, String out) {
        encode2mp3(in, out, null);
    }

    /**
     * A .pcm input is raw recorder output (GlobalConfig: 16 kHz, mono, s16le); other inputs are probed.
     */
    public void encode2mp3(String in, String out, String tag) {
        if (in.endsWith(".pcm")) {
            run(tag, "-y", "-f", "s16le", "-ar", String.valueOf(GlobalConfig.SAMPLE_RATE_INHZ), "-ac", "1", "-i", in, out);
        } else {
            run(tag, "-y", "-i", in, "-vn", out);
        }
    }

    public void transformAudio(String in, String out) {
        transformAudio(in, out, null);
    }

    /**
     * The output format (aac, mp3, wav) follows out's extension.
     */
    public void transformAudio(String in, String out, String tag) {
        run(tag, "-y", "-i", in, "-vn", out);
    }

    /**
     * Re-encodes from startSec for durationSec seconds, so the piece has the asked length; 0 s gives an empty file.
     */
    public void cutAudio(String in, int startSec, int durationSec, String out, String tag) {
        run(tag, "-y", "-i", in, "-ss", String.valueOf(startSec), "-t", String.valueOf(durationSec), "-vn", out);
    }

    /**
     * Joins same-format pieces byte-wise (concat protocol, stream copy), which lets an empty piece through.
     */
    public void concatAudio(List<String> inputs, String out, String tag) {
        run(tag, "-y", "-i", "concat:" + TextUtils.join("|", inputs), "-acodec", "copy", out);
    }

    public void extractAudio(String videoPath, String out) {
        run(null, "-y", "-i", videoPath, "-vn", out);
    }

    /**
     * Cancels the running command, which then reports 103.
     */
    public void exit(boolean cancel) {
        if (runner != null) runner.cancel();
    }

    private void run(String tag, String... args) {
        LogUtils.d("FFmpeg---" + TextUtils.join(" ", args));
        EveBusUtil.sendEvent(new Eve<>(101));
        runner = FFmpegRunner.run(args, new FFmpegRunner.Callback() {
            @Override
            public void onProgress(int percent) {
                EveBusUtil.sendEvent(new Eve<>(104, percent));
            }

            @Override
            public void onSuccess() {
                EveBusUtil.sendEvent(new Eve<>(102, tag));
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e("FFmpeg---" + message);
                EveBusUtil.sendEvent(new Eve<>(103));
            }
        });
    }
}
