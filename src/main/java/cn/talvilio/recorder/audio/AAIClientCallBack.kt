/*
 * Callbacks a recorder reports through: volume level, state changes, final, preview and
 * accumulated recognized text, plus the RecodeFile describing each new PCM cache.
 */
package cn.talvilio.recorder.audio

import cn.talvilio.recorder.entity.RecodeFile

interface AAIClientCallBack {
    fun onVoiceVolume(volume : Int)
    fun onRecordState(state: Int)
    /**
     * 当前录音返回的文本结果
     */
    fun onRecordLastText(message: String)

    /**
     * 当前录音返回的预览结果
     */
    fun onRecordPreViewText(message: String)
    /**
     * 全部的返回结果
     */
    fun onRecordSaveText(message: String)
    /**
     *  这个录音文件的信息
     */
    fun onCreatePCMCache(recodeFile :RecodeFile)
}
