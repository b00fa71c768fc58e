/*
 * Drives the sendSignature, getSSOUrl and getReq endpoints of the signing integration whose base
 * address comes from the anzhengtong.url property. seed fixes user 1's mobile, stores the contract
 * file as attachment 146502, and leaves bill 146501 with one live signing row that points at an
 * old platform contract. The single test sends the bill twice, first without the file and then
 * with it. It then checks that the old row is retired, that a new row holds the platform contract,
 * and that getSSOUrl opens that contract's signing page.
 */
package com.lorlalio.business.signaturemanage.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

class SignatureRectAztControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-signaturemanage-web";

    @Value("${anzhengtong.url}")
    private String url;

    @BeforeEach
    void seed() {
        // ON DUPLICATE KEY UPDATE forces the mobile even when user 1 exists, because the test
        // expects it as creator_contact and uses it as the SSO username.
        jdbcTemplate.update("INSERT INTO ejc_org_user (id, tenant_id, user_code, user_name, user_mobile, dr) VALUES (1, 1, 'tester', 'tester', '13800000001', 0)"
                + " ON DUPLICATE KEY UPDATE user_mobile = '13800000001'");
        jdbcTemplate.update("REPLACE INTO ejc_file_attachment (id, tenant_id, file_name, true_path, dr) VALUES (146502, 1, '分包合同.pdf', 'http://files/146502.pdf', 0)");
        // Removes this bill's signing rows from earlier runs, so 146511 is the only row the send
        // must retire.
        jdbcTemplate.update("DELETE FROM ejc_signmgr WHERE bill_id = 146501");
        jdbcTemplate.update("INSERT INTO ejc_signmgr (id, tenant_id, del_flag, bill_id, third_bill_id, dr) VALUES (146511, 1, 0, 146501, 'AZT-OLD', 0)");
    }

    @Test
    void aContractCreatedOnThePlatformReplacesTheBillsSigningAndOpensItsSigningPage() throws Exception {
        // One inner signatory (signatureType 0) with one action, operated by user 1 and located by
        // a keyword; billDocId names the attachment seeded above.
        String body = "{\"billId\":146501,\"billType\":\"SUB_CONTRACT\",\"billCode\":\"FB-146\",\"contractName\":\"钢筋分包\",\"projectName\":\"一号楼\","
                + "\"billDocId\":146502,\"signatoryVOS\":[{\"signatureType\":0,\"tenantName\":\"一公司\",\"signOrder\":1,\"signatoryActionVOS\":["
                + "{\"sealType\":\"1\",\"sealSignOrder\":1,\"operatorVOS\":[{\"operatorId\":1,\"operatorName\":\"tester\"}],"
                + "\"signatoryRectVOS\":[{\"keywords\":\"甲方\"}]}]}]}";
        // With billDocId stripped out, the send refuses with the message saying the contract file
        // is not yet generated.
        mvc(SERVICE).perform(post(SERVICE, "/signatureRectAzt/sendSignature").content(body.replace("\"billDocId\":146502,", "")))
                .andExpect(jsonPath("$.msg").value("合同文件未生成！请稍后刷新重试！"));
        mvc(SERVICE).perform(post(SERVICE, "/signatureRectAzt/sendSignature").content(body))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("发起签章成功！"));
        // The old row is kept with del_flag 1 instead of being deleted.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT del_flag FROM ejc_signmgr WHERE id = 146511", Integer.class));
        // The new live row carries the bill code, third status '1', sign status 2 and the mobile
        // seeded for user 1.
        Map<String, Object> signing = jdbcTemplate.queryForMap("SELECT third_bill_id, third_bill_code, third_status, sign_status, creator_contact"
                + " FROM ejc_signmgr WHERE bill_id = 146501 AND del_flag = 0");
        assertEquals("FB-146", signing.get("third_bill_code"));
        assertEquals("1", signing.get("third_status"));
        assertEquals(2, ((Number) signing.get("sign_status")).intValue());
        assertEquals("13800000001", signing.get("creator_contact"));

        String contractId = (String) signing.get("third_bill_id");
        // The platform contract id stored on the row feeds getSSOUrl, and the link must start with
        // the configured base followed by the sign path for that id.
        mvc(SERVICE).perform(get(SERVICE, "/signatureRectAzt/getSSOUrl?contractId=" + contractId + "&username=13800000001"))
                .andExpect(jsonPath("$.data", startsWith(url + "sign?contractId=" + contractId)));
        // An id the platform does not know gives code 1.
        mvc(SERVICE).perform(get(SERVICE, "/signatureRectAzt/getSSOUrl?contractId=AZT-NONE&username=13800000001"))
                .andExpect(jsonPath("$.code").value(1));
        // getReq echoes back the methodName it was given.
        mvc(SERVICE).perform(get(SERVICE, "/signatureRectAzt/getReq?methodName=sign"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.methodName").value("sign"));
    }
}
