package cn.talvilio.recorder.entity;

/**
 * Response of /api/pay/createOrder for the WeChat mini program (DataBean.PayParamBean is
 * OrderEntity.PayParamBean).
 */
public class WXInfo {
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
