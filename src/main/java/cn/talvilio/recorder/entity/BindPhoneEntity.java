package cn.talvilio.recorder.entity;

/**
 * Result of binding a phone number: 1 means bound.
 */
public class BindPhoneEntity {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
