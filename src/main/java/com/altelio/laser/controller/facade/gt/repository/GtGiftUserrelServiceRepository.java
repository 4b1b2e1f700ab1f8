/*
 * Stores user-goods links for gifts in a single in-memory table keyed by giftUserrelId, with no
 * child rows and no owner key. It offers save, fetch, update, delete, paging and a state change
 * checked against the expected old state, and it returns ERRORCODE replies when a row is not
 * found.
 */
package com.altelio.laser.controller.facade.gt.repository;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.gt.domain.GtGiftUserrelDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftUserrelReDomain;
import com.altelio.laser.controller.stubs.MemoryTable;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 礼品用户关联商品服务
 */
@Component
public class GtGiftUserrelServiceRepository {

    /**
     * Only an id name is given, and no code name, because these rows are looked up by
     * giftUserrelId alone.
     */
    private final MemoryTable<GtGiftUserrelReDomain> table = new MemoryTable<>(GtGiftUserrelReDomain.class, "giftUserrelId", null);

    public HtmlJsonReBean saveGiftUserrel(GtGiftUserrelDomain gtGiftUserrelDomain) {
        // The saved row is discarded and the reply is always the plain success reply, so a caller
        // learns the new id only by querying.
        table.save(gtGiftUserrelDomain, Map.of());
        return new HtmlJsonReBean();
    }

    public GtGiftUserrelReDomain getGiftUserrel(Integer giftUserrelId) {
        return table.get(giftUserrelId);
    }

    public HtmlJsonReBean updateGiftUserrel(GtGiftUserrelDomain gtGiftUserrelDomain) {
        // The reply says only whether a row with that id existed.
        return table.update(gtGiftUserrelDomain) ? new HtmlJsonReBean() : new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "giftUserrel not found");
    }

    public HtmlJsonReBean deleteGiftUserrel(Integer giftUserrelId) {
        return table.delete(Map.of("giftUserrelId", giftUserrelId)) ? new HtmlJsonReBean() : new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "giftUserrel not found");
    }

    public SupQueryResult<GtGiftUserrelReDomain> queryGiftUserrelPage(Map<String, Object> map) {
        return table.page(map);
    }

    public HtmlJsonReBean updateGiftUserrelState(Integer giftUserrelId, Integer dataState, Integer oldDataState) {
        // Changes the state only from oldDataState; for example, an expected state of 0 against a
        // stored state of 1 returns the error reply and leaves the row as it was.
        return table.updateState(Map.of("giftUserrelId", giftUserrelId), dataState, oldDataState) ? new HtmlJsonReBean()
                : new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "giftUserrel not found or not in oldDataState");
    }
}
