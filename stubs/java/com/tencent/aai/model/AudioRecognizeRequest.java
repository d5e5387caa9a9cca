// Stand-in for Tencent Cloud AAI's AudioRecognizeRequest: names the PCM source; the service options are accepted
// and have no effect on the local recognizer (pocketsphinx, US English).
package com.tencent.aai.model;

import com.tencent.aai.audio.data.PcmAudioDataSource;

public class AudioRecognizeRequest {
    private final PcmAudioDataSource source;

    private AudioRecognizeRequest(PcmAudioDataSource source) { this.source = source; }

    public PcmAudioDataSource getPcmAudioDataSource() { return source; }

    public static class Builder {
        private PcmAudioDataSource source;

        public Builder pcmAudioDataSource(PcmAudioDataSource source) { this.source = source; return this; }
        public Builder setEngineModelType(String type) { return this; }
        public Builder setFilterDirty(int v) { return this; }
        public Builder setFilterModal(int v) { return this; }
        public Builder setFilterPunc(int v) { return this; }
        public Builder setConvert_num_mode(int v) { return this; }
        public Builder setNeedvad(int v) { return this; }
        public Builder setWordInfo(int v) { return this; }

        public AudioRecognizeRequest build() { return new AudioRecognizeRequest(source); }
    }
}
