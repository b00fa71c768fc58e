/*
 * Covers the signatory endpoints: save, detail, soft delete, paged list, Excel export and the
 * refer page. seed clears the signatory table and writes two signatories for tenant 1 and one for
 * tenant 2, so each expected count of 2 shows that tenant 2's row is left out. The save test adds
 * the bill code rule row before saving, with INSERT IGNORE so an existing row is kept.
 */
package com.lorlalio.business.signaturemanage.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SignMgrSignatoryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-signaturemanage-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE, since other test classes seed the same org row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_signmgr_signatory");
        // tenant_name here is only filler text; the tenant is decided by tenant_id, which is 1 for
        // two rows and 2 for one.
        jdbcTemplate.update("INSERT INTO ejc_signmgr_signatory (id, tenant_id, tenant_name, signature_name, mark, dr) VALUES"
                + " (14601, 1, 'contract', '张三', '甲', 0), (14602, 1, 'contract', '李四', '乙', 0), (14603, 2, 'contract', '王五', '丙', 0)");
    }

    @Test
    void saveOrUpdateStoresTheSignatory() throws Exception {
        // The bill code rule row must exist before saving; INSERT IGNORE tolerates one left by
        // another class.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/signMgrSignatory/saveOrUpdate").content("{\"signatureName\":\"赵六\",\"tenantName\":\"一公司\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        // The saved row is found by signature name under tenant 1 and keeps the tenant name that
        // was sent.
        assertEquals("一公司", jdbcTemplate.queryForObject("SELECT tenant_name FROM ejc_signmgr_signatory WHERE signature_name = '赵六' AND tenant_id = 1", String.class));
    }

    @Test
    void queryDetailAnswersTheSignatory() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/signMgrSignatory/queryDetail?id=14601")).andExpect(jsonPath("$.data.signatureName").value("张三"));
    }

    @Test
    void deleteMarksTheSignatoriesDeleted() throws Exception {
        // delete takes a JSON array of objects with string ids; the row stays and its dr turns to
        // 1.
        mvc(SERVICE).perform(post(SERVICE, "/signMgrSignatory/delete").content("[{\"id\":\"14601\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_signmgr_signatory WHERE id = 14601", Integer.class));
    }

    @Test
    void queryListAnswersTheSignatoriesOfTheCallersTenant() throws Exception {
        // Total 2 rather than 3: the tenant 2 signatory is not counted.
        mvc(SERVICE).perform(post(SERVICE, "/signMgrSignatory/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheSignatoriesOfTheCallersTenant() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/signMgrSignatory/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means the two tenant 1 signatories plus a heading
            // row.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refSignMgrSignatoryDataAnswersTheAskedPage() throws Exception {
        // One record on the page, while total still counts both tenant 1 signatories.
        mvc(SERVICE).perform(get(SERVICE, "/signMgrSignatory/refSignMgrSignatoryData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
