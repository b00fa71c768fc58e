/*
 * Checks each endpoint of the XNL demo bill in ejc-train-web against a seed of three bills: 18601
 * and 18602 under tenant 1, and 18603 under tenant 2. Bill 18601 also has one detail row. The
 * list, export and paged reference query all expect 2 bills, which holds only while the tenant 2
 * bill is left out. Both tables are emptied first, so the seeded ids are the only rows at the
 * start of each test.
 */
package com.lorlalio.business.train.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TrainDemoXNLControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-train-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_train_demo_xnl");
        jdbcTemplate.update("DELETE FROM ejc_train_detail_xnl");
        jdbcTemplate.update("INSERT INTO ejc_train_demo_xnl (id, tenant_id, bill_code, bill_state, dr) VALUES"
                + " (18601, 1, 'XNL-1', 0, 0), (18602, 1, 'XNL-2', 1, 0), (18603, 2, 'XNL-3', 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_train_detail_xnl (id, tenant_id, pid, dr) VALUES (18611, 1, 18601, 0)");
    }

    @Test
    void saveOrUpdateKeepsAGivenCodeAndGivesOneWhereNone() throws Exception {
        // INSERT IGNORE keeps an existing rule; the LIKE 'XNL0%' below expects codes from this
        // rule to begin with XNL0.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (18621, 1, 'XNL_DEMO_CODE', 'XNL', 4, 0)");
        // A posted billCode is kept as is, and the bill is saved with one empty detail row.
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoXNL/saveOrUpdate").content("{\"billCode\":\"OWN-1\",\"trainDetailXNLList\":[{}]}"))
                .andExpect(jsonPath("$.data.billCode").value("OWN-1"));
        // An empty body gets its code from the XNL_DEMO_CODE rule.
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoXNL/saveOrUpdate").content("{}"))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("XNL")));
        // One row per save: OWN-1 and the generated code, while the seeded XNL-1 and XNL-2 don't
        // match XNL0%.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_train_demo_xnl WHERE bill_code = 'OWN-1' OR bill_code LIKE 'XNL0%'", Integer.class));
    }

    @Test
    void queryDetailAnswersTheBill() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/trainDemoXNL/queryDetail?id=18601")).andExpect(jsonPath("$.data.billCode").value("XNL-1"));
    }

    @Test
    void deleteMarksTheBillDeleted() throws Exception {
        // Bill 18602 keeps its row, with dr set to 1.
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoXNL/delete").content("[{\"id\":\"18602\"}]"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_train_demo_xnl WHERE id = 18602", Integer.class));
    }

    @Test
    void queryListAnswersTheTenantsBills() throws Exception {
        // A total of 2: the tenant 2 bill is not counted.
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoXNL/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheTenantsBills() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/trainDemoXNL/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is 0-based, so 2 means three rows in all on the first sheet.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refTrainDemoXNLDataAnswersTheAskedPage() throws Exception {
        // pageNumber 1 with pageSize 1 answers a single record, while total still counts both
        // tenant 1 bills.
        mvc(SERVICE).perform(get(SERVICE, "/trainDemoXNL/refTrainDemoXNLData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
