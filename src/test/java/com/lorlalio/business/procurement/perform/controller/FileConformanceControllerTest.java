/*
 * Empties the file conformance table and seeds first-level item 12121 with sec code 1 and its two
 * children: 1.1 with business type 1 and 1.2 with business type 2. The tests call the
 * fileConformance endpoints to check how a save numbers a new item, that deleting a parent with
 * children is refused, that disabling reaches the children, and how the tree list, the reference
 * lookup by business type and the export look.
 */
package com.lorlalio.business.procurement.perform.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FileConformanceControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    @BeforeEach
    void seed() {
        // Every row is deleted first, so the numbering and the counts below see only the three
        // seeded items.
        jdbcTemplate.update("DELETE FROM ejc_procurement_file_conformance");
        jdbcTemplate.update("INSERT INTO ejc_procurement_file_conformance (id, tenant_id, pid, sec_code, level_num, content, business_type, perform_way, enabled, dr) VALUES"
                + " (12121, 1, NULL, '1', 1, '资格审查', '1', NULL, 1, 0),"
                + " (12122, 1, 12121, '1.1', 2, '营业执照', '1', '2', 1, 0),"
                + " (12123, 1, 12121, '1.2', 2, '资质证书', '2', '2', 1, 0)");
    }

    @Test
    void saveOrUpdateNumbersANewItemAfterItsSiblingsUnderItsParent() throws Exception {
        // The only business type 1 child of 12121 is 1.1, so a new type 1 child is expected to get
        // 1.2, even though 12123 already holds 1.2 under type 2. A new first-level item gets 2,
        // the next number after item 1.
        mvc(SERVICE).perform(post(SERVICE, "/fileConformance/saveOrUpdate").content("{\"pid\":12121,\"businessType\":\"1\",\"levelNum\":2,\"content\":\"安全许可\"}"))
                .andExpect(jsonPath("$.data.secCode").value("1.2"));
        mvc(SERVICE).perform(post(SERVICE, "/fileConformance/saveOrUpdate").content("{\"businessType\":\"1\",\"levelNum\":1,\"content\":\"技术审查\"}"))
                .andExpect(jsonPath("$.data.secCode").value("2"));
        assertEquals("1.2", jdbcTemplate.queryForObject("SELECT sec_code FROM ejc_procurement_file_conformance WHERE content = '安全许可'", String.class));
    }

    @Test
    void saveOrUpdateNumbersANewItemAfterTheHighestSiblingWhenAnEarlierOneWasDeleted() throws Exception {
        // Adding 12124 at 1.2 and then deleting 1.1 leaves 1.2 as the only type 1 child. The new
        // item must get 1.3, one past the highest code; counting the remaining children would give
        // 1.2 again.
        jdbcTemplate.update("INSERT INTO ejc_procurement_file_conformance (id, tenant_id, pid, sec_code, level_num, content, business_type, enabled, dr)"
                + " VALUES (12124, 1, 12121, '1.2', 2, '安全许可', '1', 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/fileConformance/delete").content("[{\"id\":\"12122\"}]")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/fileConformance/saveOrUpdate").content("{\"pid\":12121,\"businessType\":\"1\",\"levelNum\":2,\"content\":\"税务登记\"}"))
                .andExpect(jsonPath("$.data.secCode").value("1.3"));
    }

    @Test
    void deleteRefusesAFirstLevelItemWithChildrenAndEnabledReachesTheChildren() throws Exception {
        // Item 12121 still has children, so deleting it is refused with a message.
        mvc(SERVICE).perform(post(SERVICE, "/fileConformance/delete").content("[{\"id\":\"12121\"}]"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请先删除子级数据！"));
        // Disabling 12121 is expected to disable it and both children, so three rows end with
        // enabled 0.
        mvc(SERVICE).perform(get(SERVICE, "/fileConformance/enabled?id=12121&enabled=false")).andExpect(jsonPath("$.code").value(0));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_procurement_file_conformance WHERE enabled = 0", Integer.class));
    }

    @Test
    void queryListAnswersTheFirstLevelItemsWithTheirChildren() throws Exception {
        // The total of 1 counts only the first-level item, and children[1] is expected to be
        // 12123, the second seeded child.
        mvc(SERVICE).perform(post(SERVICE, "/fileConformance/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].children[1].content").value("资质证书"));
        mvc(SERVICE).perform(get(SERVICE, "/fileConformance/queryDetail?id=12122")).andExpect(jsonPath("$.data.secCode").value("1.1"));
    }

    @Test
    void refFileConformanceDataAnswersTheParentsWithTheChildrenOfTheAskedBusinessType() throws Exception {
        // With business type 2, the parent is still returned but keeps only child 12123.
        mvc(SERVICE).perform(get(SERVICE, "/fileConformance/refFileConformanceData?pageNumber=1&pageSize=10")
                .param("condition", "{\"businessType\":\"2\"}"))
                .andExpect(jsonPath("$.data.records[0].content").value("资格审查"))
                .andExpect(jsonPath("$.data.records[0].children.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].children[0].content").value("资质证书"));
    }

    @Test
    void excelExportWritesTheItems() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/fileConformance/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 3 means four rows: the three seeded items plus one
            // more row.
            assertEquals(3, workbook.getSheetAt(0).getLastRowNum());
        }
    }
}
