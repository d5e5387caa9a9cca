/*
 * Serializable record of a praise state: whether praise was given, whether it is still needed, and
 * the last date as a string alongside the last time as a long; the two are set separately and
 * nothing keeps them consistent.
 */
package cn.talvilio.recorder.entity;

import java.io.Serializable;

public class ScoreBean implements Serializable {

    private boolean isPraised;

    private String lastDate;
    private long lastTime;

    public boolean isPraised() {
        return isPraised;
    }

    public void setPraised(boolean praised) {
        isPraised = praised;
    }

    public boolean isNeedPraise() {
        return isNeedPraise;
    }

    public void setNeedPraise(boolean needPraise) {
        isNeedPraise = needPraise;
    }

    private boolean isNeedPraise;

    /**
     * Lists all four fields, quoting lastDate, which helps when logging the stored state.
     */
    @Override
    public String toString() {
        return "ScoreBean{" +
                "isPraised=" + isPraised +
                ", lastDate='" + lastDate + '\'' +
                ", lastTime=" + lastTime +
                ", isNeedPraise=" + isNeedPraise +
                '}';
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
