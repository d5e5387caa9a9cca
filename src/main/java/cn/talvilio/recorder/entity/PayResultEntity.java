package cn.talvilio.recorder.entity;

/**
 * State of an order: orderStatus 1 means paid.
 */
public class PayResultEntity {
    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
