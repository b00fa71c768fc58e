/*
 * Tests the picking-out-store detail endpoints of the wzxt service: save, read, delete, the
 * org-filtered list and Excel export, and the reference page. Each test starts with org 1 present
 * and exactly two tenant-1 detail rows, one in org 1 and one in org 99. The list and export expect
 * only the org-1 row, while the reference page counts both.
 */
package com.lorlalio.business.wzxt.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PickingOutStoreDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "cscec5b-wzxt-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE leaves an existing org 1 in place, so repeated runs do not fail on the
        // key.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_wzxt_picking_out_store_detail");
        // Both rows share tenant 1 and bill 5 and differ in org. The org filter is therefore the
        // only thing that can split them.
        jdbcTemplate.update("INSERT INTO ejc_wzxt_picking_out_store_detail (id, tenant_id, picking_out_store_id, org_id, material_name, out_nums, dr) VALUES"
                + " (19501, 1, 5, 1, '钢筋', 4, 0), (19502, 1, 5, 99, '水泥', 2, 0)");
    }

    @Test
    void saveOrUpdateStoresTheDetail() throws Exception {
        // A bill-code rule row is seeded before the save. INSERT IGNORE keeps reruns from failing
        // on id 8431.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/pickingOutStoreDetail/saveOrUpdate").content("{\"pickingOutStoreId\":6,\"materialName\":\"砂\",\"outNums\":3}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        // Reading back by picking_out_store_id 6 and tenant 1 finds the new row. compareTo ignores
        // the scale the database gives out_nums.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT out_nums FROM ejc_wzxt_picking_out_store_detail WHERE picking_out_store_id = 6"
                + " AND tenant_id = 1", BigDecimal.class).compareTo(new BigDecimal(3)));
    }

    @Test
    void queryDetailAnswersTheDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/pickingOutStoreDetail/queryDetail?id=19501")).andExpect(jsonPath("$.data.materialName").value("钢筋"));
    }

    @Test
    void deleteMarksTheDetailsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/pickingOutStoreDetail/delete").content("[{\"id\":\"19501\"}]")).andExpect(jsonPath("$.code").value(0));
        // Deletion sets dr to 1 instead of removing the row.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_wzxt_picking_out_store_detail WHERE id = 19501", Integer.class));
    }

    @Test
    void queryListAnswersTheDetailsOfTheCallersOrgs() throws Exception {
        // The org-99 row is left out, giving a total of 1 with 钢筋 as the only record.
        mvc(SERVICE).perform(post(SERVICE, "/pickingOutStoreDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].materialName").value("钢筋"));
    }

    @Test
    void excelExportWritesTheDetailsOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/pickingOutStoreDetail/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // One row under the header: only the org-1 detail is exported.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("钢筋", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }

    @Test
    void refPickingOutStoreDetailDataAnswersTheAskedPageOfTheTenantsDetails() throws Exception {
        // With pageSize 1, page 2 holds one record while the total still counts both tenant rows,
        // so this list does not apply the org filter.
        mvc(SERVICE).perform(get(SERVICE, "/pickingOutStoreDetail/refPickingOutStoreDetailData?pageNumber=2&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
