/*
 * Tests the /trainDemoHwy bill endpoints of ejc-train-web against rows seeded before each test:
 * two bills of tenant 1 and one of tenant 2. Each test calls one endpoint through MockMvc and
 * checks either the JSON answer or the table itself through jdbcTemplate. The list total and the
 * export row count are both 2, so they rely on the caller being tenant 1 and on the tenant-2 bill
 * being filtered out.
 */
package com.lorlalio.business.train.controller.hwy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TrainDemoControllerHwyTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-train-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_train_demo_hwy");
        // Ids 18701 and 18702 are the ones the detail and delete tests use. Their bill states
        // differ (0 and 1), but both still count in the list.
        jdbcTemplate.update("INSERT INTO ejc_train_demo_hwy (id, tenant_id, bill_code, bill_state, dr) VALUES"
                + " (18701, 1, 'HWY-1', 0, 0), (18702, 1, 'HWY-2', 1, 0), (18703, 2, 'HWY-3', 0, 0)");
    }

    @Test
    void saveOrUpdateGivesANewBillItsCode() throws Exception {
        // INSERT IGNORE keeps any existing row with id 18721, so repeated runs do not fail on the
        // key. The rule's prefix HD is what the LIKE below looks for.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (18721, 1, 'HWY_DEMO_CODE', 'HD', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoHwy/saveOrUpdate").content("{\"billState\":0}")).andExpect(jsonPath("$.code").value(0));
        // The seeded codes all start with HWY, so only the newly saved bill can match 'HD%'.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_train_demo_hwy WHERE bill_code LIKE 'HD%' AND tenant_id = 1", Integer.class));
    }

    @Test
    void queryDetailAnswersTheBill() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/trainDemoHwy/queryDetail?id=18701")).andExpect(jsonPath("$.data.billCode").value("HWY-1"));
    }

    @Test
    void deleteMarksTheBillDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoHwy/delete").content("[{\"id\":\"18702\"}]"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_train_demo_hwy WHERE id = 18702", Integer.class));
    }

    @Test
    void queryListAnswersTheTenantsBills() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoHwy/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheTenantsBills() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/trainDemoHwy/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means a header row plus the two tenant-1 bills.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
            // Row 1 is the first data row, and its first cell is expected to hold HWY-1.
            assertEquals("HWY-1", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }
}
