/*
 * Tests saving and exporting the plans kept in ejc_prosub_sub_declare_plan through ejc-prosub-web.
 * Each test starts with org 1 present and both plan tables emptied. The save request links rows by
 * client-side tid and tpid, and the test checks that the stored rows are linked by database id.
 * The export seeds plans in two orgs and checks that only org 1's plan reaches the sheet.
 */
package com.lorlalio.business.plan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SubDeclarePlanControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_sub_declare_plan");
        jdbcTemplate.update("DELETE FROM ejc_prosub_sub_declare_plan_detail");
    }

    @Test
    void saveOrUpdateStoresThePlanAndLinksEachRowToItsParentRow() throws Exception {
        // The rule under SUB_DECLARE_PLAN lets save issue a bill code; the reply's billCode is
        // only checked for not being empty.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (613391, 1, 'SUB_DECLARE_PLAN', 'SB', 4, 0)");
        // Row 'b' names 'a' as tpid, and both rows have rowState add. The parent link must
        // therefore be resolved to the id 'a' gets when it is inserted.
        mvc(SERVICE).perform(post(SERVICE, "/subDeclarePlan/saveOrUpdate").content("{\"orgId\":\"1\",\"projectName\":\"项目甲\",\"subDeclarePlanDetailList\":["
                        + "{\"tid\":\"a\",\"detailName\":\"主体\",\"rowState\":\"add\"},{\"tid\":\"b\",\"tpid\":\"a\",\"detailName\":\"钢筋\",\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // The plan is found by its project name, because its id is assigned on save.
        Long planId = jdbcTemplate.queryForObject("SELECT id FROM ejc_prosub_sub_declare_plan WHERE project_name = '项目甲'", Long.class);
        assertEquals(2, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_prosub_sub_declare_plan_detail WHERE plan_id = ?", Integer.class, planId));
        // The parent_id stored on '钢筋' must equal the id stored for '主体'.
        assertEquals(jdbcTemplate.queryForObject("SELECT id FROM ejc_prosub_sub_declare_plan_detail WHERE detail_name = '主体'", Long.class),
                jdbcTemplate.queryForObject("SELECT parent_id FROM ejc_prosub_sub_declare_plan_detail WHERE detail_name = '钢筋'", Long.class));
    }

    @Test
    void excelExportWritesThePlansOfTheCallersOrgs() throws Exception {
        // 613301 is in org 1 and 613302 in org 99. Only the first is expected to be written: one
        // data row under the header, with project_name in column 1.
        jdbcTemplate.update("INSERT INTO ejc_prosub_sub_declare_plan (id, tenant_id, bill_code, org_id, project_name, dr) VALUES"
                + " (613301, 1, 'SB-1', 1, '项目乙', 0), (613302, 1, 'SB-2', 99, '项目丙', 0)");
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/subDeclarePlan/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("项目乙", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
    }
}
