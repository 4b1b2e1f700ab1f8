/*
 * Tests the gift endpoints under /web/gt/gift/ through ConTest: saving and refusing gifts, reading
 * them, replacing their lists, paging, state and price changes, and the company and employee views
 * built from sends. Shelving and lowering are checked both in the HTTP answers and by reading
 * RsResourceGoodsServiceRepository directly. Each test starts from two gifts saved by company
 * C001, and new gifts are in dataState 0, as moving both from old state 0 succeeds.
 */
package com.altelio.laser.controller.gt.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

class GiftConTest extends ConTest {

    static final String URL = "/web/gt/gift/";

    @Autowired
    RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;

    @BeforeEach
    void saveTwo() throws Exception {
        // Signing in as C001 first gives both gifts memberCode C001; the saving order fixes giftId
        // 1 as gift1 Tea box and giftId 2 as gift2 Fruit basket.
        signIn("C001");
        saveGift("Tea box");
        saveGift("Fruit basket");
    }

    List<RsResourceGoodsReDomain> goodsOfGift1() {
        // Reads the goods table straight from the repository bean, not over HTTP, filtering on
        // goodsNo gift1, the code of giftId 1.
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(Map.of("goodsNo", "gift1")).getList();
    }

    @Test
    void saveGift() throws Exception {
        JsonNode gift = call(URL + "getGift.json", "giftId", "1");
        // giftCode follows the id (giftId 1 gives gift1) and memberCode the signed-in userPcode.
        assertEquals("gift1 C001 00000000", gift.get("giftCode").asText() + " " + gift.get("memberCode").asText() + " " + gift.get("tenantCode").asText());
        // File rows are stamped with their gift's code on save.
        assertEquals("gift1", gift.get("gtGiftFileDomainList").get(0).get("giftCode").asText());
        assertEquals("G1", gift.get("gtGiftRelDomainList").get(0).get("goodsCode").asText());
    }

    @Test
    void saveGiftRefusals() throws Exception {
        // An empty paramStr is refused; asText gives "null" both for a JSON null msg and for the
        // text null.
        assertEquals("null", call(URL + "saveGift.json", "paramStr", "").get("msg").asText());
        // Checks run in order: an empty file list is refused before the related-goods list is
        // looked at, and one empty file object gets past the first check.
        assertEquals("礼品图片信息不能为空", call(URL + "saveGift.json", "paramStr", "{\"gtGiftFileDomainList\":[]}").get("msg").asText());
        assertEquals("礼品关联商品不能为空", call(URL + "saveGift.json", "paramStr", "{\"gtGiftFileDomainList\":[{}]}").get("msg").asText());
        // A fresh session is signed out, so save and update both answer errorCode error.
        session = new MockHttpSession();
        assertEquals("error", call(URL + "saveGift.json", "paramStr", String.format(GIFT, "x")).get("errorCode").asText());
        assertEquals("error", call(URL + "updateGift.json", "paramStr", String.format(GIFT, "x")).get("errorCode").asText());
        // The refusals stored nothing: the page still holds only the two gifts from setup.
        assertEquals(2, call(URL + "queryGiftPage.json").get("list").size());
    }

    @Test
    void queryRelToC() throws Exception {
        JsonNode gift = call(URL + "queryRelToC.json", "giftCode", "gift2");
        assertEquals("Fruit basket", gift.get("giftName").asText());
        assertEquals("S1", gift.get("gtGiftRelDomainList").get(0).get("skuCode").asText());
        // An unknown gift code answers an empty body, which call returns as null.
        assertNull(call(URL + "queryRelToC.json", "giftCode", "gift9"));
    }

    @Test
    void updateGiftReplacesItsLists() throws Exception {
        // Only giftId, the name and the two lists are sent.
        call(URL + "updateGift.json", "paramStr", "{\"giftId\":2,\"giftName\":\"Big basket\",\"gtGiftFileDomainList\":[{\"giftFileFilename\":\"b.png\"},"
                + "{\"giftFileFilename\":\"c.png\"}],\"gtGiftRelDomainList\":[{\"goodsCode\":\"G3\"}]}");
        JsonNode gift = call(URL + "getGift.json", "giftId", "2");
        // giftEnd is absent from the update yet keeps its saved value, while both lists are
        // replaced whole: two files instead of one, and G3 instead of G1.
        assertEquals("Big basket 2027-01-31", gift.get("giftName").asText() + " " + gift.get("giftEnd").asText());
        assertEquals("b.png c.png", ids(gift.get("gtGiftFileDomainList"), "giftFileFilename"));
        assertEquals("G3", ids(gift.get("gtGiftRelDomainList"), "goodsCode"));
    }

