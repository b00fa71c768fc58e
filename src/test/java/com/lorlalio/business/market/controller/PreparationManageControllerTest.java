/*
 * Tests the preparation-manage bills of the market service: saving a new bill under a code of rule
 * PREPARATION_MANAGE_CODE, listing and exporting only the caller's orgs, and deleting. Setup makes
 * sure org 1 and the rule exist, empties the table, and seeds CB-1 of org 1 and CB-2 of org 99.
 * CB-2 is the row that the list and the export are expected to drop.
 */
package com.lorlalio.business.market.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PreparationManageControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-market-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (97001, 1, 'PREPARATION_MANAGE_CODE', 'CB', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_market_preparation_manage");
        jdbcTemplate.update("INSERT INTO ejc_market_preparation_manage (id, tenant_id, code, name, short_name, org_id, org_name, dr)"
                + " VALUES (97101, 1, 'CB-1', '一号筹备', '一筹', 1, '一公司', 0), (97102, 1, 'CB-2', '二号筹备', '二筹', 99, '他公司', 0)");
    }

    @Test
    void saveOrUpdateGivesANewBillItsCodeAndStoresIt() throws Exception {
        // The body has no id and no code; the answer is expected to carry CB0001, the rule's
        // prefix CB followed by a sequence padded to seq_length 4, and the stored row is found by
        // that code.
        mvc(SERVICE).perform(post(SERVICE, "/preparationManage/saveOrUpdate").content("{\"name\":\"三号筹备\",\"shortName\":\"三筹\","
                + "\"orgId\":1,\"orgName\":\"一公司\",\"pubUnit\":5,\"pubUnitName\":\"发布单位\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.code").value("CB0001"));
        assertEquals("三筹/发布单位", jdbcTemplate.queryForObject("SELECT CONCAT(short_name, '/', pub_unit_name)"
                + " FROM ejc_market_preparation_manage WHERE code = 'CB0001'", String.class));
    }

    @Test
    void queryListAndExportAnswerTheBillsOfTheCallersOrgs() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/preparationManage/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].code").value("CB-1"));
        // The export takes an empty filter and is expected to match the list: one data row, CB-1.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/preparationManage/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            // Cell 2 of data row 1 holds CB-1's short name.
            assertEquals("一筹", workbook.getSheetAt(0).getRow(1).getCell(2).getStringCellValue());
        }
    }

    @Test
    void deleteRemovesTheBills() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/preparationManage/delete").content("[{\"id\":97101}]")).andExpect(jsonPath("$.code").value(0));
        // dr becomes 1 while the row remains, so the delete is expected to set the dr flag rather
        // than remove the row.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_market_preparation_manage WHERE id = 97101", Integer.class));
    }
}
