/*
 * Pairs a volume value with a tag flag; the one-argument constructor leaves the flag false, and
 * volume is stored as given with no range check.
 */
package cn.talvilio.recorder.entity;

public class WaveEntity {
    private int volume;
    private boolean isTag = false;

    public WaveEntity(int volume) {
        this.volume = volume;
    }

    public WaveEntity(int volume, boolean isTag) {
        this.volume = volume;
        this.isTag = isTag;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }
}
