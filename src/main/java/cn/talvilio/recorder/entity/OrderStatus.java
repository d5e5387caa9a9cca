package cn.talvilio.recorder.entity;

/**
 * Response of /api/pay/queryOrder: data is a PayResultEntity.
 */
public class OrderStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends PayResultEntity {
    }
}
