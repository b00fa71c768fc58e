/*
 * Covers the fund-allocation endpoints: save with rule-based coding, delete followed by the
 * reference-data page, and an Excel export limited to the caller's orgs. Before each test, seed
 * empties the allocation table and makes sure the BANK_ALLOCATE rule with prefix DB exists.
 */
package com.lorlalio.business.bank.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BankAllocateControllerTest extends ServiceTestSupport {

    /**
     * The constant is reused from BankFinanceAdjustControllerTest, where it is package-private, so
     * both classes call the same service.
     */
    private static final String SERVICE = BankFinanceAdjustControllerTest.SERVICE;

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_bank_allocate");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (404101, 1, 'BANK_ALLOCATE', 'DB', 4, 0)");
    }

    @Test
    void saveOrUpdateStoresANewAllocationUnderACodeOfItsRule() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/bankAllocate/saveOrUpdate").content("{\"title\":\"资金调拨\",\"accountOutName\":\"甲户\",\"accountInName\":\"乙户\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The response body is not inspected, so the generated code is read back from the row by
        // its title.
        String code = jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_bank_allocate WHERE title = '资金调拨'", String.class);
        assertEquals(true, code.startsWith("DB"));
    }

    @Test
    void deleteRemovesTheAllocationsAndRefDataPagesTheRest() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_bank_allocate (id, tenant_id, title, dr) VALUES (404111, 1, '一', 0), (404112, 1, '二', 0), (404113, 1, '三', 0)");
        // Deleting 404111 leaves two live rows. With pageSize 1, the page reports a total of 2 but
        // carries only 1 record.
        mvc(SERVICE).perform(post(SERVICE, "/bankAllocate/delete").content("[{\"id\":\"404111\"}]")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/bankAllocate/refBankAllocateData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void excelExportWritesTheAllocationsOfTheCallersOrgs() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Org 99 is not seeded as one of the caller's orgs, so an export with an empty filter
        // writes only DB-1.
        jdbcTemplate.update("INSERT INTO ejc_bank_allocate (id, tenant_id, bill_code, title, org_id, dr) VALUES (404121, 1, 'DB-1', '一', 1, 0), (404122, 1, 'DB-2', '二', 99, 0)");
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/bankAllocate/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // A getLastRowNum of 1 means a header row plus exactly one data row.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("DB-1", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }
}
