package cn.talvilio.recorder.entity;

/**
 * Response of /api/pay/createOrder for H5 pay (data has payUrl).
 */
public class VipOrderInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends OrderEntity {
    }
}
