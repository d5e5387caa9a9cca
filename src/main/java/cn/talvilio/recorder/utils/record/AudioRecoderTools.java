/*
 * Records microphone audio as raw PCM into a file and converts finished recordings to WAV.
 * startRecord creates the AudioRecord if needed, sets the shared status to recording, starts a 100
 * ms progress timer on the Handler and hands writeDataTOFile to a thread pool. That loop keeps
 * appending reads until pauseRecord, stopRecord or canel changes status. Pausing keeps the
 * recorder so a later startRecord appends to the same file, while stopping releases it and tells
 * the listener through onStop.
 */
package cn.talvilio.recorder.utils.record;

import static cn.talvilio.recorder.utils.record.GlobalConfig.AUDIO_FORMAT;
import static cn.talvilio.recorder.utils.record.GlobalConfig.CHANNEL_CONFIG;
import static cn.talvilio.recorder.utils.record.GlobalConfig.SAMPLE_RATE_INHZ;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import cn.talvilio.recorder.utils.LogUtils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description: 录音工具类
 */
public class AudioRecoderTools {

    /**
     * Callbacks for elapsed milliseconds and for the end of a take; this class always passes 0 as
     * db, and onStop receives the name given to startRecord.
     */
    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(String mAudioPath);
    }

    private static final String PATH = PathUtils.getExternalAppFilesPath() + "/Recode2Txt/";
    // 音频输入-麦克风
    private static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    // 录音状态
    private static int recodEnd = 0, recoding = 1, recodPasue = 2, recodCancel = 3;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the instance, so
     * timer callbacks run there.
     */
    private final Handler mHandler = new Handler();
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            if (status == recoding) {//只有在是录音状态下的时候才更新录音的dB状态
                updateMicStatus();
            }
        }
    };

    private long startTime;
    private AudioRecord audioRecord;
    private int bufferSizeInBytes = 0;
    /**
     * Volatile so the writer thread sees status changes made by pause, stop or cancel on the
     * calling thread.
     */
    private volatile int status = recodEnd;
    private String fileName;
    private ExecutorService mExecutorService = Executors.newCachedThreadPool();
    /**
     * Timer interval in milliseconds: 100 gives about ten onUpdate calls per second while
     * recording.
     */
    private int SPACE = 100;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    private void AudioRecoderTools() {
    }

    public static AudioRecoderTools getInstance(Context mContext) {
        if (instance == null) {
            instance = new AudioRecoderTools();
        }
        return instance;
    }

    private void initAudio() {
        // The buffer is the minimum the device reports for 16000 Hz mono 16-bit input;
        // writeDataTOFile reads a quarter of it per call.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(SAMPLE_RATE_INHZ, CHANNEL_CONFIG, AUDIO_FORMAT);
        audioRecord = new AudioRecord(AUDIO_INPUT, SAMPLE_RATE_INHZ, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSizeInBytes);
    }

    /**
     * 开启定时器
     * 更新麦克状态
     */
    private void updateMicStatus() {
        // Fires onUpdate and reposts the timer; the chain ends on the first tick after status
        // leaves recording, or once audioRecord is null.
        if (audioRecord != null) {
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onUpdate(0, System.currentTimeMillis() - startTime);
            }
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * 开始录音
     */
    public void startRecord(final String name) {
        this.fileName = name;
        if (audioRecord == null) {
            initAudio();
        }
        // Already recording: log and keep the running writer task.
        if (status == recoding) {
            LogUtils.e("recode-------正在录音~");
            return;
        }
        // Status is set before the task is queued, so the writer's loop condition is already true
        // when it starts.
        status = recoding;
        LogUtils.d("recode-------AudioRecorder===startRecord===" + audioRecord.getState());
        // startTime is reset on every start, including a resume after pause, so elapsed time
        // counts from the latest start.
        startTime = System.currentTimeMillis();
        updateMicStatus();
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                //这里进行录音
                writeDataTOFile(name);
            }
        });
    }

    /**
     * 暂停录音
     */
    public void pauseRecord() {
        // Only the flag changes here; the writer loop sees it, stops the recorder and exits
        // without releasing, keeping audioRecord for a resume.
        status = recodPasue;
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(0, System.currentTimeMillis() - startTime);
            audioStatusUpdateListener.onStop(fileName);
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        LogUtils.d("recode-------AudioRecorder===stopRecord===");
        if (status == recodEnd) {
            LogUtils.e("recode-------录音尚未开始");
            return;
        }
        // When paused, no writer is running, so the recorder is stopped and released here; while
        // recording, setting recodEnd lets the writer stop and release it after its loop.
        if (status == recodPasue) {
            if (null != audioRecord) {
                audioRecord.stop();
                status = recodEnd;
            }
            release();
            return;
        }
        status = recodEnd;
    }

    /**
     * 释放资源
     */
    public void release() {
        LogUtils.d("recode-------AudioRecorder===release===");
        // audioRecord is cleared in finally, so it is null even if release throws, and the next
        // startRecord builds a new recorder.
        try {
            if (null != audioRecord) {
                audioRecord.release();
                audioRecord = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            audioRecord = null;
        }
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(0, System.currentTimeMillis() - startTime);
            audioStatusUpdateListener.onStop(fileName);
        }
        status = recodEnd;
    }

    /**
     * Releases the recorder and ends the loop without calling the listener, and clears fileName so
     * a later onStop would receive null.
     */
    public void canel() {
        fileName = null;
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = recodEnd;
    }

    /**
     * 写音频数据到文件
     */
    private void writeDataTOFile(String fileName) {
        // Held locally so canel or release on another thread cannot null it under this loop.
        final AudioRecord recorder = audioRecord;
        if (null != recorder) {
            LogUtils.i("recode-------当前状态录音-->" + recorder.getState());
        }
        //文件写数据
        try (RandomAccessFile raf = new RandomAccessFile(new File(fileName), "rw")) {
            // Each read asks for a quarter of the buffer: with a 1280-byte minimum that is 320
            // bytes, or 160 samples, which is 10 ms at 16000 Hz mono 16-bit.
            int readSize = bufferSizeInBytes / 4;
            byte[] audioData = new byte[readSize];
            // 判断AudioRecord是否被创建，如果没被创建就return
            if (null == recorder) {
                return;
            }
            recorder.startRecording();
            // 录音状态下循环读取裸数据并追加到文件末尾
            while (status == recoding) {
                // Each pass appends the bytes read at the file end; "rw" mode does not truncate,
                // so an existing file with this name is extended.
                int n = recorder.read(audioData, 0, readSize);
                if (n <= 0) continue;
                raf.seek(raf.length());
                raf.write(audioData, 0, n);
            }
            // 录制结束
            recorder.stop();
            raf.close();
            // A pause leaves status at recodPasue, so the recorder is kept; only a stop during
            // recording releases it here.
            if (status == recodEnd) {
                release();
            }
            LogUtils.e("recode-------保存成功");
        } catch (FileNotFoundException e) {
            LogUtils.e("recode-------录音文件未找到异常:" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            LogUtils.e("recode-------录音文件IO异常:" + e.getMessage());
            e.printStackTrace();
        } catch (IllegalStateException e) {
            LogUtils.e("recode-------录音已被释放:" + e.getMessage());
        }
    }

    /**
     * Builds PATH plus name as a directory, creating it and any parents when missing, and returns
     * its absolute path.
     */
    public String filePathRoot(String name) {
        File file = new File(PATH + File.separator + name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 转换pcm文件为wav
     *
     * @param mAudioPath 语音文件
     */
    public String convert(String mAudioPath, String name) {

        // The converter takes the same rate, channel and encoding constants as the recorder, and
        // its output goes into the recode_voice folder under PATH with the given name.
        PcmToWavUtil pcmToWavUtil = new PcmToWavUtil(SAMPLE_RATE_INHZ, CHANNEL_CONFIG, AUDIO_FORMAT);
        LogUtils.e("--tag 录音后格式转换，保存文件名称为：" + name);
        File wavFilePath = new File(filePathRoot("recode_voice"), name);
        pcmToWavUtil.pcmToWav(mAudioPath, wavFilePath.getAbsolutePath());
        return wavFilePath.getAbsolutePath();
    }

    public String fileNameTimes(String str) {
        // Joins str, an underscore and getTime's yyMMdd_HHmmss stamp; for example, memo becomes
        // memo_ followed by six date digits, an underscore and six time digits.
        String sb = new StringBuffer().append(str)
                .append("_")
                .append(getTime())
                .toString();
        return sb;
    }

    public String getTime() {
        Date date = new Date();//获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd_HHmmss", Locale.CHINA);
        return sdf.format(date);
    }

    public static AudioRecoderTools instance;
}
