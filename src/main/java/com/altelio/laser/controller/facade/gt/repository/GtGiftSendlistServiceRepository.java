/*
 * Pages over the gift-send receiver rows, using the caller's map as the query criteria. The rows
 * come from GtGiftSendServiceRepository, which writes straight into the package-visible table.
 */
package com.altelio.laser.controller.facade.gt.repository;

import com.altelio.laser.controller.facade.gt.domain.GtGiftSendlistReDomain;
import com.altelio.laser.controller.stubs.MemoryTable;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 礼包发放接收人服务
 */
@Component
public class GtGiftSendlistServiceRepository {

    /**
     * Left package-private so GtGiftSendServiceRepository can replace a send's receivers directly.
     */
    final MemoryTable<GtGiftSendlistReDomain> table = new MemoryTable<>(GtGiftSendlistReDomain.class, null, null);

    public SupQueryResult<GtGiftSendlistReDomain> queryGiftSendlistPage(Map<String, Object> map) {
        return table.page(map);
    }
}
