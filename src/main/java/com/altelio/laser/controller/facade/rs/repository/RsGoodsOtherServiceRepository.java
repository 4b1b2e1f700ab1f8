package com.altelio.laser.controller.facade.rs.repository;

import org.springframework.stereotype.Component;

/**
 * 商品其他服务：GiftCon 注入，尚无调用
 */
@Component
public class RsGoodsOtherServiceRepository {
}
