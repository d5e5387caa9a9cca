/*
 * Supplies microphone PCM samples through the PcmAudioDataSource interface. start opens an
 * AudioRecord. Each read pulls samples from it, appends them as native-order bytes to the file
 * opened by the path constructor, and passes a decibel volume to the listener. stop releases the
 * recorder and tells the listener why recording ended. start must come before read and stop,
 * because audioRecord is null before start and again after stop; close only closes the output
 * file.
 */
package cn.talvilio.recorder.audio;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import cn.talvilio.recorder.ui.recode_voice2txt.RecordFftDataListener;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.record.GlobalConfig;

import com.tencent.aai.audio.data.PcmAudioDataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;

/**
 * 录音的音频数据输入源
 */

public class AudioRecordDataSource implements PcmAudioDataSource {

    //超时停止
    public static final int TIME_OUT_STOP = 1;
    //用户停止
    public static final int USER_STOP = 2;
    //识别超时停止
    public static final int RECOGENIZE_TIME_OUT_STOP = 3;

    /**
     * Static, so a value set by setUserStop applies to every instance and stays until changed;
     * stop passes it to the listener as the reason.
     */
    public static int userStop = RECOGENIZE_TIME_OUT_STOP;

    public static void setUserStop(int userStop) {
        AudioRecordDataSource.userStop = userStop;
    }

    //录音对象
    private AudioRecord audioRecord;

    /**
     * Static, so isRecording reflects the most recent start or stop of any instance.
     */
    private static boolean recording;

    //录音的音频配置
    int audioSource;
    int sampleRate;
    int channel;
    int audioFormat;

    //缓冲的数据大小
    int bufferSize;

    RecordFftDataListener recordFftDataListener;

    private String mRecordFile;

    /**
     * Only the path constructor opens this stream; otherwise it stays null and read writes
     * nothing.
     */
    private FileOutputStream fos = null;

    private boolean isSaveAudioRecordFiles;

