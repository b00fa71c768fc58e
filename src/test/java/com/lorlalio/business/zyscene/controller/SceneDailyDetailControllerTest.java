/*
 * Covers the daily detail endpoints of ejc-zyscene-web. seed ensures org 1 exists, empties the
 * table and inserts one detail for org 1 and one for org 99. The assertions show that queryList
 * and excelExport return only org 1's row, while the reference endpoint counts both rows. Saving a
 * detail depends on a bill-code rule in ejc_support_billcode_rule.
 */
package com.lorlalio.business.zyscene.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SceneDailyDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zyscene-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps an existing org 1 rather than failing on it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_scene_daily_detail");
        jdbcTemplate.update("INSERT INTO ejc_scene_daily_detail (id, tenant_id, org_id, dr) VALUES (9711, 1, 1, 0), (9712, 1, 99, 0)");
    }

    @Test
    void saveOrUpdateStoresTheDetailOnceTheCodeRuleAnswers() throws Exception {
        // The first save answers code 1 before its code rule is added. The final count of 3 (two
        // seeded rows plus one) shows that this failed save stored nothing.
        mvc(SERVICE).perform(post(SERVICE, "/sceneDailyDetail/saveOrUpdate").content("{\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(1));
        // Adds the rule ZY_SCENE_DAILY_CODE_SUB with prefix RC and a four-digit sequence. After it
        // exists the same save succeeds.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (9701, 1, 'ZY_SCENE_DAILY_CODE_SUB', 'RC', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/sceneDailyDetail/saveOrUpdate").content("{\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_scene_daily_detail", Integer.class));
    }

    @Test
    void queryDetailAnswersTheDetail() throws Exception {
        // orgId comes back as the string "99", not as a number.
        mvc(SERVICE).perform(get(SERVICE, "/sceneDailyDetail/queryDetail?id=9712")).andExpect(jsonPath("$.data.orgId").value("99"));
    }

    @Test
    void deleteMarksTheDetailsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/sceneDailyDetail/delete").content("[{\"id\":\"9711\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_scene_daily_detail WHERE id = 9711", Integer.class));
    }

    @Test
    void queryListAnswersTheDetailsOfTheCallersOrgs() throws Exception {
        // Only the org 1 row (9711) is listed, so the org 99 row is left out.
        mvc(SERVICE).perform(post(SERVICE, "/sceneDailyDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value("9711"));
    }

    @Test
    void excelExportWritesTheDetailsOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/sceneDailyDetail/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Last row index 1 means index 0 plus a single detail, the org 1 row.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refSceneDailyDetailDataAnswersTheAskedPage() throws Exception {
        // total 2 counts both seeded rows, including org 99's, while pageSize 1 caps the page at
        // one record.
        mvc(SERVICE).perform(get(SERVICE, "/sceneDailyDetail/refSceneDailyDetailData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
