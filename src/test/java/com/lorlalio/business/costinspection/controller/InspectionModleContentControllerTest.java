/*
 * Exercises the inspection-template-content endpoints of the ejc-targetcost-web service against a
 * table reseeded before every test with four rows: three in org 1 and one in org 99. Each test
 * calls the HTTP endpoints through the mvc, post and get helpers inherited from
 * ServiceTestSupport, then checks JSON answers, exported workbooks or rows read back with
 * jdbcTemplate. The org split shows which endpoints answer only the caller's orgs and which answer
 * the whole tenant.
 */
package com.lorlalio.business.costinspection.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 检查表模版内容 as reference trees: check items (parentId the type's tid) hang under their type
 * (parentId 999) and show their item as name.
 */
class InspectionModleContentControllerTest extends ServiceTestSupport {

    /**
     * Service name handed to every mvc, post and get call, which routes each request to the
     * ejc-targetcost-web controllers.
     */
    static final String SERVICE = "ejc-targetcost-web";

    @BeforeEach
    void seed() {
        // Emptying the table first makes every expected total count only the rows seeded below.
        jdbcTemplate.update("DELETE FROM ejc_costinspection_inspection_modle_content");
        // INSERT IGNORE keeps an org 1 that already exists, so the next statement fills in
        // org_type only where such a row lacks it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("UPDATE ejc_org_org SET org_type = 1 WHERE id = 1 AND org_type IS NULL");
        // Rows 2201 (tid 10) and 2204 (tid 20) are types under parent 999, and 2202 and 2203 are
        // items whose parent_id 10 is 2201's tid. Row 2204 lives in org 99.
        jdbcTemplate.update("INSERT INTO ejc_costinspection_inspection_modle_content (id, tenant_id, org_id, tid, parent_id, name, item, dr) VALUES"
                + " (2201, 1, 1, 10, 999, '安全', NULL, 0), (2202, 1, 1, 11, 10, NULL, '脚手架', 0), (2203, 1, 1, 12, 10, NULL, '临边', 0),"
                + " (2204, 1, 99, 20, 999, '质量', NULL, 0)");
    }

    @Test
    void saveOrUpdateQueryDetailAndDeleteWorkOnOneRow() throws Exception {
        // The new item is saved with parent_id 10 exactly as sent, and the query below reads it
        // back unchanged.
        mvc(SERVICE).perform(post(SERVICE, "/inspectionModleContent/saveOrUpdate").content("{\"tid\":13,\"parentId\":10,\"item\":\"用电\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // queryForObject throws unless exactly one row carries this item text, so a duplicate save
        // would also fail here.
        assertEquals(10L, jdbcTemplate.queryForObject("SELECT parent_id FROM ejc_costinspection_inspection_modle_content WHERE item = '用电'", Long.class));
        mvc(SERVICE).perform(get(SERVICE, "/inspectionModleContent/queryDetail?id=2202")).andExpect(jsonPath("$.data.item").value("脚手架"));
        // Delete takes an array of objects whose id is a string. The row stays in the table with
        // dr set to 1, as checked next.
        mvc(SERVICE).perform(post(SERVICE, "/inspectionModleContent/delete").content("[{\"id\":\"2202\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_costinspection_inspection_modle_content WHERE id = 2202", Integer.class));
    }

    @Test
    void queryListAndExcelExportAnswerTheRowsOfTheCallersOrgs() throws Exception {
        // A total of 3 means the three org-1 rows, with row 2204 in org 99 left out.
        mvc(SERVICE).perform(post(SERVICE, "/inspectionModleContent/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(3));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/inspectionModleContent/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 3 means a header row plus the same three rows the
            // list answered.
            assertEquals(3, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refInspectionModleContentDataAnswersOneLevel() throws Exception {
        // type 1 selects the rows under parent 999. The total of 2 counts both 2201 and 2204, so
        // this reference is not limited to org 1.
        mvc(SERVICE).perform(get(SERVICE, "/inspectionModleContent/refInspectionModleContentData?pageNumber=1&pageSize=10")
                .param("condition", "{\"type\":\"1\"}")).andExpect(jsonPath("$.data.total").value(2));
        // The condition names the type by its row id 2201, while its items store its tid 10 as
        // parent_id. The two items are found, and their item text is answered as name.
        mvc(SERVICE).perform(get(SERVICE, "/inspectionModleContent/refInspectionModleContentData?pageNumber=1&pageSize=10")
                .param("condition", "{\"parentId\":2201}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[0].name").value("脚手架"));
    }

    @Test
    void refInspectionModleTreeHangsItemsUnderTheirType() throws Exception {
        // The two roots are 2201 with both items and 2204 with none. For 2204 the children key is
        // omitted rather than answered empty.
        mvc(SERVICE).perform(get(SERVICE, "/inspectionModleContent/refInspectionModleTree"))
                .andExpect(jsonPath("$.length()").value(2))
                .andExpect(jsonPath("$[0].name").value("安全"))
                .andExpect(jsonPath("$[0].children.length()").value(2))
                .andExpect(jsonPath("$[0].children[0].name").value("脚手架"))
                .andExpect(jsonPath("$[1].children").doesNotExist());
    }

    @Test
    void refInspectionModleTreeLeavesOutOtherTenants() throws Exception {
        // The extra type shares org 1 but belongs to tenant 2, so the tree still has only two
        // roots.
        jdbcTemplate.update("INSERT INTO ejc_costinspection_inspection_modle_content (id, tenant_id, org_id, tid, parent_id, name, item, dr)"
                + " VALUES (2205, 2, 1, 30, 999, '环境', NULL, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/inspectionModleContent/refInspectionModleTree")).andExpect(jsonPath("$.length()").value(2));
    }

    @Test
    void refInspectionModleContentDataMarksLeaves() throws Exception {
        // Without a condition only the top level is paged: 2201 is not a leaf, its nested items
        // are marked as leaves, and 2204, which has no items, is a leaf too.
        mvc(SERVICE).perform(get(SERVICE, "/inspectionModleContent/refInspectionModleContentData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records.length()").value(2))
                .andExpect(jsonPath("$.data.records[0].isLeaf").value(false))
                .andExpect(jsonPath("$.data.records[0].children[1].name").value("临边"))
                .andExpect(jsonPath("$.data.records[0].children[1].isLeaf").value(true))
                .andExpect(jsonPath("$.data.records[1].isLeaf").value(true));
    }
}
