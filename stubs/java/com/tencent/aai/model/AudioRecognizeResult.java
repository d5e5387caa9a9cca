// Stand-in for Tencent Cloud AAI's AudioRecognizeResult: one recognized utterance (times in ms from the start).
package com.tencent.aai.model;

public class AudioRecognizeResult {
    private final String text, voiceId;
    private final long startTime, endTime;

    public AudioRecognizeResult(String text, String voiceId, long startTime, long endTime) {
        this.text = text;
        this.voiceId = voiceId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getText() { return text; }
    public String getVoiceId() { return voiceId; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }

    public String getResultJson() {
        return "{\"voice_id\":\"" + voiceId + "\",\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"")
                + "\",\"start_time\":" + startTime + ",\"end_time\":" + endTime + "}";
    }
}
