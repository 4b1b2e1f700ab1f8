/*
 * Ties a user, by userCode, to a goods code and SKU under a gift, with a state and a tenant.
 * GtGiftUserrelServiceRepository stores these rows in one table, with no child rows and no owner
 * key.
 */
package com.altelio.laser.controller.facade.gt.domain;

/**
 * 礼品用户关联商品
 */
public class GtGiftUserrelDomain {

    /**
     * Key used by getGiftUserrel, deleteGiftUserrel and updateGiftUserrelState; a null value
     * passed to delete or to the state change makes Map.of throw.
     */
    private Integer giftUserrelId;
    private String giftCode;
    private String userCode;
    private String goodsCode;
    private String skuCode;
    /**
     * Changed through updateGiftUserrelState, which fails when the expected old state does not
     * hold.
     */
    private Integer dataState;
    private String tenantCode;

    public Integer getGiftUserrelId() {
        return giftUserrelId;
    }

    public void setGiftUserrelId(Integer giftUserrelId) {
        this.giftUserrelId = giftUserrelId;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
