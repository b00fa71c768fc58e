/*
 * Checks two lookups of the QR-code service over HTTP. checkQRCode answers a code's fill URL when
 * the code is enabled and code 1 otherwise. getUserInfo answers a user's id found by mobile
 * number. seed runs before each test and replaces the whole ejc_qrcode table with one enabled row
 * and one disabled row, so each test starts from the same two codes.
 */
package com.lorlalio.business.QRCode;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * QR codes of ejc-qrcode-web: a code in force leads to its form, one out of force is refused.
 */
class QrCodeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-qrcode-web";

    @BeforeEach
    void seed() {
        // Every row is deleted first, so ids 35401 and 35402 cannot clash with rows left by
        // earlier runs.
        jdbcTemplate.update("DELETE FROM ejc_qrcode");
        // Only enable_status differs between the two codes: '1' on 35401 and '0' on 35402.
        jdbcTemplate.update("INSERT INTO ejc_qrcode (id, tenant_id, org_id, enable_status, fill_url, dr) VALUES"
                + " (35401, 1, 1, '1', '/fill/visitor', 0), (35402, 1, 1, '0', '/fill/old', 0)");
    }

    @Test
    void codeInForceGivesItsFormAndOneOutOfForceIsRefused() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/qrCode/checkQRCode?id=35401"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value("/fill/visitor"));
        mvc(SERVICE).perform(get(SERVICE, "/qrCode/checkQRCode?id=35402"))
                .andExpect(jsonPath("$.code").value(1));
        // Id 35409 was never inserted, so a missing code must be refused with code 1, the same as
        // a disabled one.
        mvc(SERVICE).perform(get(SERVICE, "/qrCode/checkQRCode?id=35409"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void userIsFoundByMobile() throws Exception {
        // The user row is removed before it is inserted, so a rerun does not fail on a duplicate
        // id.
        jdbcTemplate.update("DELETE FROM ejc_org_user WHERE id = 35411");
        jdbcTemplate.update("INSERT INTO ejc_org_user (id, tenant_id, user_code, user_name, user_mobile, dr) VALUES (35411, 1, 'u35', '张三', '13800035411', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/qrCode/getUserInfo?phone=13800035411"))
                .andExpect(jsonPath("$.data").value("35411"));
        // A number that no user holds must be refused with code 1 rather than answer an empty id.
        mvc(SERVICE).perform(get(SERVICE, "/qrCode/getUserInfo?phone=13800035499"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
