package com.altelio.laser.controller.facade.rs.domain;

/**
 * 资源商品
 */
public class RsResourceGoodsReDomain extends RsResourceGoodsDomain {
}
