/*
 * Tests the /trainDemoXjh bill endpoints of ejc-train-web over a table reset before each test to
 * three tenant-1 bills in states 0, 1 and 3, plus one tenant-2 bill in state 1. Detail and delete
 * work on fixed ids. The list, the export and both refers are expected to see only tenant-1 rows,
 * and the second refer also filters by state.
 */
package com.lorlalio.business.train.controller.xjh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TrainDemoXjhControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-train-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_train_demo_xjh");
        // '钢材' appears in the supplier names of XJH-1 and of tenant-2's XJH-4, so the search test
        // can show the tenant filter at work. The three states among the tenant-1 bills let the
        // second refer keep only some of them.
        jdbcTemplate.update("INSERT INTO ejc_train_demo_xjh (id, tenant_id, bill_code, bill_state, supplier_name, job_type, dr) VALUES"
                + " (18801, 1, 'XJH-1', 0, '钢材供应商', '焊工', 0), (18802, 1, 'XJH-2', 1, '水泥厂', '瓦工', 0),"
                + " (18803, 1, 'XJH-3', 3, '砂石场', '焊工', 0), (18804, 2, 'XJH-4', 1, '钢材', '焊工', 0)");
    }

    @Test
    void saveOrUpdateGivesANewBillTheCodeOfItsRule() throws Exception {
        // Adds rule XJH_DEMO_CODE with prefix XJ. INSERT IGNORE keeps an existing row with id
        // 18821.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (18821, 1, 'XJH_DEMO_CODE', 'XJ', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoXjh/saveOrUpdate").content("{\"contractName\":\"钢材采购\"}"))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("XJ")));
        // The seeded codes begin with XJH, which also matches 'XJ%', so the contract name is what
        // narrows the count to the saved bill.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_train_demo_xjh WHERE contract_name = '钢材采购'"
                + " AND bill_code LIKE 'XJ%'", Integer.class));
    }

    @Test
    void queryDetailAnswersTheBill() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/trainDemoXjh/queryDetail?id=18801")).andExpect(jsonPath("$.data.jobType").value("焊工"));
    }

    @Test
    void deleteMarksTheBillDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoXjh/delete").content("[{\"id\":\"18802\"}]"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_train_demo_xjh WHERE id = 18802", Integer.class));
    }

    @Test
    void queryListSearchesTheTenantsBillsInItsFields() throws Exception {
        // '钢材' matches XJH-1 and XJH-4, so a total of 1 with XJH-1 as the first record shows that
        // XJH-4 of tenant 2 is excluded.
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoXjh/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"钢材\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("XJH-1"));
    }

    @Test
    void excelExportWritesTheTenantsBills() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/trainDemoXjh/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Zero-based index 3 means a header plus the three tenant-1 bills.
            assertEquals(3, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refTrainDemoDataAnswersTheAskedPageAndTheSecondOnlySubmittedAndPassedBills() throws Exception {
        // pageSize 2 caps the records at 2, while the total still counts all three tenant-1 bills.
        mvc(SERVICE).perform(get(SERVICE, "/trainDemoXjh/refTrainDemoData?pageNumber=1&pageSize=2"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records.length()").value(2));
        // Only two of the three tenant-1 bills pass this refer's state filter.
        mvc(SERVICE).perform(get(SERVICE, "/trainDemoXjh/refTrainDemoData2?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(2));
    }
}
