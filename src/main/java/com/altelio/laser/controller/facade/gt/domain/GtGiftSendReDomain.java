/*
 * Send as stored and returned by GtGiftSendServiceRepository, adding the gift's giftEnd as text.
 */
package com.altelio.laser.controller.facade.gt.domain;

/**
 * 礼包发放（含礼品有效期）
 */
public class GtGiftSendReDomain extends GtGiftSendDomain {

    private String giftEnd;

    public String getGiftEnd() {
        return giftEnd;
    }

    public void setGiftEnd(String giftEnd) {
        this.giftEnd = giftEnd;
    }
}
