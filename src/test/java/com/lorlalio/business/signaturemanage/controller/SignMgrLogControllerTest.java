/*
 * Covers the sign log endpoints: save, detail, soft delete, paged list, Excel export and the refer
 * page. seed clears the log table and writes two logs for tenant 1 and one for tenant 2, so each
 * expected count of 2 below shows that the tenant 2 row is left out. Saving depends on a bill code
 * rule row, which the save test first removes and then restores so that both outcomes are seen.
 */
package com.lorlalio.business.signaturemanage.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SignMgrLogControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-signaturemanage-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE, since other test classes seed the same org row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_signmgr_log");
        jdbcTemplate.update("INSERT INTO ejc_signmgr_log (id, tenant_id, bill_type, signature_name, remark, dr) VALUES"
                + " (14601, 1, 'contract', '张三', '甲', 0), (14602, 1, 'contract', '李四', '乙', 0), (14603, 2, 'contract', '王五', '丙', 0)");
    }

    @Test
    void saveOrUpdateStoresTheLogOnceTheBillCodeRuleAnswers() throws Exception {
        // Without this rule row saveOrUpdate must fail with code 1, so any row from an earlier run
        // is removed first.
        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE tenant_id = 1 AND rule_code = 'Invoice_Open_Apply_Code'");
        mvc(SERVICE).perform(post(SERVICE, "/signMgrLog/saveOrUpdate").content("{\"signatureName\":\"赵六\",\"billType\":\"seal\"}"))
                .andExpect(jsonPath("$.code").value(1));
        // With the rule present, the same request succeeds and returns the new id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/signMgrLog/saveOrUpdate").content("{\"signatureName\":\"赵六\",\"billType\":\"seal\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        // The stored row keeps the bill type that was sent and is written under tenant 1.
        assertEquals("seal", jdbcTemplate.queryForObject("SELECT bill_type FROM ejc_signmgr_log WHERE signature_name = '赵六' AND tenant_id = 1", String.class));
    }

    @Test
    void queryDetailAnswersTheLog() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/signMgrLog/queryDetail?id=14601")).andExpect(jsonPath("$.data.signatureName").value("张三"));
    }

    @Test
    void deleteMarksTheLogsDeleted() throws Exception {
        // delete takes a JSON array of objects with string ids; the row stays and its dr turns to
        // 1.
        mvc(SERVICE).perform(post(SERVICE, "/signMgrLog/delete").content("[{\"id\":\"14601\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_signmgr_log WHERE id = 14601", Integer.class));
    }

    @Test
    void queryListAnswersTheLogsOfTheCallersTenant() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/signMgrLog/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheLogsOfTheCallersTenant() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/signMgrLog/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means three rows: the two tenant 1 logs and a
            // heading row.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refSignMgrLogDataAnswersTheAskedPage() throws Exception {
        // pageNumber 1 with pageSize 1 returns one record, while total still counts both tenant 1
        // logs.
        mvc(SERVICE).perform(get(SERVICE, "/signMgrLog/refSignMgrLogData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
