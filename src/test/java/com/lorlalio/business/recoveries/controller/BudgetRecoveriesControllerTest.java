/*
 * Tests the probudget recoveries summary, which is built from documents that the tests put into
 * es_stub_doc under the receive_summary index. The list answers only tenant 1's rows, grouped by
 * org with row spans. A params filter narrows that list, and reloadCost removes tenant 1's
 * documents. The export writes a workbook that puts a 合计 row under each org's rows. Each test
 * starts with the index empty.
 */
package com.lorlalio.business.recoveries.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BudgetRecoveriesControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-probudget-web";

    /**
     * Stores one receive_summary document under the given id with the given JSON source.
     */
    private void doc(String id, String source) {
        jdbcTemplate.update("INSERT INTO es_stub_doc (index_name, doc_id, source) VALUES ('receive_summary', ?, ?)", id, source);
    }

    @BeforeEach
    void clear() {
        // Only this index's documents are cleared.
        jdbcTemplate.update("DELETE FROM es_stub_doc WHERE index_name = 'receive_summary'");
    }

    @Test
    void summaryListsTheTenantsRowsByOrgWithRowSpansAndReloadDeletesThem() throws Exception {
        // Documents a to c belong to tenant 1 and d to tenant 2. Org 10 (orgIdNum 1) has two
        // projects and org 20 has one.
        doc("a", "{\"tenantId\":\"1\",\"orgId\":20,\"orgIdNum\":2,\"orgName\":\"二区\",\"projectName\":\"乙\",\"receiveMny\":5}");
        doc("b", "{\"tenantId\":\"1\",\"orgId\":10,\"orgIdNum\":1,\"orgName\":\"一区\",\"projectName\":\"甲\",\"receiveMny\":7}");
        doc("c", "{\"tenantId\":\"1\",\"orgId\":10,\"orgIdNum\":1,\"orgName\":\"一区\",\"projectName\":\"丙\",\"receiveMny\":1}");
        doc("d", "{\"tenantId\":\"2\",\"orgId\":10,\"orgIdNum\":1,\"orgName\":\"一区\",\"projectName\":\"丁\"}");

        // The total of 3 leaves out tenant 2's document d. 一区 comes first although its documents
        // were stored after 二区's. The first row of an org carries a row span equal to the org's
        // row count (2), the next row carries 0, and 二区's single row carries 1.
        mvc(SERVICE).perform(post(SERVICE, "/budgetRecoveries/queryRecoveriesList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.records[0].orgName").value("一区"))
                .andExpect(jsonPath("$.data.records[0].orgRowSpan").value(2))
                .andExpect(jsonPath("$.data.records[1].orgRowSpan").value(0))
                .andExpect(jsonPath("$.data.records[2].orgRowSpan").value(1));
        // An eq condition on projectName 乙 matches only document a.
        mvc(SERVICE).perform(post(SERVICE, "/budgetRecoveries/queryRecoveriesList")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"projectName\":{\"type\":\"eq\",\"value\":\"乙\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1));

        // One document remains after the reload, which is tenant 2's document d.
        mvc(SERVICE).perform(post(SERVICE, "/budgetRecoveries/reloadCost").content("{}")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM es_stub_doc WHERE index_name = 'receive_summary'", Integer.class));
    }

    @Test
    void exportWritesTheRowsByOrgWithATotalRowUnderEachOrg() throws Exception {
        doc("a", "{\"tenantId\":\"1\",\"orgId\":20,\"orgIdNum\":2,\"orgName\":\"二区\",\"projectName\":\"乙\",\"sumQuoteTaxMny\":6,\"receiveMny\":5,\"yue\":1}");
        doc("b", "{\"tenantId\":\"1\",\"orgId\":10,\"orgIdNum\":1,\"orgName\":\"一区\",\"projectName\":\"甲\",\"sumQuoteTaxMny\":10,\"receiveMny\":7,\"yue\":3}");
        doc("c", "{\"tenantId\":\"1\",\"orgId\":10,\"orgIdNum\":1,\"orgName\":\"一区\",\"projectName\":\"丙\",\"sumQuoteTaxMny\":4,\"receiveMny\":1,\"yue\":3}");
        doc("d", "{\"tenantId\":\"2\",\"orgId\":10,\"orgIdNum\":1,\"orgName\":\"一区\",\"projectName\":\"丁\"}");

        // An empty JSON body exports every row of the tenant.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/budgetRecoveries/excelExportInAndOutStoreList").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            XSSFSheet sheet = book.getSheetAt(0);
            // getLastRowNum counts from zero. A value of 6 fits data starting at row 2, with 一区's
            // rows at 2 and 3, its total at 4, 二区's row at 5 and its total at 6.
            assertEquals(6, sheet.getLastRowNum());
            assertEquals("一区", sheet.getRow(2).getCell(0).getStringCellValue());
            assertEquals("丙", sheet.getRow(3).getCell(2).getStringCellValue());
            assertEquals("合计", sheet.getRow(4).getCell(1).getStringCellValue());
            // The cells hold strings. Column 5 is 10 + 4 = 14 from sumQuoteTaxMny, and column 6 is
            // 7 + 1 = 8 from receiveMny.
            assertEquals("14", sheet.getRow(4).getCell(5).getStringCellValue());
            assertEquals("8", sheet.getRow(4).getCell(6).getStringCellValue());
            assertEquals("乙", sheet.getRow(5).getCell(2).getStringCellValue());
            assertEquals("二区", sheet.getRow(5).getCell(0).getStringCellValue());
            // 二区's total row carries its single yue of 1 in column 7.
            assertEquals("1", sheet.getRow(6).getCell(7).getStringCellValue());
        }
    }

    @Test
    void exportTotalsLeaveOutARowWithoutAmounts() throws Exception {
        doc("a", "{\"tenantId\":\"1\",\"orgId\":10,\"orgIdNum\":1,\"orgName\":\"一区\",\"projectName\":\"甲\",\"sumQuoteTaxMny\":10,\"receiveMny\":7,\"yue\":3}");
        // Document b has receiveMny but neither sumQuoteTaxMny nor yue.
        doc("b", "{\"tenantId\":\"1\",\"orgId\":10,\"orgIdNum\":1,\"orgName\":\"一区\",\"projectName\":\"丙\",\"receiveMny\":1}");

        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/budgetRecoveries/excelExportInAndOutStoreList").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            XSSFSheet sheet = book.getSheetAt(0);
            assertEquals("合计", sheet.getRow(4).getCell(1).getStringCellValue());
            // The missing amount adds nothing, so the total is document a's 10 alone, while
            // receiveMny still sums to 7 + 1 = 8.
            assertEquals("10", sheet.getRow(4).getCell(5).getStringCellValue());
            assertEquals("8", sheet.getRow(4).getCell(6).getStringCellValue());
        }
    }
}
