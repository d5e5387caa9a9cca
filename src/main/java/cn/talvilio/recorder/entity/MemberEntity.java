/*
 * Groups two lists, the ProductEntity price options and the PayWayEntity payment methods; both
 * setters keep the given list reference and nothing here checks for null.
 */
package cn.talvilio.recorder.entity;

import java.util.List;

public class MemberEntity {
    private List<ProductEntity> payPrices;
    private List<PayWayEntity> payWays;

    public List<ProductEntity> getPayPrices() {
        return payPrices;
    }

    public void setPayPrices(List<ProductEntity> payPrices) {
        this.payPrices = payPrices;
    }

    public List<PayWayEntity> getPayWays() {
        return payWays;
    }

    public void setPayWays(List<PayWayEntity> payWays) {
        this.payWays = payWays;
    }
}
