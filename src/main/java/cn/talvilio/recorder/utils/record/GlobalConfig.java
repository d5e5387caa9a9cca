/*
 * Shared constants: request codes for the recording permission, the AudioRecord capture format,
 * and tags for recording and playback outcomes.
 */
package cn.talvilio.recorder.utils.record;

import android.media.AudioFormat;

/**
 * @Description: 录音全局配置
 */
public class GlobalConfig {

    /**
     * 请求录音权限
     */
    public static final int FLAG_PERMISSIONS_REQUEST = 601;
    /**
     * 录音权限被拒绝
     */
    public static final int TAG_PERMISSION_DENIED = 602;

    //语音设置
    public static final int SAMPLE_RATE_INHZ = 16000;// 录音采样率(Hz)
    /**
     * 16000 Hz mono 16-bit PCM is 2 bytes per sample, which gives 32000 bytes of raw audio per
     * second.
     */
    public static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO; // 录音声道
    public static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT; // 录音编码(位宽)的格式

    //录音相关状态
    public static final int TAG_FILE_NOT_FOUNT = 101;
    public static final int TAG_RECODE_FINISH = 102;
    public static final int TAG_SAVE_SUCCESS = 103;
    public static final int TAG_SAVE_FAILURE = 104;

    //播放相关状态
    public static final int TAG_PLAY_FINISHED = 666;
    public static final int TAG_PLAY_ERR = 667;
}
