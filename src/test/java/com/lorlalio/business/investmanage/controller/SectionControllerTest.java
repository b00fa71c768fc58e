/*
 * Drives the section tree endpoints of the invest manage web service. The seed empties
 * ejc_investmanage_section and adds five sections: the chain 7001, 7002, 7003 under project 900,
 * root 7004 under project 901, and root 7005 of tenant 2 in project 900. Each inner_code lists the
 * ids from the root down, comma separated. The tests check how saves, moves, disables and deletes
 * maintain those codes and flags.
 */
package com.lorlalio.business.investmanage.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SectionControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-investmanage-web";

    @BeforeEach
    void seed() {
        // Org 1 is the org_id that the first test expects a save without an org to receive.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_investmanage_section");
        jdbcTemplate.update("INSERT INTO ejc_investmanage_section (id, tenant_id, code, name, parent_id, inner_code, org_id, project_id, enabled, dr) VALUES"
                + " (7001, 1, 'S1', '一标段', NULL, '7001', 1, 900, 1, 0), (7002, 1, 'S1-1', '一工区', 7001, '7001,7002', 1, 900, 1, 0),"
                + " (7003, 1, 'S1-1-1', '一作业面', 7002, '7001,7002,7003', 1, 900, 1, 0), (7004, 1, 'S2', '二标段', NULL, '7004', 1, 901, 1, 0),"
                + " (7005, 2, 'S9', '他租户', NULL, '7005', 1, 900, 1, 0)");
    }

    @Test
    void saveOrUpdateStoresAChildWithItsParentsInnerCode() throws Exception {
        // The body names no org and no id; the stored inner code is the parent's followed by the
        // new id.
        mvc(SERVICE).perform(post(SERVICE, "/section/saveOrUpdate")
                        .content("{\"code\":\"S1-2\",\"name\":\"二工区\",\"parentId\":7001,\"projectId\":900,\"enabled\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT id, inner_code, org_id FROM ejc_investmanage_section WHERE code = 'S1-2'");
        assertEquals("7001," + row.get("id"), row.get("inner_code"));
        // The column's Java type depends on the driver, so it is compared through Number.
        assertEquals(1L, ((Number) row.get("org_id")).longValue());
    }

    @Test
    void saveOrUpdateRefusesACodeTheProjectHasAlready() throws Exception {
        // S1 is taken in project 900, so it is refused there; the same code in project 901 is
        // accepted, so codes are unique per project.
        mvc(SERVICE).perform(post(SERVICE, "/section/saveOrUpdate").content("{\"code\":\"S1\",\"name\":\"重复\",\"projectId\":900}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("单据编码不能重复！"));
        mvc(SERVICE).perform(post(SERVICE, "/section/saveOrUpdate").content("{\"code\":\"S1\",\"name\":\"另一项目\",\"projectId\":901}"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void disablingASectionDisablesItsDescendantsAlone() throws Exception {
        // Disabling 7002 turns off its child 7003 too, while the parent 7001 stays enabled.
        mvc(SERVICE).perform(post(SERVICE, "/section/saveOrUpdate")
                        .content("{\"id\":7002,\"code\":\"S1-1\",\"name\":\"一工区\",\"parentId\":7001,\"projectId\":900,\"enabled\":0}"))
                .andExpect(jsonPath("$.code").value(0));
        List<Integer> enabled = jdbcTemplate.queryForList("SELECT enabled FROM ejc_investmanage_section WHERE id IN (7001, 7002, 7003) ORDER BY id", Integer.class);
        assertEquals(Arrays.asList(1, 0, 0), enabled);
    }

    @Test
    void movingASectionMovesItsDescendantsInnerCodes() throws Exception {
        // Moving 7002 under 7004 rewrites the descendant's code: 7001,7002,7003 becomes
        // 7004,7002,7003.
        mvc(SERVICE).perform(post(SERVICE, "/section/saveOrUpdate")
                        .content("{\"id\":7002,\"code\":\"S1-1\",\"name\":\"一工区\",\"parentId\":7004,\"projectId\":900,\"enabled\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("7004,7002,7003", jdbcTemplate.queryForObject("SELECT inner_code FROM ejc_investmanage_section WHERE id = 7003", String.class));
    }

    @Test
    void queryDetailAnswersTheSection() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/section/queryDetail?id=7002"))
                .andExpect(jsonPath("$.data.name").value("一工区")).andExpect(jsonPath("$.data.innerCode").value("7001,7002"));
    }

    @Test
    void deleteOldMarksTheListedSectionsDeleted() throws Exception {
        // deleteOld takes an array of objects with ids, and delete below takes an object with an
        // ids array. Both mark rows with dr 1 and keep them.
        mvc(SERVICE).perform(post(SERVICE, "/section/deleteOld").content("[{\"id\":7004}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_investmanage_section WHERE id = 7004", Integer.class));
    }

    @Test
    void deleteMarksTheSectionsOfTheIdsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/section/delete").content("{\"ids\":[7003,7004]}")).andExpect(jsonPath("$.code").value(0));
        // The table held only the seed, so the count of 2 is exactly 7003 and 7004.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_investmanage_section WHERE dr = 1", Integer.class));
    }

    @Test
    void queryListAnswersAllTheTenantsSectionsMatchingTheSearchText() throws Exception {
        // Codes S1, S1-1 and S1-1-1 match, and pageSize 2 still answers all three records.
        mvc(SERVICE).perform(post(SERVICE, "/section/queryList").content("{\"pageIndex\":1,\"pageSize\":2,\"searchText\":\"S1\"}"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records.length()").value(3));
    }

    @Test
    void excelExportWritesTheSectionsOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/section/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            XSSFSheet sheet = workbook.getSheetAt(0);
            // getLastRowNum is zero-based, so 4 means five rows: one row before the first section
            // and four section rows, starting with S1.
            assertEquals(4, sheet.getLastRowNum());
            assertEquals("S1", sheet.getRow(1).getCell(0).getStringCellValue());
        }
    }

    @Test
    void refAreaDataAnswersThePageOfTheProjectInTheCondition() throws Exception {
        // Project 900 holds four seeded sections, but 7005 belongs to tenant 2 and the total of 3
        // leaves it out. Here the page size of 2 is applied.
        mvc(SERVICE).perform(get(SERVICE, "/section/refAreaData?pageNumber=1&pageSize=2").param("condition", "{\"projectId\":900}"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records.length()").value(2));
    }
}
