/*
 * Keeps gift sends in an in-memory table and their receivers in GtGiftSendlistServiceRepository's
 * table, so a save writes to both tables. A save stores the send and then hands the request's
 * receiver list to the receiver table, keyed by the stored send's giftSendCode and tenantCode; an
 * update does the same only when editFlag is "1". Failures come back as an HtmlJsonReBean carrying
 * ERRORCODE and a reason, not as exceptions.
 */
package com.altelio.laser.controller.facade.gt.repository;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.gt.domain.GtGiftSendDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftSendReDomain;
import com.altelio.laser.controller.stubs.MemoryTable;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 礼包发放服务：发放与其接收人
 */
@Component
public class GtGiftSendServiceRepository {

    /**
     * The same id and code names passed here are the ones this class uses as keys, giftSendId and
     * giftSendCode.
     */
    private final MemoryTable<GtGiftSendReDomain> table = new MemoryTable<>(GtGiftSendReDomain.class, "giftSendId", "giftSendCode");

    @Autowired
    private GtGiftSendlistServiceRepository gtGiftSendlistServiceRepository;

    public HtmlJsonReBean saveGiftSend(GtGiftSendDomain gtGiftSendDomain) {
        // The owner key comes from the row that table.save returns, and the receiver list comes
        // from the request.
        saveList(table.save(gtGiftSendDomain, Map.of()), gtGiftSendDomain);
        return new HtmlJsonReBean();
    }

    public GtGiftSendReDomain getGiftSend(Integer giftSendId) {
        return table.get(giftSendId);
    }

    /** editFlag "1": the receivers are replaced too; else the send alone changes */
    public HtmlJsonReBean updateGiftSend(GtGiftSendDomain gtGiftSendDomain) {
        // A missing send returns the error before any receiver is touched.
        if (!table.update(gtGiftSendDomain)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "giftSend not found");
        }
        if ("1".equals(gtGiftSendDomain.getEditFlag())) {
            // Re-reads the stored send so the owner key comes from the table, not from the
            // request; with editFlag "0" or null the receivers stay as they were.
            saveList(table.get(gtGiftSendDomain.getGiftSendId()), gtGiftSendDomain);
        }
        return new HtmlJsonReBean();
    }

    public HtmlJsonReBean deleteGiftSend(Integer giftSendId) {
        // Map.of rejects null, so a null giftSendId throws NullPointerException instead of
        // returning the not-found reply.
        return table.delete(Map.of("giftSendId", giftSendId)) ? new HtmlJsonReBean() : new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "giftSend not found");
    }

    public SupQueryResult<GtGiftSendReDomain> queryGiftSendPage(Map<String, Object> map) {
        return table.page(map);
    }

    public HtmlJsonReBean updateGiftSendState(Integer giftSendId, Integer dataState, Integer oldDataState) {
        // Succeeds only when the send exists and is in oldDataState; for example, moving a send
        // from 0 to 1 fails if its state is already 1.
        return table.updateState(Map.of("giftSendId", giftSendId), dataState, oldDataState) ? new HtmlJsonReBean()
                : new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "giftSend not found or not in oldDataState");
    }

    private void saveList(GtGiftSendDomain saved, GtGiftSendDomain gtGiftSendDomain) {
        // Map.of throws NullPointerException if the stored send has a null giftSendCode or
        // tenantCode.
        gtGiftSendlistServiceRepository.table.replace(Map.of("giftSendCode", saved.getGiftSendCode(), "tenantCode", saved.getTenantCode()),
                gtGiftSendDomain.getGtGiftSendlistDomain());
    }
}
