/*
 * Keeps resource goods records in an in-memory MemoryTable and offers a paged query, a batch save
 * and a delete by code over it, answering in HtmlJsonReBean form.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.stubs.MemoryTable;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 资源商品服务
 */
@Component
public class RsResourceGoodsServiceRepository {

    /**
     * One table per repository instance; ConTest rebuilds the Spring context after each test, so
     * every test gets a new repository and a new table.
     */
    private final MemoryTable<RsResourceGoodsReDomain> table = new MemoryTable<>(RsResourceGoodsReDomain.class, null, "goodsCode");

    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        return table.page(map);
    }

    public HtmlJsonReBean savePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) {
        // Each goods is saved with an empty immutable map. On normal return the answer is a new
        // bean whatever save did; an exception from save stops the loop, with the earlier goods
        // already passed to save.
        goodsList.forEach(goods -> table.save(goods, Map.of()));
        return new HtmlJsonReBean();
    }

    /** deletes the goods row of the map's goodsCode and tenantCode; none without a goodsCode */
    public HtmlJsonReBean delResourceGoodsByCode(Map<String, Object> map) {
        return null != map.get("goodsCode") && table.delete(map) ? new HtmlJsonReBean() : new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "goods not found");
    }
}
