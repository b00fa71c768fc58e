/*
 * Exercises the material count endpoints of ejc-cost-web: single and batch saves, the org-scoped
 * list, export, reference lookup, count records, detail and delete. Setup empties five material
 * tables and seeds orgs, a bill code rule, two stock snapshots for material 501 and four count
 * bills across orgs 1, 57001 and 57009, the last with project department 57002. A new count is
 * compared with a stock snapshot and booked as a summary row plus a material change row whose
 * summary_id points at that summary.
 */
package com.lorlalio.business.cost.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MaterialInventoryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-cost-web";

    @BeforeEach
    void seed() {
        // 1 is a root org, 57001 sits under 57000, which is not seeded, and 57002, with org_type
        // 5, sits under 57001.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (1, 1, 'ORG1', '一公司', NULL, 1, 0), (57001, 1, 'ORG57001', '外单位', 57000, 1, 0),"
                + " (57002, 1, 'ORG57002', '外单位项目部', 57001, 5, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (57001, 1, 'Invoice_Open_Apply_Code', 'PD', 4, 0)");
        for (String table : new String[] {"ejc_material_inventory", "ejc_material_inventory_record", "ejc_material_inventory_summary",
                "ejc_material_change", "ejc_material_dynamic_in"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // Material 501 has an earlier snapshot of 100 units, amount 500 at price 5, and a later
        // one of 10 units, amount 60 at price 6.
        jdbcTemplate.update("INSERT INTO ejc_material_dynamic_in (id, tenant_id, date, material_id, end_inventory_account,"
                + " end_inventory_amount, end_inventory_price, dr) VALUES (57011, 1, '2026-11-30', 501, 100, 500, 5, 0),"
                + " (57012, 1, '2026-12-20', 501, 10, 60, 6, 0)");
        jdbcTemplate.update("INSERT INTO ejc_material_inventory (id, tenant_id, bill_code, material_name, inventory_account, org_id, dr)"
                + " VALUES (57021, 1, 'PD-1', '沥青', 3, 1, 0), (57022, 1, 'PD-2', '碎石', 4, 1, 0), (57023, 1, 'PD-3', '矿粉', 5, 57001, 0)");
        // 57024 belongs to org 57009, which no seed creates, and to department 57002, so only a
        // caller limited to 57002 finds it.
        jdbcTemplate.update("INSERT INTO ejc_material_inventory (id, tenant_id, bill_code, material_name, org_id, project_department_id, dr)"
                + " VALUES (57024, 1, 'PD-4', '砂', 57009, 57002, 0)");
    }

    @Test
    void saveOrUpdateCodesANewCountAndBooksItsDifferenceAgainstTheStock() throws Exception {
        // The count of 96 is dated between the two snapshots and is set against the earlier one:
        // book 100, difference 96 − 100 = −4, and the amount −20 equals −4 × price 5.
        mvc(SERVICE).perform(post(SERVICE, "/materialInventory/saveOrUpdate").content("{\"materialId\":501,\"materialName\":\"沥青\","
                        + "\"inventoryDate\":\"2026-12-01 00:00:00\",\"inventoryAccount\":96,\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_material_inventory WHERE material_id = 501"
                + " AND bill_code IS NOT NULL", Integer.class));
        Map<String, Object> summary = jdbcTemplate.queryForMap("SELECT * FROM ejc_material_inventory_summary WHERE material_id = 501");
        assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) summary.get("book_account")));
        assertEquals(0, new BigDecimal("-4").compareTo((BigDecimal) summary.get("difference_account")));
        Map<String, Object> change = jdbcTemplate.queryForMap("SELECT * FROM ejc_material_change WHERE material_id = 501");
        assertEquals(0, new BigDecimal("-20").compareTo((BigDecimal) change.get("amount")));
        assertEquals(summary.get("id"), change.get("summary_id"));
        // an update changes the bill only
        mvc(SERVICE).perform(post(SERVICE, "/materialInventory/saveOrUpdate").content("{\"id\":57021,\"billCode\":\"PD-1\",\"inventoryAccount\":7}"))
                .andExpect(jsonPath("$.code").value(0));
        // The id in the body makes this an update: 57021's count becomes 7, and the change table
        // still holds only the one row from the insert.
        assertEquals(0, BigDecimal.valueOf(7).compareTo(jdbcTemplate.queryForObject(
                "SELECT inventory_account FROM ejc_material_inventory WHERE id = 57021", BigDecimal.class)));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_material_change", Integer.class));
    }

    @Test
    void saveBatchCodesEachCountAndBooksEachDifference() throws Exception {
        // Material 501 counts 12 after both snapshots, so the difference from the later one is 12
        // − 10 = 2, and the amount 12 equals 2 × price 6; 502 has no snapshot, so its change
        // account is the full count of 3.
        mvc(SERVICE).perform(post(SERVICE, "/materialInventory/saveBatch").content("[{\"materialId\":501,\"inventoryAccount\":12,"
                        + "\"inventoryDate\":\"2026-12-31 00:00:00\",\"orgId\":1},{\"materialId\":502,\"inventoryAccount\":3,\"orgId\":1}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Every seeded code matches 'PD-%' and a NULL code fails the NOT LIKE, so a count of 2
        // shows that each new bill got a code.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_material_inventory WHERE bill_code NOT LIKE 'PD-%'", Integer.class));
        assertEquals(0, new BigDecimal("12").compareTo(jdbcTemplate.queryForObject(
                "SELECT amount FROM ejc_material_change WHERE material_id = 501", BigDecimal.class)));
        assertEquals(0, new BigDecimal("3").compareTo(jdbcTemplate.queryForObject(
                "SELECT account FROM ejc_material_change WHERE material_id = 502", BigDecimal.class)));
    }

    @Test
    void queryListAnswersTheCountsOfTheCallersOrgsOrElseOfItsDepartments() throws Exception {
        // With authOrgIds 57001 only PD-3 is answered, the one bill with org_id 57001.
        mvc(SERVICE).perform(post(SERVICE, "/materialInventory/queryList").header("authOrgIds", "57001")
                        .content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("PD-3"));
        // a caller who sees only project departments sees their counts
        mvc(SERVICE).perform(post(SERVICE, "/materialInventory/queryList").header("authOrgIds", "57002")
                        .content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("PD-4"));
    }

    @Test
    void exportAndReferenceAnswerTheCounts() throws Exception {
        // getLastRowNum is zero-based, so 2 means a header and two data rows, while the reference
        // lookup below counts all four seeded bills.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/materialInventory/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
        mvc(SERVICE).perform(get(SERVICE, "/materialInventory/refMaterialInventoryData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(4));
    }

    @Test
    void theRecordsOfTheCallersOrgStartNewCounts() throws Exception {
        // 57031 is in org 1 and 57032 in org 57001; only the first is answered, and it carries an
        // inventoryDate although the record row stores none.
        jdbcTemplate.update("INSERT INTO ejc_material_inventory_record (id, tenant_id, material_id, material_name, org_id, dr)"
                + " VALUES (57031, 1, 501, '沥青', 1, 0), (57032, 1, 502, '碎石', 57001, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/materialInventory/queryMaterialInventoryRecord"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].materialName").value("沥青"))
                .andExpect(jsonPath("$.data[0].inventoryDate").isNotEmpty());
    }

    @Test
    void queryDetailAndDeleteWork() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/materialInventory/queryDetail?id=57022")).andExpect(jsonPath("$.data.materialName").value("碎石"));
        // The delete takes a list of ids and flags each row with dr = 1.
        mvc(SERVICE).perform(post(SERVICE, "/materialInventory/delete").content("[{\"id\":57022}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_material_inventory WHERE id = 57022", Integer.class));
    }
}
