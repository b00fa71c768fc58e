/*
 * Checks the endpoints of the receipt registration's sub rows. seed leaves two rows under parent
 * 18300: 18301 in org 1, which is ensured to exist, and 18302 in org 99, which is not seeded. The
 * list and export only return 18301, so they keep to the caller's orgs, while detail and the
 * reference-data endpoint also reach 18302.
 */
package com.lorlalio.business.capital.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MumuReceiptregistrationSubControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-capital-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE because the org table is shared with other tests and never emptied here.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_capital_mumu_receiptregistration_sub");
        // The rows are seeded without a parent bill; the endpoints tested here work on the rows
        // alone.
        jdbcTemplate.update("INSERT INTO ejc_capital_mumu_receiptregistration_sub (id, tenant_id, pid, code, org_id, financing_party_name,"
                + " apply_money, dr) VALUES (18301, 1, 18300, 'MS-1', 1, '甲', 10, 0), (18302, 1, 18300, 'MS-2', 99, '乙', 20, 0)");
    }

    @Test
    void saveOrUpdateGivesANewRowItsCode() throws Exception {
        // The save takes a new row's code from this rule, hence the LJL prefix checked below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (18131, 1, 'LJL-DEMO-CODE', 'LJL', 4, 0)");
        // The body carries no code or id, so the save must treat it as new and generate the code.
        mvc(SERVICE).perform(post(SERVICE, "/mumuReceiptregistrationSub/saveOrUpdate").content("{\"financingPartyName\":\"丙\",\"applyMoney\":3}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_capital_mumu_receiptregistration_sub"
                + " WHERE financing_party_name = '丙' AND code LIKE 'LJL%'", Integer.class));
    }

    @Test
    void queryDetailAnswersTheRow() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/mumuReceiptregistrationSub/queryDetail?id=18302")).andExpect(jsonPath("$.data.code").value("MS-2"));
    }

    @Test
    void deleteMarksTheRowDeleted() throws Exception {
        // The response is not checked; dr turning 1 is what shows the delete is logical.
        mvc(SERVICE).perform(post(SERVICE, "/mumuReceiptregistrationSub/delete").content("[{\"id\":\"18301\"}]"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_capital_mumu_receiptregistration_sub WHERE id = 18301", Integer.class));
    }

    @Test
    void queryListAnswersTheRowsOfTheCallersOrgs() throws Exception {
        // Only MS-1 in org 1 comes back, since the row in org 99 lies outside the caller's orgs.
        mvc(SERVICE).perform(post(SERVICE, "/mumuReceiptregistrationSub/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].code").value("MS-1"));
    }

    @Test
    void excelExportWritesTheRowsOfTheCallersOrgs() throws Exception {
        // A header row plus the one visible row gives last row index 1, and column 1 holds the
        // financing party name 甲.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/mumuReceiptregistrationSub/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("甲", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
    }

    @Test
    void refMumuReceiptregistrationSubDataAnswersTheAskedPage() throws Exception {
        // The reference data counts both rows regardless of org, so total is 2 while page size 1
        // returns one record.
        mvc(SERVICE).perform(get(SERVICE, "/mumuReceiptregistrationSub/refMumuReceiptregistrationSubData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
