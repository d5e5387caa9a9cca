/*
 * Serializable holder for three int durations: month-card time, recharge-card time and remaining
 * available time. It has plain getters and setters with no checks, so negative values are stored
 * unchanged.
 */
package cn.talvilio.recorder.entity;

import java.io.Serializable;

public class CardTimeEntry implements Serializable {

    private int monthVip;   // 月卡时长
    private int recharge;   // 充值卡时长
    private int available;  // 剩余可用时长

    public int getMonthVip() {
        return monthVip;
    }

    public int getRecharge() {
        return recharge;
    }

    public int getAvailable() {
        return available;
    }

    public void setMonthVip(int monthVip) {
        this.monthVip = monthVip;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    /**
     * Lists all three fields, which makes logging easy. For example, monthVip 30, recharge 10 and
     * available 40 give CardTimeEntry{monthVip=30, recharge=10, available=40}.
     */
    @Override
    public String toString() {
        return "CardTimeEntry{" +
                "monthVip=" + monthVip +
                ", recharge=" + recharge +
                ", available=" + available +
                '}';
    }
}