    /**
     * bufferSize is fixed here from these arguments; later changes to sampleRate do not update it.
     */
    private AudioRecordDataSource(int audioSource,
                                  int sampleRate,
                                  int channel,
                                  int audioFormat) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.channel = channel;
        this.audioFormat = audioFormat;
        // The minimum buffer is computed from the given configuration.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, audioFormat);
    }

    /**
     * The microphone at GlobalConfig's 16 kHz mono PCM16; the flag only answers isSetSaveAudioRecordFiles.
     */
    public AudioRecordDataSource(boolean isSaveAudioRecordFiles) {
        this(MediaRecorder.AudioSource.MIC, GlobalConfig.SAMPLE_RATE_INHZ, GlobalConfig.CHANNEL_CONFIG, GlobalConfig.AUDIO_FORMAT);
        this.isSaveAudioRecordFiles = isSaveAudioRecordFiles;
    }

    @Override
    public boolean isSetSaveAudioRecordFiles() {
        return isSaveAudioRecordFiles;
    }

    /**
     * Opens path for appending, so an existing file grows instead of being replaced.
     */
    public AudioRecordDataSource(String path) {
        this(MediaRecorder.AudioSource.MIC, GlobalConfig.SAMPLE_RATE_INHZ, GlobalConfig.CHANNEL_CONFIG, GlobalConfig.AUDIO_FORMAT);
        // Assigned after delegation, so bufferSize keeps the minimum computed for GlobalConfig's
        // rate.
        sampleRate = 16000;
        mRecordFile = path;
        Log.e("tag", "----------------------------------->>" + mRecordFile);
        try {

            File file = new File(mRecordFile);
            fos = new FileOutputStream(file, true);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            throw new IllegalStateException(ex.getMessage());
        } catch (FileNotFoundException ex) {
            // On failure the caller is told that the output file cannot be opened.
            ex.printStackTrace();
            throw new IllegalStateException(ex.getMessage());
        }
    }

    @Override
    public void start() {
        // A new AudioRecord is created on every start, so start works again after stop, which
        // released the previous one.
        audioRecord = new AudioRecord(audioSource, sampleRate, channel, audioFormat, bufferSize);
        audioRecord.startRecording();
        recording = true;
    }


    public static boolean isRecording() {
        return recording;
    }

    @Override
    public int read(short[] bytes, int size) {
        LogUtils.i("recode---read()");
        int readSize = audioRecord.read(bytes, 0, size);
        // Only the readSize samples actually read are written, two bytes per element. Nothing is
        // written when readSize is zero or an error code.
        onPcmtoMp3(bytes, readSize);
        // The volume is computed over the whole array, whatever readSize was.
        int vol = calculateVolume(bytes);
        LogUtils.i("recode---音量-->" + vol);
        if (null != recordFftDataListener) {
            recordFftDataListener.onFftData(vol);
        }
        return readSize;
    }

    /**
     * Appends size samples as 2*size bytes and flushes, so the file holds them even if close is
     * never reached. Write errors are printed and reading continues.
     */
    private void onPcmtoMp3(short[] bytes, int size) {
        if (size > 0 && null != fos) {
            try {
                //将PCM数据追加写入录音文件
                fos.write(Shorts2Bytes(bytes), 0, size * 2);
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts each sample to two bytes in native order; the output is always twice the input
     * length.
     */
    public byte[] Shorts2Bytes(short[] data) {
        byte[] cur;
        byte[] sBytes;
        sBytes = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            cur = getBytes(data[i]);
            for (int j = 0; j < 2; j++) {
                sBytes[i * 2 + j] = cur[j];
            }
        }
        return sBytes;
    }

    public byte[] getBytes(short s) {
        return getBytes(s, this.testCPU());
    }

    /**
     * True on big-endian hardware; getBytes uses the result to choose the byte order.
     */
    public boolean testCPU() {
        return ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    }

    /**
     * Example s=0x1234: big-endian gives {0x12, 0x34} and little-endian gives {0x34, 0x12}. For
     * s=-2 (0xFFFE), little-endian gives {0xFE, 0xFF}.
     */
    public byte[] getBytes(short s, boolean bBigEnding) {
        byte[] buf = new byte[2];
        int index = 0;
        if (bBigEnding) {
            for (index = 1; index >= 0; index--) {
                buf[index] = (byte) (s & 0x00ff);
                s = (short) (s >> 8);
            }
        } else {
            for (index = 0; index < 2; index++) {
                buf[index] = (byte) (s & 0x00ff);
                s = (short) (s >> 8);
            }
        }
        return buf;
    }

    @Override
    public void stop() {
        LogUtils.i("recode---stop()");
        // start must have been called and not already followed by stop, because audioRecord is
        // dereferenced here and then set to null.
        audioRecord.stop();
        audioRecord.release();
        if (recordFftDataListener != null) {
            recordFftDataListener.onStop(userStop);
        }
        audioRecord = null;
        recording = false;
    }

    /**
     * 计算音量
     */
    private int calculateVolume(short[] buffer) {
        // The sum of squares goes in a long. Each product fits an int, because samples are at most
        // 32768 in magnitude.
        long v = 0;
        // 将 buffer 内容取出，进行平方和运算
        for (int i = 0; i < buffer.length; i++) {
            v += buffer[i] * buffer[i];
        }
        if (buffer.length != 0) {
            // 平方和除以数据总长度，得到音量大小。
            double mean = v / (double) (buffer.length);
            // This is the mean square in decibels. Example: every sample is 100, the mean is
            // 10000, and the result is 40. A silent buffer gives 0.
            if (mean <= 0) {
                return 0;
            }
            double volume = 10 * Math.log10(mean);
            return (int) volume;
        } else {
            return 0;
        }
    }

    /**
     * Closes only the output file; stop releases the AudioRecord, not this method.
     */
    public void close() {
        try {
            if (null != fos) {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void setRecordFftDataListener(RecordFftDataListener recordFftDataListener) {
        this.recordFftDataListener = recordFftDataListener;
    }
}
