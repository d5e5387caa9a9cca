/*
 * Carries a created order: its number, an optional web payment URL and a nested bean of
 * parameters. The bean mixes the fields of two payment paths, and callers choose the path by
 * checking payUrl, then openAppId, in the order the class comment gives.
 */
package cn.talvilio.recorder.entity;

/**
 * A created order. A non-empty payUrl means H5 pay; else a non-empty payParam.openAppId means the
 * WeChat mini program; else payParam holds the WeChat app-pay request.
 */
public class OrderEntity {
    private String orderNo;
    private String payUrl;
    /**
     * Null when the response has no parameters, so the second and third paths must check it before
     * reading openAppId.
     */
    private PayParamBean payParam;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public PayParamBean getPayParam() {
        return payParam;
    }

    public void setPayParam(PayParamBean payParam) {
        this.payParam = payParam;
    }

    public static class PayParamBean {
        // WeChat app pay
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Named paypackage rather than package, since package is a Java keyword and cannot be a
         * field name.
         */
        private String paypackage;
        private String noncestr;
        /**
         * Kept as a string like every other field in this bean, so no number parsing happens on
         * read.
         */
        private String timestamp;
        private String sign;
        // WeChat mini program
        private String openAppId;
        private String reqUserName;
        private String reqPath;
        /**
         * Separate from the outer orderNo; both are kept, and this one lives inside the mini
         * program parameters.
         */
        private String orderNo;
        private String money;
        private String body;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPaypackage() {
            return paypackage;
        }

        public void setPaypackage(String paypackage) {
            this.paypackage = paypackage;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getOpenAppId() {
            return openAppId;
        }

        public void setOpenAppId(String openAppId) {
            this.openAppId = openAppId;
        }

        public String getReqUserName() {
            return reqUserName;
        }

        public void setReqUserName(String reqUserName) {
            this.reqUserName = reqUserName;
        }

        public String getReqPath() {
            return reqPath;
        }

        public void setReqPath(String reqPath) {
            this.reqPath = reqPath;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