    @Test
    void deleteGift() throws Exception {
        // Both ids go in one comma-joined value.
        call(URL + "deleteGift.json", "giftId", "1,2");
        assertEquals(0, call(URL + "queryGiftPage.json").get("list").size());
    }

    @Test
    void queryGiftPage() throws Exception {
        // Newest first gives "2 1". The name filter matches part of a name, so "basket" selects
        // only Fruit basket; page 2 with 1 row is the second newest, giftId 1; no gift is in
        // dataState 1 yet.
        assertEquals("2 1", ids(call(URL + "queryGiftPage.json").get("list"), "giftId"));
        assertEquals("2", ids(call(URL + "queryGiftPage.json", "giftName", "basket").get("list"), "giftId"));
        assertEquals("1", ids(call(URL + "queryGiftPage.json", "page", "2", "rows", "1").get("list"), "giftId"));
        assertEquals("", ids(call(URL + "queryGiftPage.json", "dataState", "1").get("list"), "giftId"));
    }

    @Test
    void queryGiftPageToBShowsTheCompanysSends() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        saveSend("Old", "gift2", "2026-01-01");
        // With two sends from C001, dataState 0 lists both gifts, newest first.
        assertEquals("2 1", ids(call(URL + "queryGiftPageToB.json", "dataState", "0").get("list"), "giftId"));
        // dataState 2 selects only gift2, whose send has the earlier card end date, and each gift
        // row carries its own sends.
        JsonNode expired = call(URL + "queryGiftPageToB.json", "dataState", "2").get("list");
        assertEquals("2", ids(expired, "giftId"));
        assertEquals("Old", expired.get(0).get("gtGiftSendDomainList").get(0).get("giftSendName").asText());
        signIn("C002");
        // C002 has made no sends and a signed-out session has no company; both answer an empty
        // body.
        assertNull(call(URL + "queryGiftPageToB.json", "dataState", "0"));
        session = new MockHttpSession();
        assertNull(call(URL + "queryGiftPageToB.json"));
    }

    @Test
    void queryGiftPageToCShowsTheEmployeesGifts() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        saveSend("Gone", "gift2", "2027-01-31");
        // gift2 is deleted after its send, so E2 sees gift1 only.
        call(URL + "deleteGift.json", "giftId", "2");
        signIn("E2");
        JsonNode list = call(URL + "queryGiftPageToC.json").get("list");
        assertEquals(1, list.size());
        JsonNode gift = list.get(0);
        // The row shows gift1, its receiver row in dataState 0, and giftSendNum 2 from the SEND
        // template.
        assertEquals("gift1 0 2", gift.get("giftCode").asText() + " " + gift.get("giftSendListDataState").asText() + " " + gift.get("giftSendNum").asText());
    }

    @Test
    void queryGiftSendlistPageByGiftSendCodeToBListsThatSendOnly() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        signIn("C002");
        // C002 sends the same gift to E9, which becomes giftSend2; querying giftSendId 1 must
        // still list only C001's receivers E1 and E2.
        call("/web/gt/giftSend/saveGiftSendToPC.json", "paramStr", "{\"giftCode\":\"gift1\",\"giftSendNum\":1,\"gtGiftSendlistDomain\":[{\"employeeCode\":\"E9\"}]}");
        JsonNode gift = call(URL + "queryGiftSendlistPageByGiftSendCodeToB.json", "giftSendId", "1");
        assertEquals("E1 E2", ids(gift.get("gtGiftSendlistDomainList"), "employeeCode"));
        assertEquals("giftSend1", gift.get("gtGiftSendDomainList").get(0).get("giftSendCode").asText());
    }

    @Test
    void queryGiftSendlistPageByGiftSendCodeToC() throws Exception {
        saveSend("New year", "gift2", "2027-01-31");
        JsonNode gift = call(URL + "queryGiftSendlistPageByGiftSendCodeToC.json", "giftSendId", "1");
        assertEquals("Fruit basket", gift.get("giftName").asText());
        // Both receiver rows of the send carry its code giftSend1.
        assertEquals("giftSend1 giftSend1", ids(gift.get("gtGiftSendlistDomainList"), "giftSendCode"));
    }

    @Test
    void updateGiftStateChecksTheOldState() throws Exception {
        // Moves both gifts from 0 to 3; the next call claims old state 0 for gift 1, which is now
        // 3, so it is refused and both stay 3.
        call(URL + "updateGiftState.json", "giftId", "1,2", "dataState", "3", "oldDataState", "0");
        assertEquals("error", call(URL + "updateGiftState.json", "giftId", "1", "dataState", "4", "oldDataState", "0").get("errorCode").asText());
        assertEquals("3 3", ids(call(URL + "queryGiftPage.json").get("list"), "dataState"));
    }

    @Test
    void updateGiftPrice() throws Exception {
        call(URL + "updateGiftPrice.json", "giftId", "1", "pricesetNprice", "99.50");
        JsonNode gift = call(URL + "getGift.json", "giftId", "1");
        // Setting a price puts the gift in dataState 2 and leaves its files alone. The posted
        // "99.50" comes back as 99.5 because ObjectMapper reads JSON decimals as doubles by
        // default.
        assertEquals("99.5 2", gift.get("pricesetNprice").asText() + " " + gift.get("dataState").asText());
        assertEquals(1, gift.get("gtGiftFileDomainList").size());
        // For an unknown id, getGift answers an empty body and updateGiftPrice answers errorCode
        // error.
        assertNull(call(URL + "getGift.json", "giftId", "9"));
        assertEquals("error", call(URL + "updateGiftPrice.json", "giftId", "9", "pricesetNprice", "1").get("errorCode").asText());
    }

    @Test
    void updateGiftShelfStateMakesOneGoodsRow() throws Exception {
        // The gift is priced first; shelving then succeeds with an empty errorCode.
        call(URL + "updateGiftPrice.json", "giftId", "1", "pricesetNprice", "99.50");
        assertEquals("", call(URL + "updateGiftShelfState.json", "giftId", "1").get("errorCode").asText());
        // Shelving it again answers an empty body and still leaves exactly one goods row for
        // gift1.
        assertNull(call(URL + "updateGiftShelfState.json", "giftId", "1"));
        assertEquals(1, goodsOfGift1().size());
        RsResourceGoodsReDomain goods = goodsOfGift1().get(0);
        // The repository row keeps the BigDecimal scale, so the price prints 99.50 here, unlike
        // the 99.5 read through JSON; goodsOrigin 5 and channel gift are set by the shelving, and
        // the name comes from the gift.
        assertEquals("5 gift Tea box 99.50", goods.getGoodsOrigin() + " " + goods.getChannelCode() + " " + goods.getGoodsName() + " " + goods.getPricesetNprice());
        assertEquals("a.png", goods.getRsGoodsFileDomainList().get(0).getGoodsFileName());
        assertEquals("S1", goods.getRsGoodsRelDomainList().get(0).getSkuCode());
        assertEquals("gift1", goods.getRsSpecValueDomainList().get(0).getSpecValueBillno());
        // Shelving moves the gift to dataState 1.
        assertEquals(1, call(URL + "getGift.json", "giftId", "1").get("dataState").asInt());
        session = new MockHttpSession();
        // While signed out, shelving gift 2 is refused.
        assertEquals("error", call(URL + "updateGiftShelfState.json", "giftId", "2").get("errorCode").asText());
    }

    @Test
    void updateGiftLowerStateDeletesTheGoodsRow() throws Exception {
        call(URL + "updateGiftPrice.json", "giftId", "1", "pricesetNprice", "99.50");
        call(URL + "updateGiftShelfState.json", "giftId", "1");
        // Lowering by giftCode deletes the goods row and returns the gift to dataState 2, the
        // priced state.
        assertEquals("", call(URL + "updateGiftLowerState.json", "giftCode", "gift1").get("errorCode").asText());
        assertEquals(0, goodsOfGift1().size());
        assertEquals(2, call(URL + "getGift.json", "giftId", "1").get("dataState").asInt());
        // A second lowering finds no goods row, and the failed delete surfaces as this message.
        assertEquals("删除商品失败", call(URL + "updateGiftLowerState.json", "giftCode", "gift1").get("msg").asText());
    }
}
