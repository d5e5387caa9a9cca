/*
 * Folder-name strings for the audio areas that the comments below describe.
 */
package cn.talvilio.recorder.constant;

public class ConstantPATH {
    public static final String RECODE = "recode_voice";
    //转音频文件夹
    public static final String CONVERT_AUDIO = "convert_audio";
    //切割音频文件夹
    public static final String CUT_AUDIO = "cut_audio";
    //私教音频文件
    public static final String AI = "ai_audio";
    public static final String VIDEO = "video2audio";

}
