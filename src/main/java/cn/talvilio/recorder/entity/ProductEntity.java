/*
 * Describes one purchasable product as plain Serializable data, with one getter and setter per
 * field and no validation or derived values, so any int, including zero or a negative number, and
 * any String, including null, is stored exactly as passed.
 */
package cn.talvilio.recorder.entity;

public class ProductEntity implements java.io.Serializable {

    /**
     * Selection state kept next to the product data; it defaults to false and changes only through
     * setSelect.
     */
    private boolean select;


    private int id;
    private String name;
    private String remark;
    private int priceType;
    /**
     * Kept as one String; this class does not split or parse it.
     */
    private String versionList;
    private String iapProductId;
    private int quantity;
    /**
     * Initial and discount prices are raw ints; no unit conversion, rounding or comparison between
     * the two happens here, so callers must apply one shared rule when they display or charge
     * them.
     */
    private int initialPrice;
    private int discountPrice;
    /**
     * Stored as an int rather than a boolean, so the meaning of each value is decided by whoever
     * reads it.
     */
    private int isIap;
    private String iapType;
    private int rate;
    /**
     * Coupon id, name and amount are independent fields, and nothing here ties them together or
     * checks that a coupon exists when the id is zero.
     */
    private int payCouponId;
    private String payCouponName;
    private int payCouponMoney;
    /**
     * The two image strings are stored separately and the class never picks between them, so the
     * caller chooses which one to show.
     */
    private String image;
    private String imageSelected;
    private String intro;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getVersionList() {
        return versionList;
    }

    public void setVersionList(String versionList) {
        this.versionList = versionList;
    }

    public String getIapProductId() {
        return iapProductId;
    }

    public void setIapProductId(String iapProductId) {
        this.iapProductId = iapProductId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getInitialPrice() {
        return initialPrice;
    }

    public void setInitialPrice(int initialPrice) {
        this.initialPrice = initialPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getIsIap() {
        return isIap;
    }

    public void setIsIap(int isIap) {
        this.isIap = isIap;
    }

    public String getIapType() {
        return iapType;
    }

    public void setIapType(String iapType) {
        this.iapType = iapType;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getPayCouponId() {
        return payCouponId;
    }

    public void setPayCouponId(int payCouponId) {
        this.payCouponId = payCouponId;
    }

    public String getPayCouponName() {
        return payCouponName;
    }

    public void setPayCouponName(String payCouponName) {
        this.payCouponName = payCouponName;
    }

    public int getPayCouponMoney() {
        return payCouponMoney;
    }

    public void setPayCouponMoney(int payCouponMoney) {
        this.payCouponMoney = payCouponMoney;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageSelected() {
        return imageSelected;
    }

    public void setImageSelected(String imageSelected) {
        this.imageSelected = imageSelected;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }


}
