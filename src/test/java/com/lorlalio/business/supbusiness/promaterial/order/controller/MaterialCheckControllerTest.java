/*
 * Tests a material check pushed to the supplier. Setup writes the company's check 1704 and pushes
 * the supplier's check 170401, with one file, as multipart transData whose sourceId is 1704. One
 * test shows that the check is stored unsigned and that signing it reaches both the supplier copy
 * and the company check, through a push captured in data_push_stub. The other test shows that only
 * the pushing system may withdraw the check, addressed by its source id, and that it cannot be
 * found afterwards.
 */
package com.lorlalio.business.supbusiness.promaterial.order.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class MaterialCheckControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";

    @BeforeEach
    void saveCheck() throws Exception {
        // System 170001 is the systemId the push carries and that deleteCheck checks against.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_check WHERE id = 170401"));
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_check_detail WHERE check_id = 170401"));
        // The earlier sign push is removed, because queryForObject below needs exactly one
        // captured row.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url = '/ejc-promaterial-web/openapi/check/supSignSync'");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_check WHERE id = 1704");
        // The company's check 1704 is the push's sourceId, and signing on the supplier side must
        // mark it signed.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_check (id, tenant_id, bill_code, dr) VALUES (1704, 1, 'YS-1', 0)");
        // The push goes as multipart with one file in the files part; transData holds the check
        // itself.
        MockMultipartHttpServletRequestBuilder save = MockMvcRequestBuilders.multipart("/" + SERVICE + "/materialCheck/saveCheck")
                .file(new MockMultipartFile("files", "check.jpg", null, "jpg".getBytes()));
        // The push claims supplierSignStatus 1, but the list below reads 0, so the supplier stores
        // a pushed check as unsigned whatever it is sent.
        save.merge(post(SERVICE, "/materialCheck/saveCheck").param("transData", "{\"id\":170401,\"sourceId\":1704,\"systemId\":\"170001\","
                + "\"billCode\":\"YS-1\",\"supplierSignStatus\":1,\"checkDetailList\":[{\"id\":170411,\"materialName\":\"钢筋\",\"checkNum\":5}]}")
                .param("nameSourceTypeMapping", "{\"check.jpg\":\"materialCheck\"}"));
        mvc(SERVICE).perform(save).andExpect(jsonPath("$.data").value(true));
    }

    @Test
    void saveCheckKeepsThePushedCheckUnsignedAndSaveSupplierSignSignsItBackToItsSystem() throws Exception {
        // The single pushed detail row is stored under check_id 170401.
        assertEquals(1, jdbcTemplate.queryForObject(sup("SELECT COUNT(*) FROM ejc_promaterial_check_detail WHERE check_id = 170401"), Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/materialCheck/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"billCode\":{\"type\":\"eq\",\"value\":\"YS-1\"}}}"))
                .andExpect(jsonPath("$.data.records[0].supplierSignStatus").value(0));
        // Signing returns the check with supplierSignStatus 1.
        mvc(SERVICE).perform(post(SERVICE, "/materialCheck/saveSupplierSign").content("{\"id\":170401,\"supOperatorName\":\"张三\",\"supOperatorPhone\":\"139\"}"))
                .andExpect(jsonPath("$.data.supplierSignStatus").value(1));
        // The signed list now shows the check with its signer.
        mvc(SERVICE).perform(post(SERVICE, "/materialCheck/querySignedList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"billCode\":{\"type\":\"eq\",\"value\":\"YS-1\"}}}"))
                .andExpect(jsonPath("$.data.records[0].supOperatorName").value("张三"));
        assertEquals("张三", jdbcTemplate.queryForObject(sup("SELECT sup_operator_name FROM ejc_promaterial_check WHERE id = 170401 AND supplier_sign_status = 1"), String.class));
        // The sign push is found by its url and by supplier_id 170001, the system that sent the
        // check.
        String pushed = jdbcTemplate.queryForObject("SELECT data FROM data_push_stub WHERE url = '/ejc-promaterial-web/openapi/check/supSignSync' AND supplier_id = '170001'", String.class);
        // The push names the company's check by its source id 1704, as a string.
        assertEquals(true, pushed.contains("\"billId\":\"1704\""));
        // the company's check of that id is signed
        assertEquals("张三", jdbcTemplate.queryForObject("SELECT sup_operator_name FROM ejc_promaterial_check WHERE id = 1704 AND sign_status = 1", String.class));
    }

    @Test
    void deleteCheckWithdrawsTheCheckOfItsSourceOnlyForItsSystem() throws Exception {
        // A withdrawal from a system other than 170001 is refused with the mismatch message.
        mvc(SERVICE).perform(post(SERVICE, "/materialCheck/deleteCheck").content("{\"sourceId\":1704,\"systemId\":\"other\"}"))
                .andExpect(jsonPath("$.msg").value("系统来源不匹配"));
        // The withdrawal is addressed by sourceId 1704, the company's id, not by the supplier
        // check's own id.
        mvc(SERVICE).perform(post(SERVICE, "/materialCheck/deleteCheck").content("{\"sourceId\":1704,\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.data").value(true));
        // Once withdrawn, the check can no longer be found by its source id and the not-found
        // message comes back.
        mvc(SERVICE).perform(get(SERVICE, "/materialCheck/detailBySourceId").param("id", "1704").param("tl", "1").param("weakFlag", "0")
                .param("supplierTenant", "1").param("secret", "x")).andExpect(jsonPath("$.msg").value("单据在系统中不存在或已被删除！"));
    }

    /** The statement on the suppliers' database, where the supplier-side tables stand. */
    private String sup(String sql) {
        // Puts the `<db>_sup`. schema before every ejc_promaterial_ table name. For example,
        // ejc_promaterial_check becomes `test_sup`.ejc_promaterial_check when the database is
        // test.
        return sql.replace("ejc_promaterial_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup`.ejc_promaterial_");
    }
}
