package com.altelio.laser.controller.facade.gt.domain;

/**
 * 礼包发放接收人
 */
public class GtGiftSendlistReDomain extends GtGiftSendlistDomain {
}
