/*
 * Drives the gift-user relation endpoints end to end through call, which sends form fields to a
 * URL and answers the JSON reply as a tree, or null where a test expects none. Before each test,
 * two relations of gift1 are saved, for users E1 and E2, and the tests count on them holding ids 1
 * and 2. Each test covers one endpoint: get, update, delete, the paged query or the state change.
 */
package com.altelio.laser.controller.gt.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GiftUserrelConTest extends ConTest {

    static final String URL = "/web/gt/giftUserrel/";

    @BeforeEach
    void saveTwo() throws Exception {
        // An empty errorCode marks success, and only the first save is checked.
        assertEquals("", call(URL + "saveGiftUserrel.json", "giftCode", "gift1", "userCode", "E1", "skuCode", "S1").get("errorCode").asText());
        call(URL + "saveGiftUserrel.json", "giftCode", "gift1", "userCode", "E2", "skuCode", "S2");
    }

    @Test
    void saveAndGet() throws Exception {
        JsonNode rel = call(URL + "getGiftUserrel.json", "giftUserrelId", "2");
        assertEquals("E2", rel.get("userCode").asText());
        // The save sent no tenant code or dataState, yet both come back filled in.
        assertEquals("00000000", rel.get("tenantCode").asText());
        assertEquals(0, rel.get("dataState").asInt());
        // Without an id, get answers nothing.
        assertNull(call(URL + "getGiftUserrel.json"));
    }

    @Test
    void updateChangesOnlyTheGivenFields() throws Exception {
        call(URL + "updateGiftUserrel.json", "giftUserrelId", "1", "skuCode", "S9");
        JsonNode rel = call(URL + "getGiftUserrel.json", "giftUserrelId", "1");
        assertEquals("S9", rel.get("skuCode").asText());
        assertEquals("E1", rel.get("userCode").asText());
        // Id 9 was never saved, so the update fails.
        assertEquals("error", call(URL + "updateGiftUserrel.json", "giftUserrelId", "9", "skuCode", "S9").get("errorCode").asText());
    }

    @Test
    void delete() throws Exception {
        call(URL + "deleteGiftUserrel.json", "giftUserrelId", "1");
        assertNull(call(URL + "getGiftUserrel.json", "giftUserrelId", "1"));
        // Deleting the same id a second time fails, since the row is already gone.
        assertEquals("error", call(URL + "deleteGiftUserrel.json", "giftUserrelId", "1").get("errorCode").asText());
    }

    @Test
    void queryFiltersOrdersAndPages() throws Exception {
        assertEquals(1, call(URL + "queryGiftUserrelPage.json", "userCode", "E1").get("list").size());
        // Page 2 with one row per page holds id 1, so the list comes newest first: id 2, then id
        // 1.
        JsonNode page = call(URL + "queryGiftUserrelPage.json", "page", "2", "rows", "1").get("list");
        assertEquals(1, page.size());
        assertEquals(1, page.get(0).get("giftUserrelId").asInt());
    }

    @Test
    void updateStateChecksTheOldState() throws Exception {
        // The stored state is 0, so an old state of 1 is refused, and the next read shows nothing
        // changed.
        assertEquals("error", call(URL + "updateGiftUserrelState.json", "giftUserrelId", "1", "dataState", "1", "oldDataState", "1").get("errorCode").asText());
        assertEquals(0, call(URL + "getGiftUserrel.json", "giftUserrelId", "1").get("dataState").asInt());
        call(URL + "updateGiftUserrelState.json", "giftUserrelId", "1", "dataState", "1", "oldDataState", "0");
        assertEquals(1, call(URL + "getGiftUserrel.json", "giftUserrelId", "1").get("dataState").asInt());
        // Without an id there is no row to change.
        assertEquals("error", call(URL + "updateGiftUserrelState.json", "dataState", "1").get("errorCode").asText());
    }
}
