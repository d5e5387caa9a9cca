// Stand-in for Tencent Cloud AAI's AudioRecognizeConfiguration: the volume callback interval is used; silence
// detection (off in the app), the silence timeout and compression are accepted and not acted on.
package com.tencent.aai.model;

public class AudioRecognizeConfiguration {
    private final int minVolumeCallbackTime;

    private AudioRecognizeConfiguration(int minVolumeCallbackTime) { this.minVolumeCallbackTime = minVolumeCallbackTime; }

    /** Milliseconds of audio between two onVoiceVolume calls. */
    public int getMinVolumeCallbackTime() { return minVolumeCallbackTime; }

    public static class Builder {
        private int minVolumeCallbackTime = 80;

        public Builder setSilentDetectTimeOut(boolean v) { return this; }
        public Builder setSilentDetectTimeOutAutoStop(boolean v) { return this; }
        public Builder audioFlowSilenceTimeOut(int ms) { return this; }
        public Builder minVolumeCallbackTime(int ms) { minVolumeCallbackTime = ms; return this; }
        public Builder isCompress(boolean v) { return this; }

        public AudioRecognizeConfiguration build() { return new AudioRecognizeConfiguration(minVolumeCallbackTime); }
    }
}
