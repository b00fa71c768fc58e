/*
 * Checks the SMS verification flow. saveOrUpdate issues a code for a phone, document and taxpayer,
 * and checkYzm compares a submitted code and binds the phone. The table is emptied before each
 * test, so each test sees only its own rows. In these tests yxzt is 1 once a code has been issued
 * and 2 once a correct code has been checked.
 */
package com.lorlalio.business.tender.stuff.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A supplier quoting on a document asks for a code by SMS and checks it; one phone a supplier.
 */
class StuffCheckControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    /**
     * The base request for the tests; variants are made by replacing the phone or the taxpayer
     * identifier inside this string.
     */
    private static final String ASK = "{\"phone\":13800000000,\"documentId\":180540,\"supplierName\":\"供应商甲\",\"taxPayerIdentifier\":\"91A\"}";

    @BeforeEach
    void seed() {
        // The whole table is cleared, not an id range, because the service creates these rows and
        // the assertions read or count every row.
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_check");
    }

    @Test
    void aCodeIsSentOnceInFiveMinutesAndOnlyTheRightOneBindsThePhone() throws Exception {
        // The reply leaves out yzm, so the test reads the issued code from the table instead.
        mvc(SERVICE).perform(post(SERVICE, "/stuffCheck/saveOrUpdate").content(ASK))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.yxzt").value(1))
                .andExpect(jsonPath("$.data.yzm").doesNotExist());
        // A second request straight after the first is refused with the do-not-repeat message.
        mvc(SERVICE).perform(post(SERVICE, "/stuffCheck/saveOrUpdate").content(ASK))
                .andExpect(jsonPath("$.msg").value("请勿重复获取验证码！"));
        Integer yzm = jdbcTemplate.queryForObject("SELECT yzm FROM ejc_tender_stuff_check WHERE yxzt = 1", Integer.class);
        String check = "{\"phone\":13800000000,\"documentId\":180540,\"taxPayerIdentifier\":\"91A\",\"yzm\":";
        // Sends a wrong code that is one above the stored one, wrapping to 100000 when the stored
        // code is 999999 so the value stays six digits and still differs; for example, 123456 is
        // sent as 123457.
        mvc(SERVICE).perform(post(SERVICE, "/stuffCheck/checkYzm").content(check + (yzm == 999999 ? 100000 : yzm + 1) + "}"))
                .andExpect(jsonPath("$.msg").value("验证码输入错误！"));
        mvc(SERVICE).perform(post(SERVICE, "/stuffCheck/checkYzm").content(check + yzm + "}"))
                .andExpect(jsonPath("$.code").value(0));
        // The single-row query works only because the table holds just this one row.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT yxzt FROM ejc_tender_stuff_check", Integer.class));
        // The same supplier and document asking with another phone is refused once a phone has
        // been bound.
        mvc(SERVICE).perform(post(SERVICE, "/stuffCheck/saveOrUpdate")
                        .content(ASK.replace("13800000000", "13900000000")))
                .andExpect(jsonPath("$.msg").value("该供应商已使用其他手机号报价！"));
    }

    @Test
    void aPhoneBoundToOneTaxpayerIsNotVerifiedForAnother() throws Exception {
        // An already bound row for taxpayer 91A. A code for 91B is still issued, but checking it
        // must not rebind, so exactly one row stays at yxzt 2.
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_check (id, tenant_id, phone, yxzt, document_id, supplier_name, tax_payer_identifier, dr)"
                + " VALUES (1, 1, 13800000000, 2, 180540, '供应商甲', '91A', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/stuffCheck/saveOrUpdate").content(ASK.replace("91A", "91B")))
                .andExpect(jsonPath("$.code").value(0));
        Integer yzm = jdbcTemplate.queryForObject("SELECT yzm FROM ejc_tender_stuff_check WHERE yxzt = 1", Integer.class);
        mvc(SERVICE).perform(post(SERVICE, "/stuffCheck/checkYzm")
                        .content("{\"phone\":13800000000,\"documentId\":180540,\"taxPayerIdentifier\":\"91B\",\"yzm\":" + yzm + "}"))
                .andExpect(jsonPath("$.msg").value(Matchers.containsString("禁止更改绑定供应商")));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_stuff_check WHERE yxzt = 2", Integer.class));
    }

    @Test
    void noPhoneNoCode() throws Exception {
        // Without a phone the request fails with a nonzero code and writes no row.
        mvc(SERVICE).perform(post(SERVICE, "/stuffCheck/saveOrUpdate").content("{\"documentId\":180540}"))
                .andExpect(jsonPath("$.code").value(Matchers.not(0)));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_stuff_check", Integer.class));
    }
}
