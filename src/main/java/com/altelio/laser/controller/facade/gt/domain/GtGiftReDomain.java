/*
 * Gift as stored and returned by GtGiftServiceRepository, adding send data to the inherited gift
 * fields, so getGift, getGiftByCode and queryGiftPage results all carry these extra fields.
 */
package com.altelio.laser.controller.facade.gt.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * 礼品（含发放信息）
 */
public class GtGiftReDomain extends GtGiftDomain {

    /**
     * A state number of its own, kept apart from the inherited dataState.
     */
    private Integer giftSendListDataState;
    /**
     * BigDecimal count, so it may hold a fractional amount.
     */
    private BigDecimal giftSendNum;
    /**
     * Nested send records in their stored form, each also carrying a giftEnd.
     */
    private List<GtGiftSendReDomain> gtGiftSendDomainList;
    /**
     * Receiver rows, of the same type held in GtGiftSendlistServiceRepository's table.
     */
    private List<GtGiftSendlistReDomain> gtGiftSendlistDomainList;

    public Integer getGiftSendListDataState() {
        return giftSendListDataState;
    }

    public void setGiftSendListDataState(Integer giftSendListDataState) {
        this.giftSendListDataState = giftSendListDataState;
    }

    public BigDecimal getGiftSendNum() {
        return giftSendNum;
    }

    public void setGiftSendNum(BigDecimal giftSendNum) {
        this.giftSendNum = giftSendNum;
    }

    public List<GtGiftSendReDomain> getGtGiftSendDomainList() {
        return gtGiftSendDomainList;
    }

    public void setGtGiftSendDomainList(List<GtGiftSendReDomain> gtGiftSendDomainList) {
        this.gtGiftSendDomainList = gtGiftSendDomainList;
    }

    public List<GtGiftSendlistReDomain> getGtGiftSendlistDomainList() {
        return gtGiftSendlistDomainList;
    }

    public void setGtGiftSendlistDomainList(List<GtGiftSendlistReDomain> gtGiftSendlistDomainList) {
        this.gtGiftSendlistDomainList = gtGiftSendlistDomainList;
    }
}
