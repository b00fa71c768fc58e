/*
 * Tests the picking-out-store bills and the transform-rate API of cscec5b-wzxt-web. Before each
 * test, seed resets bill code rule 19201 (prefix LL, four digits) and empties the check, picking,
 * delivery and weigh tables. seedBills adds two bills and one detail line for the tests that read
 * stored bills: LL-1 in org 1 and LL-2 in org 99. Tests drive endpoints with MockMvc and check the
 * JSON, the stored rows or the exported workbook.
 */
package com.lorlalio.business.wzxt.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import java.io.ByteArrayInputStream;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PickingOutStoreControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "cscec5b-wzxt-web";

    @BeforeEach
    void seed() {
        // Deleting rule 19201 first lets the plain INSERT run on every test without a duplicate
        // key.
        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE id = 19201");
        jdbcTemplate.update("INSERT INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES (19201, 1, 'PICKING-OUTSTORE', 'LL', 4, 0)");
        for (String t : new String[]{"ejc_wzxt_check_detail", "ejc_wzxt_picking_out_store", "ejc_wzxt_picking_out_store_detail",
                "ejc_wzxt_delivery", "ejc_wzxt_delivery_detail", "ejc_wzxt_weigh_detail"}) {
            jdbcTemplate.update("DELETE FROM " + t);
        }
    }

    @Test
    void saveOrUpdateStoresTheBillWithItsCodeAndDetails() throws Exception {
        // Saves a bill in state 0 with one detail line of 3. Its generated billCode must start
        // with the rule prefix LL.
        mvc(SERVICE).perform(post(SERVICE, "/pickingOutStore/saveOrUpdate").content("{\"projectName\":\"P1\",\"billState\":0,"
                        + "\"pickingOutStoreDetail\":[{\"materialName\":\"钢筋\",\"outNums\":3}]}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("LL")));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_wzxt_picking_out_store WHERE project_name = 'P1' AND tenant_id = 1", Integer.class));
        // compareTo ignores scale, so a stored 3.00 still equals 3.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT d.out_nums FROM ejc_wzxt_picking_out_store_detail d JOIN ejc_wzxt_picking_out_store s"
                + " ON d.picking_out_store_id = s.id WHERE s.project_name = 'P1'", java.math.BigDecimal.class).compareTo(new java.math.BigDecimal(3)));
    }

    @Test
    void queryDetailAnswersTheBillWithItsDetails() throws Exception {
        seedBills();
        mvc(SERVICE).perform(get(SERVICE, "/pickingOutStore/queryDetail?id=19211"))
                .andExpect(jsonPath("$.data.billCode").value("LL-1"))
                .andExpect(jsonPath("$.data.pickingOutStoreDetail[0].materialName").value("钢筋"));
    }

    @Test
    void deleteMarksTheBillsDeleted() throws Exception {
        seedBills();
        // The delete body is an array of id objects.
        mvc(SERVICE).perform(post(SERVICE, "/pickingOutStore/delete").content("[{\"id\":\"19211\"}]")).andExpect(jsonPath("$.code").value(0));
        // The row stays and only dr becomes 1, so the delete is soft.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_wzxt_picking_out_store WHERE id = 19211", Integer.class));
    }

    @Test
    void queryListAnswersTheBillsOfTheCallersOrgsMatchingTheSearchText() throws Exception {
        seedBills();
        // Adds LL-3 in org 1 under another project name, so the search must leave it out.
        jdbcTemplate.update("INSERT INTO ejc_wzxt_picking_out_store (id, tenant_id, bill_code, bill_state, org_id, project_name, dr)"
                + " VALUES (19213, 1, 'LL-3', 0, 1, '办公楼', 0)");
        // "住宅" matches LL-1 and LL-2, but LL-2 is in org 99, so only LL-1 counts. LL-3 fails the
        // text.
        mvc(SERVICE).perform(post(SERVICE, "/pickingOutStore/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"住宅\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("LL-1"));
    }

    @Test
    void excelExportWritesTheBillsOfTheCallersOrgsWithTheirStateText() throws Exception {
        seedBills();
        // The export answer is not checked for code 0, since its body is workbook bytes.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/pickingOutStore/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // A last row index of 1 means a header plus one data row: LL-1, while LL-2 of org 99
            // is left out.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("LL-1", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            // Bill state 3 is written as the text "审批通过".
            assertEquals("审批通过", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
            // The seeded dates, both 2024-03-01 10:00, come out as the date-only text
            // "2024-03-01".
            assertEquals("2024-03-01", workbook.getSheetAt(0).getRow(1).getCell(2).getStringCellValue());
        }
    }

    private void seedBills() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Both bills share the project name 住宅楼; they differ in org (1 and 99) and state (3 and
        // 0).
        jdbcTemplate.update("INSERT INTO ejc_wzxt_picking_out_store (id, tenant_id, bill_code, bill_state, out_date, creator_time, org_id, project_name, dr) VALUES"
                + " (19211, 1, 'LL-1', 3, '2024-03-01 10:00:00', '2024-03-01 10:00:00', 1, '住宅楼', 0),"
                + " (19212, 1, 'LL-2', 0, '2024-03-02 10:00:00', '2024-03-02 10:00:00', 99, '住宅楼', 0)");
        jdbcTemplate.update("INSERT INTO ejc_wzxt_picking_out_store_detail (id, tenant_id, picking_out_store_id, material_name, out_nums, dr)"
                + " VALUES (19221, 1, 19211, '钢筋', 2, 0)");
    }

    @Test
    void refPickingOutStoreDataAnswersWhatIsLeftOfEachCheckedMaterial() throws Exception {
        // Two checked materials are seeded: 钢筋 with 10 and 水泥 with 5.
        jdbcTemplate.update("INSERT INTO ejc_wzxt_check_detail (id, tenant_id, material_name, material_spec, check_nums, dr) VALUES (1, 1, '钢筋', 'HRB400', 10, 0), (2, 1, '水泥', 'P42.5', 5, 0)");
        // Three outflows against check detail 1: 4 and 1 are live, and 2 is deleted (dr 1).
        jdbcTemplate.update("INSERT INTO ejc_wzxt_picking_out_store_detail (id, tenant_id, check_detail_id, out_nums, dr) VALUES (11, 1, 1, 4, 0), (12, 1, 1, 1, 0), (13, 1, 1, 2, 1)");
        // The search leaves only 钢筋. Its surplus is 10 − 4 − 1 = 5, so the deleted outflow of 2 is
        // not subtracted.
        mvc(SERVICE).perform(get(SERVICE, "/pickingOutStore/refPickingOutStoreData?pageNumber=1&pageSize=10&searchText=钢筋"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].surplusNums").value(5));
    }

    @Test
    void getTransformRateTakesTheOrgsRateBeforeTheParentOrgsAndElseOne() throws Exception {
        // Delivery 21 belongs to history H1, with org 5 and parent org 4.
        jdbcTemplate.update("INSERT INTO ejc_wzxt_delivery (id, tenant_id, history_id, org_id, parent_org_id, dr) VALUES (21, 1, 'H1', 5, 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_wzxt_delivery_detail (id, tenant_id, delivery_id, material_id, dr) VALUES (31, 1, 21, 100, 0), (32, 1, 21, 200, 0), (33, 1, 21, 300, 0)");
        // Material 100 has a rate in org 5 (2.5) and in parent org 4 (9); material 200 has one
        // only in org 4 (1.5); material 300 has none.
        jdbcTemplate.update("INSERT INTO ejc_wzxt_weigh_detail (id, tenant_id, org_id, material_id, transform_rate, dr) VALUES"
                + " (41, 1, 5, 100, 2.5, 0), (42, 1, 4, 100, 9, 0), (43, 1, 4, 200, 1.5, 0)");
        // Material 100 takes org 5's 2.5 over the parent's 9, material 200 falls back to the
        // parent's 1.5, and material 300 gets 1.
        mvc(SERVICE).perform(get(SERVICE, "/api/gfgetTrans/getTransformRate?pkDelivery=H1"))
                .andExpect(jsonPath("$.data[?(@.materialId == 100)].transformRate").value(2.5))
                .andExpect(jsonPath("$.data[?(@.materialId == 200)].transformRate").value(1.5))
                .andExpect(jsonPath("$.data[?(@.materialId == 300)].transformRate").value(1));
    }

    @Test
    void getTransformRateAnswersTheDetailsOfEveryDeliveryOfTheHistory() throws Exception {
        // Two deliveries share history H1, each with one detail line.
        jdbcTemplate.update("INSERT INTO ejc_wzxt_delivery (id, tenant_id, history_id, org_id, parent_org_id, dr) VALUES (21, 1, 'H1', 5, 4, 0), (22, 1, 'H1', 5, 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_wzxt_delivery_detail (id, tenant_id, delivery_id, material_id, dr) VALUES (31, 1, 21, 100, 0), (32, 1, 22, 200, 0)");
        jdbcTemplate.update("INSERT INTO ejc_wzxt_weigh_detail (id, tenant_id, org_id, material_id, transform_rate, dr) VALUES (41, 1, 5, 100, 2.5, 0)");
        // Length 2 means the lines of both deliveries come back. Material 100 still gets org 5's
        // rate.
        mvc(SERVICE).perform(get(SERVICE, "/api/gfgetTrans/getTransformRate?pkDelivery=H1"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[?(@.materialId == 100)].transformRate").value(2.5));
    }
}
