// Stand-in for Tencent Cloud AAI's AudioRecognizeStateListener (called on the client's worker thread).
package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

public interface AudioRecognizeStateListener {
    void onStartRecord(AudioRecognizeRequest request);

    void onStopRecord(AudioRecognizeRequest request);

    void onNextAudioData(short[] audioData, int readLength);

    void onSilentDetectTimeOut();

    void onVoiceVolume(AudioRecognizeRequest request, int volume);
}
