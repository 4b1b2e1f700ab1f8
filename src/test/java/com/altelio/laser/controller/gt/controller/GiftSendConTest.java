/*
 * Tests the gift send endpoints under /web/gt/giftSend/ through ConTest: saving with and without
 * the session's company, reading, replacing receivers, deleting, the filtered pages, and the data
 * and verify state changes. Every test starts from one gift, gift1, saved while signed in as C001,
 * and the sends it saves are numbered from 1 with codes giftSend1, giftSend2 and on. The local
 * helpers read one send by id and flatten the fields of a row, or the ids of a page, into
 * space-joined text so that one assertion can check several values.
 */
package com.altelio.laser.controller.gt.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class GiftSendConTest extends ConTest {

    static final String URL = "/web/gt/giftSend/";

    @BeforeEach
    void saveAGift() throws Exception {
        // Sends made in a test come from C001 unless the test signs in again.
        signIn("C001");
        saveGift("Tea box");
    }

    JsonNode send(String giftSendId) throws Exception {
        return call(URL + "getGiftSend.json", "giftSendId", giftSendId);
    }

    /**
     * Joins the named fields of one row with spaces; a missing field throws NullPointerException.
     */
    String text(JsonNode row, String... names) {
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            text.append(row.get(name).asText()).append(' ');
        }
        return text.toString().trim();
    }

    /**
     * Overloads ConTest.ids for a page answer: the giftSendId of each row in its list.
     */
    String ids(JsonNode page) {
        return ids(page.get("list"), "giftSendId");
    }

    @Test
    void saveGiftSend() throws Exception {
        // Inserts companyCode C9 as the first JSON field by rewriting the template's opening.
        call(URL + "saveGiftSend.json", "paramStr", String.format(SEND, "New year", "gift1", "2027-01-31").replace("{\"giftSendName", "{\"companyCode\":\"C9\",\"giftSendName"));
        // saveGiftSend keeps the posted company C9 while memberCode comes from the session;
        // sendState is 0, employeeNum 2 counts the receivers, and giftSendAllnum 4 is 2 receivers
        // times giftSendNum 2.
        assertEquals("giftSend1 0 2 4 C9 C001", text(send("1"), "giftSendCode", "sendState", "employeeNum", "giftSendAllnum", "companyCode", "memberCode"));
    }

    @Test
    void saveGiftSendRefusals() throws Exception {
        assertEquals("null", call(URL + "saveGiftSend.json", "paramStr", "").get("msg").asText());
        // An empty receiver list is refused.
        assertEquals("接收账户不能为空", call(URL + "saveGiftSend.json", "paramStr", "{\"gtGiftSendlistDomain\":[]}").get("msg").asText());
        session = new MockHttpSession();
        // While signed out, a complete send is refused.
        assertEquals("error", call(URL + "saveGiftSend.json", "paramStr", String.format(SEND, "x", "gift1", "2027-01-31")).get("errorCode").asText());
    }

    @Test
    void saveGiftSendToPCTakesTheCompanyFromTheSession() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        JsonNode send = send("1");
        // saveGiftSendToPC takes the company code and short name from the signed-in user's
        // userPcode and userName, sets sendState 1 where saveGiftSend gives 0, and stamps the
        // company on each receiver row.
        assertEquals("C001 Acme 1 4", text(send, "companyCode", "companyShortname", "sendState", "giftSendAllnum"));
        assertEquals("C001", send.get("gtGiftSendlistDomain").get(1).get("companyCode").asText());
    }

    @Test
    void getGiftSend() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        JsonNode send = send("1");
        // The send answer carries its gift's end date.
        assertEquals("2027-01-31", send.get("giftEnd").asText());
        // Each receiver row gets the send's code and tenant, and a giftNum equal to giftSendNum 2.
        assertEquals("E2 giftSend1 00000000 2", text(send.get("gtGiftSendlistDomain").get(1), "employeeCode", "giftSendCode", "tenantCode", "giftNum"));
    }

    @Test
    void updateGiftSendReplacesTheReceivers() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        // The update sends only the id, a new giftSendNum 3 and one receiver E7.
        call(URL + "updateGiftSend.json", "paramStr", "{\"giftSendId\":1,\"giftSendNum\":3,\"gtGiftSendlistDomain\":[{\"employeeCode\":\"E7\"}]}");
        JsonNode send = send("1");
        // The name is kept and the counts are recomputed: employeeNum 1 and giftSendAllnum 1 times
        // 3 = 3; the receivers are replaced, so only E7 remains, with giftNum 3.
        assertEquals("New year 1 3", text(send, "giftSendName", "employeeNum", "giftSendAllnum"));
        assertEquals("E7 3", text(send.get("gtGiftSendlistDomain").get(0), "employeeCode", "giftNum"));
        assertEquals(1, send.get("gtGiftSendlistDomain").size());
    }

    @Test
    void deleteGiftSend() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        // Deleting succeeds with an empty errorCode and empties the page.
        assertEquals("", call(URL + "deleteGiftSend.json", "giftSendId", "1").get("errorCode").asText());
        assertEquals("", ids(call(URL + "queryGiftSendPage.json")));
        // Deleting the same send again is refused.
        assertEquals("error", call(URL + "deleteGiftSend.json", "giftSendId", "1").get("errorCode").asText());
    }

    @Test
    void queryGiftSendPage() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        saveSend("Spring", "gift1", "2027-01-31");
        // Newest first; the name filter matches part of a name; page 2 of 1 row is the older send.
        assertEquals("2 1", ids(call(URL + "queryGiftSendPage.json")));
        assertEquals("1", ids(call(URL + "queryGiftSendPage.json", "giftSendName", "year")));
        assertEquals("1", ids(call(URL + "queryGiftSendPage.json", "page", "2", "rows", "1")));
    }

    @Test
    void queryGiftSendPageVerifyStateLeavesOutDeletedSends() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        saveSend("Spring", "gift1", "2027-01-31");
        call(URL + "updateGiftSendState.json", "giftSendId", "2", "dataState", "2");
        // The verify-state page leaves out send 2 once it is in dataState 2.
        assertEquals("1", ids(call(URL + "queryGiftSendPageVerifyState.json")));
    }

    @Test
    void queryGiftSendPageByStateLeavesOutUnsubmittedAndDeletedSends() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        saveSend("Spring", "gift1", "2027-01-31");
        saveSend("Summer", "gift1", "2027-01-31");
        call(URL + "updateGiftSendVerifyState.json", "giftSendId", "1", "verifyState", "1");
        call(URL + "updateGiftSendVerifyState.json", "giftSendId", "3", "verifyState", "1");
        call(URL + "updateGiftSendState.json", "giftSendId", "3", "dataState", "2");
        // Only send 1 qualifies: send 2 was never submitted (verifyState still 0), and send 3 was
        // submitted but then put in dataState 2.
        assertEquals("1", ids(call(URL + "queryGiftSendPageByState.json")));
    }

    @Test
    void queryGiftSendPageToBShowsTheCompanysSends() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        signIn("C002");
        saveSend("Spring", "gift1", "2027-01-31");
        // Only C002's own send 2 appears, with or without the dataState 0 filter, and it is not in
        // dataState 1.
        assertEquals("2", ids(call(URL + "queryGiftSendPageToB.json", "dataState", "0")));
        assertEquals("", ids(call(URL + "queryGiftSendPageToB.json", "dataState", "1")));
        assertEquals("2", ids(call(URL + "queryGiftSendPageToB.json")));
        session = new MockHttpSession();
        // While signed out, the company page answers an empty body.
        assertNull(call(URL + "queryGiftSendPageToB.json"));
    }

    @Test
    void updateGiftSendStateChecksTheOldState() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        saveSend("Spring", "gift1", "2027-01-31");
        // Moves both sends from 0 to 3; claiming old state 0 again for send 1 is refused, and both
        // stay 3.
        call(URL + "updateGiftSendState.json", "giftSendId", "1,2", "dataState", "3", "oldDataState", "0");
        assertEquals("error", call(URL + "updateGiftSendState.json", "giftSendId", "1", "dataState", "4", "oldDataState", "0").get("errorCode").asText());
        assertEquals("3 3", text(send("1"), "dataState") + " " + text(send("2"), "dataState"));
        // Send 9 does not exist, so the answer is error although send 2 is in old state 3.
        assertEquals("error", call(URL + "updateGiftSendState.json", "giftSendId", "9,2", "dataState", "4", "oldDataState", "3").get("errorCode").asText());
    }

    @Test
    void updateGiftSendVerifyState() throws Exception {
        saveSend("New year", "gift1", "2027-01-31");
        saveSend("Spring", "gift1", "2027-01-31");
        call(URL + "updateGiftSendVerifyState.json", "giftSendId", "1", "verifyState", "1");
        // Submitting with verifyState 1 leaves dataState 0.
        assertEquals("1 0", text(send("1"), "verifyState", "dataState"));
        // Another user, P1, signs in to approve.
        signIn("P1");
        call(URL + "updateGiftSendVerifyState.json", "giftSendId", "1", "verifyState", "2");
        JsonNode approved = send("1");
        // Approving with verifyState 2 moves the send to dataState 1, records P1 as userAucode,
        // sets giftCardSdate, and keeps both receiver rows.
        assertEquals("2 1 P1", text(approved, "verifyState", "dataState", "userAucode"));
        assertEquals(false, approved.get("giftCardSdate").isNull());
        assertEquals(2, approved.get("gtGiftSendlistDomain").size());
        call(URL + "updateGiftSendState.json", "giftSendId", "2", "dataState", "1");
        call(URL + "updateGiftSendVerifyState.json", "giftSendId", "2", "verifyState", "3");
        // Send 2 is put in dataState 1 first; verifyState 3 then brings it back to dataState 0 and
        // still records the session user P1.
        assertEquals("3 0 P1", text(send("2"), "verifyState", "dataState", "userAucode"));
        session = new MockHttpSession();
        // While signed out, a verify change is refused.
        assertEquals("error", call(URL + "updateGiftSendVerifyState.json", "giftSendId", "2", "verifyState", "2").get("errorCode").asText());
    }
}
