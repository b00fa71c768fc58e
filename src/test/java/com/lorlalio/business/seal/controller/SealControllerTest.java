/*
 * Exercises the destruction, recovery and transfer endpoints of ejc-seal-web against three tables
 * that seed empties before every test, after making sure org 1 exists. One test saves and reads a
 * destruction, which gets a code from the SEAL_DESTORY rule. The other tests insert rows directly
 * and check that the recovery list keeps to the caller's tenant, that delete marks a transfer, and
 * that the export writes only destructions of the caller's orgs.
 */
package com.lorlalio.business.seal.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SealControllerTest extends ServiceTestSupport {

    /**
     * Every mvc, post and get call in this class is given this service name.
     */
    static final String SERVICE = "ejc-seal-web";

    @BeforeEach
    void seed() {
        // Org 1 is the org named in the saved and inserted bills.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_seal_distory");
        jdbcTemplate.update("DELETE FROM ejc_seal_recovery");
        jdbcTemplate.update("DELETE FROM ejc_seal_transfer");
    }

    @Test
    void saveOrUpdateOfANewDestructionGivesItABillCode() throws Exception {
        // The prefix XH is what the bill_code LIKE 'XH%' check below relies on.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (152901, 1, 'SEAL_DESTORY', 'XH', 4, 0)");
        // fastjson reads data.id from the save response, and that id drives the following
        // queryDetail call.
        String id = com.alibaba.fastjson.JSON.parseObject(mvc(SERVICE).perform(post(SERVICE, "/seal/saveOrUpdate").content("{\"orgId\":\"1\",\"orgName\":\"一公司\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andReturn().getResponse().getContentAsString()).getJSONObject("data").getString("id");
        mvc(SERVICE).perform(get(SERVICE, "/seal/queryDetail?id=" + id)).andExpect(jsonPath("$.data.orgName").value("一公司"));
        // One stored destruction with an XH code for org 1 confirms the code and orgId were saved.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_seal_distory WHERE bill_code LIKE 'XH%' AND org_id = 1", Integer.class));
    }

    @Test
    void queryListOfRecoveriesAnswersThoseOfTheCallersTenant() throws Exception {
        // Both recoveries belong to org 1 but to tenants 1 and 2, so total 1 and the single record
        // SH-1 show the tenant filter.
        jdbcTemplate.update("INSERT INTO ejc_seal_recovery (id, tenant_id, bill_code, org_id, dr) VALUES (152911, 1, 'SH-1', 1, 0), (152912, 2, 'SH-2', 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/trainSealRecovery/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("SH-1"));
    }

    @Test
    void deleteOfATransferMarksItDeleted() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_seal_transfer (id, tenant_id, bill_code, org_id, dr) VALUES (152921, 1, 'YJ-1', 1, 0)");
        // The delete body is a JSON array of id objects, and the transfer row stays with dr set to
        // 1.
        mvc(SERVICE).perform(post(SERVICE, "/transfer/delete").content("[{\"id\":\"152921\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_seal_transfer WHERE id = 152921", Integer.class));
    }

    @Test
    void excelExportOfDestructionsWritesThoseOfTheCallersOrgs() throws Exception {
        // XH-2 belongs to org 99, which the export leaves out.
        jdbcTemplate.update("INSERT INTO ejc_seal_distory (id, tenant_id, bill_code, org_id, dr) VALUES (152931, 1, 'XH-1', 1, 0), (152932, 1, 'XH-2', 99, 0)");
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/seal/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum 1 means rows 0 and 1 exist, so exactly one data row follows row 0.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            // The bill code is in cell index 0 of that row.
            assertEquals("XH-1", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }
}
