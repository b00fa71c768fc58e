/*
 * Exercises the budget-stage endpoints of "ejc-tcx-web": save with a code-uniqueness check,
 * detail, list by type, delete, list, Excel export and a reference page. Before each test, seed
 * replaces the table with five stages. Four of them belong to tenant 1: S1 and S2 are enabled
 * type-1 stages, S3 is disabled and S4 is type 2. S5 belongs to tenant 2. Most of the counts
 * asserted below follow from that set.
 */
package com.lorlalio.business.basedata.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BudgetStageControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tcx-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM tcx_budget_stage");
        // S2 is inserted before S1 but carries sequence 2 against S1's 1, so a correct order shows
        // that sorting goes by sequence rather than by insertion.
        jdbcTemplate.update("INSERT INTO tcx_budget_stage (id, tenant_id, code, name, type, enabled, sequence, task_contrast, dr) VALUES"
                + " (8101, 1, 'S2', '焊接', 1, 1, 2, '焊接,打磨', 0), (8102, 1, 'S1', '下料', 1, 1, 1, '下料', 0),"
                + " (8103, 1, 'S3', '停用', 1, 0, 3, NULL, 0), (8104, 1, 'S4', '安装', 2, 1, 4, NULL, 0),"
                + " (8105, 2, 'S5', '他租户', 1, 1, 0, NULL, 0)");
    }

    @Test
    void saveOrUpdateStoresAStageAndRefusesACodeInUse() throws Exception {
        // type is sent as the string "1". The response echoes the saved stage.
        mvc(SERVICE).perform(post(SERVICE, "/budgetStage/saveOrUpdate").content("{\"code\":\"S9\",\"name\":\"涂装\",\"type\":\"1\",\"enabled\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.name").value("涂装"));
        assertEquals("涂装", jdbcTemplate.queryForObject("SELECT name FROM tcx_budget_stage WHERE code = 'S9' AND tenant_id = 1", String.class));
        // A new stage with code S1, which is already in use, is refused with the duplicate-code
        // message. The same code sent with id 8102 is that stage's own code, so it passes as an
        // update.
        mvc(SERVICE).perform(post(SERVICE, "/budgetStage/saveOrUpdate").content("{\"code\":\"S1\",\"name\":\"重复\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("单据编码重复！"));
        mvc(SERVICE).perform(post(SERVICE, "/budgetStage/saveOrUpdate").content("{\"id\":\"8102\",\"code\":\"S1\",\"name\":\"下料切割\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("下料切割", jdbcTemplate.queryForObject("SELECT name FROM tcx_budget_stage WHERE id = 8102", String.class));
    }

    @Test
    void queryDetailAnswersTheStage() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/budgetStage/queryDetail?id=8101"))
                .andExpect(jsonPath("$.data.code").value("S2")).andExpect(jsonPath("$.data.taskContrast").value("焊接,打磨"));
    }

    @Test
    void queryListByTypeAnswersTheEnabledStagesOfTheTypeInSequence() throws Exception {
        // Of the type-1 stages, S3 is disabled, which leaves S1 and S2 in sequence order.
        mvc(SERVICE).perform(get(SERVICE, "/budgetStage/queryListByType?type=1"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].code").value("S1")).andExpect(jsonPath("$.data[1].code").value("S2"));
        // With no type given, all three enabled stages of tenant 1 are returned: S1, S2 and S4.
        mvc(SERVICE).perform(get(SERVICE, "/budgetStage/queryListByType")).andExpect(jsonPath("$.data.length()").value(3));
    }

    @Test
    void deleteMarksTheStagesDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/budgetStage/delete").content("[{\"id\":\"8101\"},{\"id\":\"8102\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The seed inserts every row with dr 0, so exactly the two deleted stages carry dr=1.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tcx_budget_stage WHERE dr = 1", Integer.class));
    }

    @Test
    void queryListAnswersEveryMatchingStageOfTheTenantInSequence() throws Exception {
        // "S" matches all four tenant-1 codes, and S5 is excluded by tenant. records[3] exists
        // despite pageIndex 2 and pageSize 1, so all matches come back, ordered by sequence.
        mvc(SERVICE).perform(post(SERVICE, "/budgetStage/queryList").content("{\"searchText\":\"S\",\"pageIndex\":2,\"pageSize\":1}"))
                .andExpect(jsonPath("$.data.total").value(4))
                .andExpect(jsonPath("$.data.records[0].code").value("S1")).andExpect(jsonPath("$.data.records[3].code").value("S4"));
    }

    @Test
    void excelExportWritesTheMatchingStages() throws Exception {
        // "焊接" matches only S2, by its name and task contrast, so the sheet holds a header and one
        // row.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/budgetStage/excelExport").content("{\"searchText\":\"焊接\"}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("S2", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals(1, sheet.getLastRowNum());
        }
    }

    @Test
    void refBudgetStageDataAnswersTheAskedPage() throws Exception {
        // Four tenant-1 stages in pages of 3 leave one record on page 2.
        mvc(SERVICE).perform(get(SERVICE, "/budgetStage/refBudgetStageData?pageNumber=2&pageSize=3"))
                .andExpect(jsonPath("$.data.total").value(4)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
