/*
 * Declares callbacks that receive data as a byte array or an int, plus onStop with an int status.
 */
package cn.talvilio.recorder.ui.recode_voice2txt;

public interface RecordFftDataListener {
    void onFftData(byte[] data);

    void onFftData(int data);

    void onStop(int status);
}
