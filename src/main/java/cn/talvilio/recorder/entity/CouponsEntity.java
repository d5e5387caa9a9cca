/*
 * Holds the list of coupons parsed from a response, each with an id, an amount, a client-set
 * scheme tag and a nested config of description text, validity times and a price. The list starts
 * empty, so a response without the key still gives a list to iterate, though the setter can
 * replace it with null.
 */
package cn.talvilio.recorder.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons offered for one coupon scheme. Money is in fen, times in ms.
 */
public class CouponsEntity {
    private List<PayCouponsBean> payCoupons = new ArrayList<>();

    public List<PayCouponsBean> getPayCoupons() {
        return payCoupons;
    }

    public void setPayCoupons(List<PayCouponsBean> payCoupons) {
        this.payCoupons = payCoupons;
    }

    public static class PayCouponsBean {
        private int id;
        /**
         * A string, so callers must parse it before any arithmetic: "500" fen is 5.00 yuan.
         */
        private String money;
        /** Set by the client: the scheme ("couple1", "couple2", ...) the coupon came from. */
        private String type;
        /**
         * Null when the response carries no config for the coupon.
         */
        private ConfigJsonBean configJson;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ConfigJsonBean getConfigJson() {
            return configJson;
        }

        public void setConfigJson(ConfigJsonBean configJson) {
            this.configJson = configJson;
        }
    }

    public static class ConfigJsonBean {
        private String remark;
        private String intro;
        private long validTime;
        private long expirationDate;
        /**
         * Also a string, parsed by callers the same way as money.
         */
        private String validPrice;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public long getValidTime() {
            return validTime;
        }

        public void setValidTime(long validTime) {
            this.validTime = validTime;
        }

        public long getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(long expirationDate) {
            this.expirationDate = expirationDate;
        }

        public String getValidPrice() {
            return validPrice;
        }

        public void setValidPrice(String validPrice) {
            this.validPrice = validPrice;
        }
    }
}
