/*
 * Exercises the public signing API. initiateSignature creates a two-step signing and returns the
 * platform contract id, and the tests use that id to find the local signing row, to post platform
 * callbacks and to ask for a supplier's signing link. clean removes earlier rows of bill 146201
 * and signatory rows marked '146', so each test starts from one fresh signing.
 */
package com.lorlalio.business.signaturemanage.controller.api;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

class SignatureManageApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-signaturemanage-web";

    @Value("${qiyuesuo.client.url}")
    private String url;

    @BeforeEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_signmgr WHERE bill_id = 146201");
        // Signatory rows are removed by the mark carried in the request body, whether or not their
        // parent row still exists.
        jdbcTemplate.update("DELETE FROM ejc_signmgr_signatory WHERE mark = '146'");
    }

    /**
     * Posts an internal corporate step A1 (signOrder 1, signatureId 1) and an external step A2
     * (signOrder 2) for bill 146201, and returns the long in data, which is the signing's
     * source_bill_id.
     */
    private long initiate() throws Exception {
        String body = "{\"billId\":146201,\"billType\":\"SUB_CONTRACT\",\"billDocId\":1,\"billDocumentType\":\"docx\","
                + "\"billDocumentName\":\"钢筋分包合同\",\"creatorName\":\"王五\",\"tenantName\":\"一公司\",\"signMgrSignatoryEntities\":["
                + "{\"signatureType\":0,\"tenantType\":\"COMPANY\",\"tenantName\":\"一公司\",\"signatureId\":1,\"signatureName\":\"张三\","
                + "\"signatureContact\":\"13800000001\",\"signOrder\":1,\"sealSignOrder\":1,\"signActionType\":\"CORPORATE\",\"name\":\"甲方盖章\","
                + "\"actionNo\":\"A1\",\"mark\":\"146\"},"
                + "{\"signatureType\":1,\"tenantType\":\"COMPANY\",\"tenantName\":\"供应商甲\",\"signatureName\":\"李四\","
                + "\"signatureContact\":\"13800000002\",\"signOrder\":2,\"sealSignOrder\":2,\"signActionType\":\"CORPORATE\",\"name\":\"乙方盖章\","
                + "\"actionNo\":\"A2\",\"mark\":\"146\"}]}";
        // andReturn gives the raw body, which fastjson parses so that data can be read as a long.
        String answer = mvc(SERVICE).perform(post(SERVICE, "/api/signatureManage/initiateSignature").content(body))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        return JSON.parseObject(answer).getLongValue("data");
    }

    @Test
    void aSigningIsSentToThePlatformAndItsCallbacksCompleteEachStep() throws Exception {
        long contractId = initiate();
        Long signMgrId = jdbcTemplate.queryForObject("SELECT id FROM ejc_signmgr WHERE source_bill_id = ? AND bill_id = 146201", Long.class, contractId);
        // Only the first step in sign order starts active: A1 has job_status 1, while A2 waits at
        // 0.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT job_status FROM ejc_signmgr_signatory WHERE pid = ? AND action_no = 'A1'", Integer.class, signMgrId));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT job_status FROM ejc_signmgr_signatory WHERE pid = ? AND action_no = 'A2'", Integer.class, signMgrId));

        // The organizer callback arrives as form parameters, with the action itself sent as a JSON
        // string keyed by actionNO.
        mvc(SERVICE).perform(post(SERVICE, "/api/signatureManage/qysCallBack/organizer").param("type", "INTERNAL_FLOW")
                .param("contractId", String.valueOf(contractId)).param("operatorName", "张三丰").param("operatorMobile", "13900000000")
                .param("tenantName", "一公司").param("action", "{\"actionNO\":\"A1\",\"status\":\"SIGNED\","
                        + "\"createTime\":\"2024-05-01 10:00:00\",\"completeTime\":\"2024-05-01 11:00:00\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // A signed A1 moves to job_status 2 with sign_result 4, takes its actual signatory name
        // from operatorName, and makes A2 active.
        Map<String, Object> signed = jdbcTemplate.queryForMap("SELECT job_status, sign_result, actual_signatory_name, actual_signatory_id"
                + " FROM ejc_signmgr_signatory WHERE pid = ? AND action_no = 'A1'", signMgrId);
        assertEquals(2, ((Number) signed.get("job_status")).intValue());
        assertEquals(4, ((Number) signed.get("sign_result")).intValue());
        assertEquals("张三丰", signed.get("actual_signatory_name"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT job_status FROM ejc_signmgr_signatory WHERE pid = ? AND action_no = 'A2'", Integer.class, signMgrId));
        // The actual signatory id is 1, the signatureId sent at initiation; the callback carries
        // no id.
        assertEquals(1L, ((Number) signed.get("actual_signatory_id")).longValue());
        // The callback is also logged with its tenant name, found by contract id.
        assertEquals("一公司", jdbcTemplate.queryForObject("SELECT third_sys_callback_tenant_name FROM ejc_signmgr_log"
                + " WHERE third_sys_callback_contract_id = ? AND bill_id = 146201", String.class, contractId));
        // The global callback answers with its success message.
        mvc(SERVICE).perform(post(SERVICE, "/api/signatureManage/qysCallBack/global").param("type", "CONTRACT_COMPLETE"))
                .andExpect(jsonPath("$.msg").value("全局，回调成功！"));
    }

    @Test
    void aSupplierGetsTheCloudSignLinkOfAContractItSignsAndNoneOfAnother() throws Exception {
        long contractId = initiate();
        // The contact of step A2 gets a link of the form
        // url/sign/{contractId}?contact=...&ticket=...; a contact that signs nothing in this
        // contract gets code 1.
        mvc(SERVICE).perform(post(SERVICE, "/api/supplier/getCloudSignUrl").content("{\"contractId\":" + contractId + ",\"contact\":\"13800000002\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data", startsWith(url + "/sign/" + contractId + "?contact=13800000002&ticket=")));
        mvc(SERVICE).perform(post(SERVICE, "/api/supplier/getCloudSignUrl").content("{\"contractId\":" + contractId + ",\"contact\":\"13800000009\"}"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
