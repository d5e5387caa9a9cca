/*
 * String keys for payment channels and audio operations, with a nested FORMAT holder for file
 * extensions.
 */
package cn.talvilio.recorder.constant;

public class PARAM_KEY {
    public static final String WECHAT_MINI = "wechat_mini";
    public static final String WECHAT_APP = "wechat_app";
    public static final String H5_PAY = "h5_pay";
    /*录音文件解压为pcm*/
    public static final String RECOVER_PCM_TO_MP3 = "recover_pcm_to_mp3";
    /*音频切割*/
    public static final String AUDIO_CUT = "audio_cut";
    /*音频切割input*/
    public static final String AUDIO_CUT_LEFT = "audio_cut_left";
    /*音频切割input*/
    public static final String AUDIO_CUT_RIGHT = "audio_cut_right";
    /*音频合并*/
    public static final String AUDIO_CONCAT = "audio_concat";
    /*音频格式转换*/
    public static final String FORMAT_TRANSFER = "format_transfer";
    /**
     * Each extension includes the leading dot, so it can be appended to a base name directly, for
     * example "a" + MP3 gives "a.mp3".
     */
    public class FORMAT {
        public static final String PCM = ".pcm";
        public static final String MP3 = ".mp3";
    }
}
