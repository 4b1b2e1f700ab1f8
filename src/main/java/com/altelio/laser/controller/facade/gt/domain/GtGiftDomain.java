/*
 * Carries one gift through the gift endpoints: its id and code within a tenant, the pntree,
 * classtree and brand codes each paired with a name, two prices, the member, a state number, and
 * the lists of pictures and linked goods. GtGiftServiceRepository takes this type as input to save
 * and update, reading giftId, giftCode, tenantCode and the two lists, while its table stores and
 * returns the subclass GtGiftReDomain. Each code and its name are separate fields, so nothing here
 * keeps a name in step with its code.
 */
package com.altelio.laser.controller.facade.gt.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * 礼品
 */
public class GtGiftDomain {

    /**
     * Key that getGift, deleteGift and updateGiftState look up, and that updateGift uses to
     * re-read the stored row after a successful update.
     */
    private Integer giftId;
    /**
     * Together with tenantCode, names the gift in getGiftByCode and updateGiftStateByCode, and
     * forms the owner key under which saveLists writes pictures and goods; that key is read from
     * the stored row, not from this input.
     */
    private String giftCode;
    private String giftName;
    private String giftEnd;
    private String pntreeCode;
    private String pntreeName;
    private String classtreeCode;
    private String classtreeName;
    private String brandCode;
    private String brandName;
    /**
     * Prices are BigDecimal, so amounts keep their exact decimal digits; no scale or rounding is
     * applied in this class.
     */
    private BigDecimal pricesetNprice;
    private BigDecimal pricesetMakeprice;
    private String memberCode;
    private String memberName;
    /**
     * Changed on its own through updateGiftState or updateGiftStateByCode, which fail with not
     * found or not in oldDataState when the expected old value does not hold.
     */
    private Integer dataState;
    /**
     * Must be set when saving or updating, because saveLists puts it into Map.of, which throws
     * NullPointerException on a null value.
     */
    private String tenantCode;
    /**
     * Read from the request by saveLists and handed to the picture table's replace call under this
     * gift's owner key.
     */
    private List<GtGiftFileReDomain> gtGiftFileDomainList;
    /**
     * Read from the request by saveLists and handed to the linked-goods table's replace call under
     * the same owner key as the pictures.
     */
    private List<GtGiftRelReDomain> gtGiftRelDomainList;

    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftEnd() {
        return giftEnd;
    }

    public void setGiftEnd(String giftEnd) {
        this.giftEnd = giftEnd;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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

    public List<GtGiftFileReDomain> getGtGiftFileDomainList() {
        return gtGiftFileDomainList;
    }

    public void setGtGiftFileDomainList(List<GtGiftFileReDomain> gtGiftFileDomainList) {
        this.gtGiftFileDomainList = gtGiftFileDomainList;
    }

    public List<GtGiftRelReDomain> getGtGiftRelDomainList() {
        return gtGiftRelDomainList;
    }

    public void setGtGiftRelDomainList(List<GtGiftRelReDomain> gtGiftRelDomainList) {
        this.gtGiftRelDomainList = gtGiftRelDomainList;
    }
}
