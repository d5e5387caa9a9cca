package cn.talvilio.recorder.entity;

/**
 * A tag set while recording: its number and its time (ms). Stored as a Gson JSON list in
 * RecodeFile.tagTimeRecord, so the field names must stay.
 */
public class TagTimeHistory {
    private int index;
    private long time;

    public TagTimeHistory() {
    }

    public TagTimeHistory(int index, long time) {
        this.index = index;
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
