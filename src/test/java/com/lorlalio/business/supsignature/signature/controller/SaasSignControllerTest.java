/*
 * Checks the e-signature endpoints against organisation 1 and user 1 of tenant 1. The seed makes
 * sure both exist, then reads back a company name and the user's mobile, which later answers must
 * echo. The tests cover three things: company certification (auth page, detail, privilege URL),
 * the encrypted certification callback that is written to a log table, and a single sign-on ticket
 * that names the user only on its first check.
 */
package com.lorlalio.business.supsignature.signature.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SaasSignControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supsignature-web";

    private String companyName;
    private String mobile;

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // On a duplicate key only a null name or mobile is filled in, so values already present
        // are kept and read back below rather than assumed.
        jdbcTemplate.update("INSERT INTO ejc_org_user (id, tenant_id, user_code, user_name, user_mobile, dr) VALUES (1, 1, 'tester', 'tester', '13800017301', 0)"
                + " ON DUPLICATE KEY UPDATE user_name = IFNULL(user_name, 'tester'), user_mobile = IFNULL(user_mobile, '13800017301')");
        // The name is taken from the first root organisation of tenant 1 by id, which need not be
        // the row seeded above.
        companyName = jdbcTemplate.queryForObject("SELECT name FROM ejc_org_org WHERE tenant_id = 1 AND parent_id IS NULL AND dr = 0 ORDER BY id LIMIT 1", String.class);
        mobile = jdbcTemplate.queryForObject("SELECT user_mobile FROM ejc_org_user WHERE id = 1", String.class);
    }

    @Test
    void aCompanyAskingForCertificationIsKnownToItsDetailAndPrivilegePage() throws Exception {
        // The name goes into a header URL-encoded as UTF-8, so its non-ASCII characters travel as
        // plain header text.
        String answer = mvc(SERVICE).perform(post(SERVICE, "/saasSign/queryCompanyAuthPage")
                        .header("enterpriseName", URLEncoder.encode(companyName, "UTF-8")))
                .andExpect(jsonPath("$.data.code").value(0)).andReturn().getResponse().getContentAsString();
        // The requestId in the auth page answer serves as the company id for the privilege URL
        // call.
        String companyId = JSONObject.parseObject(answer).getJSONObject("data").getJSONObject("result").getString("requestId");

        // The detail call sends no company, yet it must answer with the name asked for above.
        mvc(SERVICE).perform(post(SERVICE, "/saasSign/queryCompanyDetail"))
                .andExpect(jsonPath("$.data.code").value(0)).andExpect(jsonPath("$.data.result.name").value(companyName));
        // The privilege URL must end with the company id and the user's mobile as the contact
        // parameter.
        mvc(SERVICE).perform(get(SERVICE, "/saasSign/queryCompanyPrivilegeUrl?companyId=" + companyId))
                .andExpect(jsonPath("$.data.code").value(0))
                .andExpect(jsonPath("$.data.result.pageUrl").value(org.hamcrest.Matchers.endsWith("companyId=" + companyId + "&contact=" + mobile)));
        // An empty enterprise name is refused at the outer code, not at the nested data code.
        mvc(SERVICE).perform(post(SERVICE, "/saasSign/queryCompanyAuthPage").header("enterpriseName", ""))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void aCertificationCallbackIsDecryptedAndLogged() throws Exception {
        // Clearing earlier log rows for this company keeps the queryForObject below to a single
        // match.
        jdbcTemplate.update("DELETE FROM ejc_supsignature_auth_log WHERE company_id = 17301");
        // The callback content is the JSON encrypted with AES in ECB mode with PKCS5 padding, then
        // Base64 encoded.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("ejc-saas-secret!".getBytes(StandardCharsets.UTF_8), "AES"));
        String content = Base64.getEncoder().encodeToString(cipher.doFinal(
                "{\"companyId\":17301,\"companyName\":\"一公司\",\"status\":\"SUCCESS\"}".getBytes(StandardCharsets.UTF_8)));
        // The response is not checked, and the test only looks at the log row the callback writes.
        mvc(SERVICE).perform(post(SERVICE, "/saasSign/companyAuthCallback").param("signature", "s").param("timestamp", "1")
                .param("content", content));
        assertEquals("SUCCESS", jdbcTemplate.queryForObject("SELECT status FROM ejc_supsignature_auth_log WHERE company_id = 17301", String.class));
    }

    @Test
    void anSsoTicketNamesTheUserOnce() throws Exception {
        String answer = mvc(SERVICE).perform(get(SERVICE, "/saasSign/ssoLoginUrl?companyId=9&saasClient=web"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String url = JSONObject.parseObject(answer).getString("data");
        // Adding 7 skips the text ticket=, and the end is the first &, so the ticket must come
        // before any other parameter in the URL.
        String ticket = url.substring(url.indexOf("ticket=") + 7, url.indexOf('&'));
        String first = mvc(SERVICE).perform(post(SERVICE, "/saasSign/casVerification").param("ticket", ticket))
                .andReturn().getResponse().getContentAsString();
        assertEquals(mobile, JSONObject.parseObject(first).getJSONObject("result").getString("contact"));
        String second = mvc(SERVICE).perform(post(SERVICE, "/saasSign/casVerification").param("ticket", ticket))
                .andReturn().getResponse().getContentAsString();
        // A second check with the same ticket answers no result, so the ticket works only once.
        assertNull(JSONObject.parseObject(second).get("result"));
    }
}
