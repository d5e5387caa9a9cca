package cn.talvilio.recorder.audio

/**
 * 音频服务状态
 */
object AAIClientConstant {
    /**
     * 录音默认状态
     */
    const val AUDIO_STATE_DEFAULT = 0

    /**
     * 正在录音
     */
    const val AUDIO_STATE_RECORDING = 1

    /**
     *  暂停录音
     */
    const val AUDIO_STATE_PAUSE = 2

    /**
     *  录音完成
     */
    const val AUDIO_STATE_COMPLETE = 3

    /**
     * 发生错误
     */
    const val AUDIO_STATE_ERROR = 4

    /**
     * 多个pcm转wav 出错
     */
    const val AUDIO_STATE_PCM_TO_WAV_ERROR = 5



}
