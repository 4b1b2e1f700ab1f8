/*
 * Pages over the gift-to-goods rows, using the caller's map as the query criteria. The rows come
 * from GtGiftServiceRepository, which writes straight into the package-visible table field.
 */
package com.altelio.laser.controller.facade.gt.repository;

import com.altelio.laser.controller.facade.gt.domain.GtGiftRelReDomain;
import com.altelio.laser.controller.stubs.MemoryTable;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 礼品关联商品服务
 */
@Component
public class GtGiftRelServiceRepository {

    /**
     * Left package-private so GtGiftServiceRepository can replace a gift's goods directly.
     */
    final MemoryTable<GtGiftRelReDomain> table = new MemoryTable<>(GtGiftRelReDomain.class, null, null);

    public SupQueryResult<GtGiftRelReDomain> queryGiftRelPage(Map<String, Object> map) {
        return table.page(map);
    }
}
