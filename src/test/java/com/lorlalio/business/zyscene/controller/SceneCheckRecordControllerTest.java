/*
 * Covers the scene check record endpoints of ejc-zyscene-web: save, detail, soft delete, filtered
 * list, Excel export and paged reference data. Before each test, seed ensures org 1 exists,
 * empties the record table and inserts two records of check 9800, one with review_result 1 and one
 * with 0. Every count asserted below rests on those two rows.
 */
package com.lorlalio.business.zyscene.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SceneCheckRecordControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zyscene-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps an existing org 1, so reruns do not fail on it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The whole table is emptied, so totals and export row counts see only the two seeded
        // records.
        jdbcTemplate.update("DELETE FROM ejc_scene_check_record");
        jdbcTemplate.update("INSERT INTO ejc_scene_check_record (id, tenant_id, check_id, check_item, rectification_person, review_result, dr)"
                + " VALUES (9811, 1, 9800, '临边防护', '张三', 1, 0), (9812, 1, 9800, '脚手架', '李四', 0, 0)");
    }

    @Test
    void saveOrUpdateStoresTheRecord() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/sceneCheckRecord/saveOrUpdate").content("{\"checkId\":9800,\"checkItem\":\"配电箱\",\"operationType\":2}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        // The new id exists only in the response, so the row is found by its unique check_item
        // instead.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT operation_type FROM ejc_scene_check_record WHERE check_item = '配电箱'", Integer.class));
    }

    @Test
    void queryDetailAnswersTheRecord() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/sceneCheckRecord/queryDetail?id=9811")).andExpect(jsonPath("$.data.checkItem").value("临边防护"));
    }

    @Test
    void deleteMarksTheRecordsDeleted() throws Exception {
        // The body is an array of objects whose id is a string. The row stays in the table with dr
        // set to 1.
        mvc(SERVICE).perform(post(SERVICE, "/sceneCheckRecord/delete").content("[{\"id\":\"9811\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_scene_check_record WHERE id = 9811", Integer.class));
    }

    @Test
    void queryListAnswersTheRecordsOfTheTenant() throws Exception {
        // searchObject is a JSON string nested inside the JSON body, hence the escaping. Filtering
        // on reviewResult 1 leaves one of the two seeded records.
        mvc(SERVICE).perform(post(SERVICE, "/sceneCheckRecord/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchObject\":\"{\\\"reviewResult\\\":1}\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].rectificationPerson").value("张三"));
    }

    @Test
    void excelExportWritesTheRecords() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/sceneCheckRecord/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means three rows: index 0 and the two seeded
            // records.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refSceneCheckRecordDataAnswersTheAskedPage() throws Exception {
        // pageSize 1 limits the records on the page to one, while total still counts both seeded
        // rows.
        mvc(SERVICE).perform(get(SERVICE, "/sceneCheckRecord/refSceneCheckRecordData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
