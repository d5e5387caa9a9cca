/*
 * A Serializable record of a duration card, holding a Long id, a Long time length, a preformatted
 * time string and an int count of remaining ads. It offers a full constructor and an empty one,
 * and every field also has a setter.
 */
package cn.talvilio.recorder.entity;

import java.io.Serializable;

public class DurationCard implements Serializable {

    /**
     * Fixed at 1L so that serialized forms stay compatible while this value is unchanged, even
     * when other class details change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stores the arguments as given, with no checks. id and longTime are boxed Longs and may be
     * null, and formatTime is not derived from longTime.
     */
    public DurationCard(Long id, Long longTime, String formatTime, int remainAdCount) {
        this.id = id;
        this.longTime = longTime;
        this.formatTime = formatTime;
        this.remainAdCount = remainAdCount;
    }

    /**
     * Leaves id, longTime and formatTime null and remainAdCount at 0 until setters fill them.
     */
    public DurationCard() {
    }

    private Long id;
    private Long longTime;
    private String formatTime;
    private int remainAdCount;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLongTime() {
        return longTime;
    }

    public void setLongTime(Long longTime) {
        this.longTime = longTime;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public int getRemainAdCount() {
        return remainAdCount;
    }

    public void setRemainAdCount(int remainAdCount) {
        this.remainAdCount = remainAdCount;
    }
}
