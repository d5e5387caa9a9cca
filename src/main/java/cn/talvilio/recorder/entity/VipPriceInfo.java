/*
 * Holds the price query's data: the offered payment ways and the priced products, each as a list
 * inside DataBean. The whole object is put into an Intent, so the nested lists travel with it, and
 * a missing data or list arrives as null.
 */
package cn.talvilio.recorder.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /api/pay/getPrice; passed whole as an Intent extra, so every part is Serializable.
 */
public class VipPriceInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<PayWaysBean> payWays;
        private List<PayPricesBean> payPrices;

        public List<PayWaysBean> getPayWays() {
            return payWays;
        }

        public void setPayWays(List<PayWaysBean> payWays) {
            this.payWays = payWays;
        }

        public List<PayPricesBean> getPayPrices() {
            return payPrices;
        }

        public void setPayPrices(List<PayPricesBean> payPrices) {
            this.payPrices = payPrices;
        }

        /**
         * Empty subclasses only give the lists nested element types; every field comes from the
         * parent entity.
         */
        public static class PayWaysBean extends PayWayEntity {
        }

        public static class PayPricesBean extends ProductEntity {
        }
    }
}
