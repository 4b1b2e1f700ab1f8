/*
 * Base for the gift controller tests: drives the whole service through MockMvc with POSTed form
 * parameters inside one MockHttpSession, parses each answer as JSON, and offers helpers to sign in
 * and save gifts and sends. Because the context is rebuilt after each test, the subclasses rely on
 * stored data and numbering starting over in every test, with ids 1 and 2 and codes gift1 and
 * giftSend1.
 */
package com.altelio.laser.controller.gt.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The whole service in a new Spring context for each test, called over MockMvc as a browser would.
 */
@SpringBootTest
@AutoConfigureMockMvc
@DirtiesContext(classMode = DirtiesContext.ClassMode.AFTER_EACH_TEST_METHOD)
abstract class ConTest {

    /**
     * Gift template whose %s is the name; each saved gift gets one file and one related goods G1
     * with SKU S1 and goodsNum 2.
     */
    static final String GIFT = "{\"giftName\":\"%s\",\"giftEnd\":\"2027-01-31\",\"gtGiftFileDomainList\":[{\"giftFileFilename\":\"a.png\",\"giftFileSort\":1}],"
            + "\"gtGiftRelDomainList\":[{\"goodsCode\":\"G1\",\"skuCode\":\"S1\",\"goodsNum\":2}]}";
    /**
     * Send template whose three %s are the send name, gift code and card end date; giftSendNum 2
     * with two receivers gives the giftSendAllnum 4 that GiftSendConTest expects.
     */
    static final String SEND = "{\"giftSendName\":\"%s\",\"giftCode\":\"%s\",\"giftSendNum\":2,\"verifyState\":0,\"giftCardEnddate\":\"%s\","
            + "\"gtGiftSendlistDomain\":[{\"employeeCode\":\"E1\"},{\"employeeCode\":\"E2\"}]}";

    @Autowired
    MockMvc mvc;

    /**
     * JUnit makes a new instance per test, so each test starts with an empty session; tests assign
     * a fresh one to act signed out.
     */
    MockHttpSession session = new MockHttpSession();

    void signIn(String userPcode) throws Exception {
        // userCode is derived as "u" plus userPcode, e.g. uC001; the tests read userPcode back as
        // the company or approver code.
        call("/web/signIn.json", "userCode", "u" + userPcode, "userPcode", userPcode, "userName", "Acme");
    }

    void saveGift(String giftName) throws Exception {
        call("/web/gt/gift/saveGift.json", "paramStr", String.format(GIFT, giftName));
    }

    /** a send to employees E1 and E2 from the signed-in company */
    void saveSend(String giftSendName, String giftCode, String giftCardEnddate) throws Exception {
        call("/web/gt/giftSend/saveGiftSendToPC.json", "paramStr", String.format(SEND, giftSendName, giftCode, giftCardEnddate));
    }

    /** the named field of each row, joined by spaces */
    String ids(JsonNode list, String name) {
        StringBuilder ids = new StringBuilder();
        // An empty list gives an empty string; a row lacking the field throws
        // NullPointerException.
        list.forEach(row -> ids.append(row.get(name).asText()).append(' '));
        return ids.toString().trim();
    }

    /** posts the named parameters in this test's session; the JSON answer, or null for an empty one */
    JsonNode call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url).session(session);
        // params are name and value pairs, so an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        // Refusals also answer 200, with their failure in the body; decoding as UTF-8 keeps the
        // Chinese messages comparable.
        String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return body.isEmpty() ? null : new ObjectMapper().readTree(body);
    }
}
