/*
 * Mutable bean for one SKU row of a resource goods record. Every field is a String or BigDecimal
 * held exactly as given, with a plain getter and setter and no checks, defaults or derived values.
 * RsResourceGoodsDomain carries a list of these rows, and GiftConTest reads skuCode from the first
 * one after shelving a gift.
 */
package com.altelio.laser.controller.facade.rs.domain;

import java.math.BigDecimal;

/**
 * 资源商品SKU
 */
public class RsGoodsRelDomain {

    /**
     * All fields start null and nothing here fills them, so a row read back lacks any field its
     * producer did not set.
     */
    private String goodsRelGcode;
    private String memberCcode;
    private String memberCname;
    private String skuCode;
    private String skuName;
    private String skuNo;
    private String skuShowno;
    /**
     * The BigDecimal amounts keep the scale they were set with, so 99.50 and 99.5 are unequal
     * under equals; compare them with compareTo.
     */
    private BigDecimal pricesetNprice;
    private BigDecimal pricesetMakeprice;
    private BigDecimal pricesetBaseprice;
    private BigDecimal goodsWeight;
    private BigDecimal goodsNum;
    private String dataPic;
    private String dataPicpath;
    private String appmanageIcode;

    public String getGoodsRelGcode() {
        return goodsRelGcode;
    }

    public void setGoodsRelGcode(String goodsRelGcode) {
        this.goodsRelGcode = goodsRelGcode;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    /**
     * Stores the given reference with no null, sign or scale check, so a null or negative price
     * passes through unchanged.
     */
    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getDataPicpath() {
        return dataPicpath;
    }

    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
}
