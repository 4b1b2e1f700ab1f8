/*
 * Pages over the gift picture rows, using the caller's map as the query criteria. The rows come
 * from GtGiftServiceRepository, which writes straight into the package-visible table.
 */
package com.altelio.laser.controller.facade.gt.repository;

import com.altelio.laser.controller.facade.gt.domain.GtGiftFileReDomain;
import com.altelio.laser.controller.stubs.MemoryTable;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 礼品图片服务
 */
@Component
public class GtGiftFileServiceRepository {

    /**
     * Left package-private so GtGiftServiceRepository can replace a gift's pictures directly.
     */
    final MemoryTable<GtGiftFileReDomain> table = new MemoryTable<>(GtGiftFileReDomain.class, null, null);

    public SupQueryResult<GtGiftFileReDomain> queryGiftFilePage(Map<String, Object> map) {
        return table.page(map);
    }
}
