/*
 * Keeps gifts in an in-memory table and their pictures and linked goods in the tables of two
 * sibling repositories. Each save and each successful update writes the gift first and then passes
 * both lists to those tables under the stored gift's giftCode and tenantCode. Unlike sends, a gift
 * update always rewrites both lists, with no flag to skip them. Gifts can be fetched by id or by
 * tenant and code, and the state changes compare against an expected old state, with failures
 * returned as ERRORCODE replies.
 */
package com.altelio.laser.controller.facade.gt.repository;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.gt.domain.GtGiftDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftReDomain;
import com.altelio.laser.controller.stubs.MemoryTable;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 礼品服务：礼品与其图片、关联商品
 */
@Component
public class GtGiftServiceRepository {

    private final MemoryTable<GtGiftReDomain> table = new MemoryTable<>(GtGiftReDomain.class, "giftId", "giftCode");

    @Autowired
    private GtGiftFileServiceRepository gtGiftFileServiceRepository;
    @Autowired
    private GtGiftRelServiceRepository gtGiftRelServiceRepository;

    public HtmlJsonReBean saveGift(GtGiftDomain gtGiftDomain) {
        // The row returned by save, not the request, supplies the owner key used by saveLists.
        GtGiftReDomain saved = table.save(gtGiftDomain, Map.of());
        saveLists(saved, gtGiftDomain);
        return new HtmlJsonReBean();
    }

    public GtGiftReDomain getGift(Integer giftId) {
        return table.get(giftId);
    }

    public HtmlJsonReBean updateGift(GtGiftDomain gtGiftDomain) {
        // A missing gift returns the error before any picture or goods row is touched.
        if (!table.update(gtGiftDomain)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "gift not found");
        }
        // Runs on every successful update, so a request with null lists still hands those nulls to
        // replace.
        saveLists(table.get(gtGiftDomain.getGiftId()), gtGiftDomain);
        return new HtmlJsonReBean();
    }

    public HtmlJsonReBean deleteGift(Integer giftId) {
        // A null giftId throws NullPointerException inside Map.of instead of returning gift not
        // found.
        return table.delete(Map.of("giftId", giftId)) ? new HtmlJsonReBean() : new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "gift not found");
    }

    public SupQueryResult<GtGiftReDomain> queryGiftPage(Map<String, Object> map) {
        return table.page(map);
    }

    public GtGiftReDomain getGiftByCode(String tenantCode, String giftCode) {
        // Uses the paging query as a lookup and takes the first match; a null tenantCode or
        // giftCode makes Map.of throw.
        List<GtGiftReDomain> list = table.page(Map.of("tenantCode", tenantCode, "giftCode", giftCode)).getList();
        // Returns null when no gift matches, rather than an empty object.
        return list.isEmpty() ? null : list.get(0);
    }

    public HtmlJsonReBean updateGiftState(Integer giftId, Integer dataState, Integer oldDataState) {
        return answer(table.updateState(Map.of("giftId", giftId), dataState, oldDataState));
    }

    public HtmlJsonReBean updateGiftStateByCode(String tenantCode, String giftCode, Integer dataState, Integer oldDataState) {
        // Targets the gift by tenant and code instead of by id, with the same old-state check as
        // updateGiftState.
        return answer(table.updateState(Map.of("tenantCode", tenantCode, "giftCode", giftCode), dataState, oldDataState));
    }

    private HtmlJsonReBean answer(boolean updated) {
        // Both state methods share this reply, so the reason text does not say whether the gift
        // was missing or was in another state.
        return updated ? new HtmlJsonReBean() : new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "gift not found or not in oldDataState");
    }

    /** the gift's pictures and goods, kept as rows of their own under the saved gift's code */
    private void saveLists(GtGiftDomain saved, GtGiftDomain gtGiftDomain) {
        // One owner map serves both tables, so pictures and goods are always keyed alike.
        Map<String, Object> owner = Map.of("giftCode", saved.getGiftCode(), "tenantCode", saved.getTenantCode());
        gtGiftFileServiceRepository.table.replace(owner, gtGiftDomain.getGtGiftFileDomainList());
        gtGiftRelServiceRepository.table.replace(owner, gtGiftDomain.getGtGiftRelDomainList());
    }
}
