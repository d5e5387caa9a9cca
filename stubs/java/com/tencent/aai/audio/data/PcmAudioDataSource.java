// Stand-in for Tencent Cloud AAI's PcmAudioDataSource: the app's source of 16 kHz mono PCM that AAIClient reads.
package com.tencent.aai.audio.data;

public interface PcmAudioDataSource {
    void start();

    void stop();

    /** Fills up to size samples of buffer; returns the count read, negative at the end of the audio. */
    int read(short[] buffer, int size);

    boolean isSetSaveAudioRecordFiles();
}
