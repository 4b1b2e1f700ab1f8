package com.altelio.laser.controller.facade.gt.domain;

/**
 * 礼品用户关联商品
 */
public class GtGiftUserrelReDomain extends GtGiftUserrelDomain {
}
