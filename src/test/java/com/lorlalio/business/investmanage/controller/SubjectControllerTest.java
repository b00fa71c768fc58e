/*
 * Tests the subject endpoints on a seeded tree. Template subject 7101 has children 7102 and the
 * disabled 7103, project subject 7104 belongs to project 900 with bill type 2, and 7105 belongs to
 * tenant 2. inner_code holds the comma-joined ids from the root down to the row, and seed empties
 * the table first.
 */
package com.lorlalio.business.investmanage.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SubjectControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-investmanage-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_investmanage_subject");
        jdbcTemplate.update("INSERT INTO ejc_investmanage_subject (id, tenant_id, code, name, parent_id, inner_code, org_id, project_id, enabled, bill_type, dr) VALUES"
                + " (7101, 1, '01', '建安费', NULL, '7101', 1, NULL, 1, 1, 0), (7102, 1, '0101', '土建', 7101, '7101,7102', 1, NULL, 1, 1, 0),"
                + " (7103, 1, '0102', '安装', 7101, '7101,7103', 1, NULL, 0, 1, 0), (7104, 1, 'P01', '项目科目', NULL, '7104', 1, 900, 1, 2, 0),"
                + " (7105, 2, '09', '他租户', NULL, '7105', 1, NULL, 1, 1, 0)");
    }

    @Test
    void saveOrUpdateStoresAChildWithItsParentsInnerCode() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/subject/saveOrUpdate")
                        .content("{\"code\":\"0103\",\"name\":\"设备\",\"parentId\":7101,\"billType\":1,\"enabled\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT id, inner_code FROM ejc_investmanage_subject WHERE code = '0103'");
        // The new subject's inner_code is its parent's 7101 followed by its own id.
        assertEquals("7101," + row.get("id"), row.get("inner_code"));
    }

    @Test
    void saveOrUpdateRefusesACodeOfTheTenantInAnyProject() throws Exception {
        // Unlike sections, codes are unique across the tenant: P01 belongs to project 900, yet
        // project 901 may not reuse it.
        mvc(SERVICE).perform(post(SERVICE, "/subject/saveOrUpdate").content("{\"code\":\"P01\",\"name\":\"重复\",\"projectId\":901,\"billType\":2}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("单据编码不能重复！"));
    }

    @Test
    void queryDetailAnswersTheSubject() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/subject/queryDetail?id=7102")).andExpect(jsonPath("$.data.name").value("土建"));
    }

    @Test
    void deleteOldMarksTheListedSubjectsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/subject/deleteOld").content("[{\"id\":7104}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_investmanage_subject WHERE id = 7104", Integer.class));
    }

    @Test
    void deleteMarksTheSubjectsOfTheIdsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/subject/delete").content("{\"ids\":[7102,7103]}")).andExpect(jsonPath("$.code").value(0));
        // seed cleared the table, so the count of 2 is exactly 7102 and 7103.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_investmanage_subject WHERE dr = 1", Integer.class));
    }

    @Test
    void queryListAnswersTheTenantsSubjectsAsATree() throws Exception {
        // The two tenant-1 roots are 7101 and 7104. 7101 lists both children, the disabled 7103
        // included, and 7105 of tenant 2 is left out.
        mvc(SERVICE).perform(post(SERVICE, "/subject/queryList").content("{}"))
                .andExpect(jsonPath("$.data.records.length()").value(2))
                .andExpect(jsonPath("$.data.records[0].children.length()").value(2))
                .andExpect(jsonPath("$.data.records[1].code").value("P01"));
    }

    @Test
    void excelExportWritesTheTenantsSubjects() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/subject/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // A header row plus the four tenant-1 subjects give a last row index of 4.
            assertEquals(4, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refSubjectDataAnswersTheEnabledTemplateSubjectsAsATree() throws Exception {
        // Only enabled bill-type-1 subjects appear: one root, 7101, whose only child is 0101,
        // since 0102 is disabled and P01 has bill type 2.
        mvc(SERVICE).perform(get(SERVICE, "/subject/refSubjectData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].children.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].children[0].code").value("0101"));
    }

    @Test
    void getGuideIdByPidAnswersTheSubjectOfTheProject() throws Exception {
        // The id is compared as text, so the JSON carries it as a string.
        mvc(SERVICE).perform(get(SERVICE, "/subject/getGuideIdByPid?id=900"))
                .andExpect(jsonPath("$.data.id").value("7104")).andExpect(jsonPath("$.data.code").value("P01"));
    }
}
