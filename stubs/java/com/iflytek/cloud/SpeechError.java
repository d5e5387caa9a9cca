// Stand-in for iFlytek MSC's SpeechError: a failed synthesis or playback, with its code.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int code;

    public SpeechError(int code, String description) {
        super(description + " (" + code + ")");
        this.code = code;
    }

    public int getErrorCode() { return code; }
}
