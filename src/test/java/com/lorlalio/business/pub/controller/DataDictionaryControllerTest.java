/*
 * Drives the data-dictionary endpoints of ejc-ztpccom-web through MockMvc, then checks the JSON
 * replies and reads rows back with jdbcTemplate. Before each test, seed() sets up a fixed world.
 * It has org 1 and two project departments: 8351 under org 1, and 8352 with no parent. A project
 * pool set 8371 points at 8352. Exactly three UNIT entries exist: one at group level, one owned by
 * each department. Each test relies only on that seed, so the tests can run in any order.
 */
package com.lorlalio.business.pub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DataDictionaryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-ztpccom-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE leaves an existing org 1 untouched, because org rows are never deleted
        // between tests.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // 8351 hangs under org 1 and 8352 has no parent. The list and export tests expect the
        // group entry and 8351's entry, but never 8352's.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (8351, 1, 'PD1', '项目部一', 1, 5, 0), (8352, 1, 'PD2', '他处项目部', NULL, 5, 0)");
        // Links pool set 8371 to department 8352; refDataDictionaryData later receives 8371 as its
        // projectId.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_project_pool_set (id, tenant_id, project_department_id, dr) VALUES (8371, 1, 8352, 0)");
        // Wiping the table makes the three rows below the only entries, so totals and row counts
        // are exact.
        jdbcTemplate.update("DELETE FROM ejc_ztpccom_data_dictionary");
        jdbcTemplate.update("INSERT INTO ejc_ztpccom_data_dictionary (id, tenant_id, category_id, category_code, code, name, level, line,"
                + " org_id, org_code, dr) VALUES (8361, 1, 1, 'UNIT', 'M', '米', 'group', 2, 1, 'group', 0),"
                + " (8362, 1, 1, 'UNIT', 'T', '吨', '项目级', 1, 8351, '8351', 0),"
                + " (8363, 1, 1, 'UNIT', 'K', '千克', '项目级', 3, 8352, '8352', 0)");
    }

    @Test
    void saveOrUpdateStoresTheEntry() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/dataDictionary/saveOrUpdate")
                .content("{\"categoryCode\":\"UNIT\",\"code\":\"L\",\"name\":\"升\",\"level\":\"group\",\"orgCode\":\"group\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.name").value("升"));
        // queryForObject throws unless exactly one row matches, so this also proves only one entry
        // named 升 was stored.
        assertEquals("L", jdbcTemplate.queryForObject("SELECT code FROM ejc_ztpccom_data_dictionary WHERE name = '升'", String.class));
    }

    @Test
    void queryDetailAnswersTheEntry() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/dataDictionary/queryDetail?id=8362")).andExpect(jsonPath("$.data.name").value("吨"));
    }

    @Test
    void deleteMarksTheEntriesDeleted() throws Exception {
        // Ids travel as strings inside an array of objects. The row stays in the table and only
        // its dr flag turns to 1.
        mvc(SERVICE).perform(post(SERVICE, "/dataDictionary/delete").content("[{\"id\":\"8362\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_ztpccom_data_dictionary WHERE id = 8362", Integer.class));
    }

    @Test
    void queryListAnswersTheGroupsEntriesAndThoseOfTheCallersOrgsInLevelAndLineOrder() throws Exception {
        // Total 2 means M (group) and T (8351, under org 1), in that order; K of the unrelated
        // department 8352 is left out.
        mvc(SERVICE).perform(post(SERVICE, "/dataDictionary/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].name").value("米")).andExpect(jsonPath("$.data.records[1].name").value("吨"));
    }

    @Test
    void queryUnitBumberAnswersTheEntriesOfTheConditions() throws Exception {
        // orgCode 8352 yields only K, even though group entry M exists, so this query filters
        // strictly on the given conditions.
        mvc(SERVICE).perform(post(SERVICE, "/dataDictionary/queryUnitBumber").content("{\"categoryCode\":\"UNIT\",\"orgCode\":\"8352\"}"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].name").value("千克"));
    }

    @Test
    void refDataDictionaryDataAnswersTheGroupsEntriesAndThoseOfTheProjectsDepartment() throws Exception {
        // The condition is a JSON string parameter. projectId 8371 resolves through the pool set
        // to department 8352, giving the group entry M plus K.
        mvc(SERVICE).perform(get(SERVICE, "/dataDictionary/refDataDictionaryData?pageNumber=1&pageSize=10")
                .param("condition", "{\"projectId\":\"8371\",\"categoryCode\":\"UNIT\"}"))
                .andExpect(jsonPath("$.data.total").value(2));
        // Without projectId the call fails and explains why in msg.
        mvc(SERVICE).perform(get(SERVICE, "/dataDictionary/refDataDictionaryData?pageNumber=1&pageSize=10")
                .param("condition", "{\"categoryCode\":\"UNIT\"}"))
                .andExpect(jsonPath("$.msg").value("查询失败，参数condition中缺少项projectId！"));
    }

    @Test
    void excelExportWritesTheEntriesOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/dataDictionary/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means three rows, which fits a header above the
            // same two entries queryList returns.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }
}
