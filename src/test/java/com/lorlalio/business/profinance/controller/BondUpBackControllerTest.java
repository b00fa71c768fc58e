/*
 * Drives the bond return endpoints against two bonds and two returns seeded before each test. Bond
 * 606201 has nothing back yet (back_mny 0, sur_mny 100, back_status '1'). Bond 606202 already has
 * 20 back through return 606211 (sur_mny 80, back_status '2'). After each call the amount tests
 * read the bond through bond() and check that back_mny and sur_mny move together. Return 606212
 * belongs to org 99 and shows the org filter of list and export.
 */
package com.lorlalio.business.profinance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BondUpBackControllerTest extends ServiceTestSupport {

    /**
     * Shares the service name with BondUpControllerTest, so both classes call the same web
     * service.
     */
    private static final String SERVICE = BondUpControllerTest.SERVICE;

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_profinance_bond_up");
        jdbcTemplate.update("DELETE FROM ejc_profinance_bond_up_back");
        jdbcTemplate.update("INSERT INTO ejc_profinance_bond_up (id, tenant_id, bill_code, org_id, pay_mny, back_mny, sur_mny, back_status, dr) VALUES"
                + " (606201, 1, 'BZ-1', 1, 100, 0, 100, '1', 0), (606202, 1, 'BZ-2', 1, 100, 20, 80, '2', 0)");
        jdbcTemplate.update("INSERT INTO ejc_profinance_bond_up_back (id, tenant_id, bill_code, org_id, contract_name, bond_id, bond_code, back_mny, dr)"
                + " VALUES (606211, 1, 'TH-1', 1, '合同乙', 606202, 'BZ-2', 20, 0), (606212, 1, 'TH-2', 99, '合同丙', 606201, 'BZ-1', 0, 0)");
    }

    private Map<String, Object> bond(long id) {
        // Adding 0 gives numeric values that the tests compare through Number.intValue, which
        // ignores decimal scale.
        return jdbcTemplate.queryForMap("SELECT back_mny + 0 AS back, sur_mny + 0 AS sur, back_status FROM ejc_profinance_bond_up WHERE id = ?", id);
    }

    @Test
    void saveOrUpdateOfANewReturnTakesItsAmountOffTheBond() throws Exception {
        // The code rule is inserted only in the one test that saves a new return.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (606291, 1, 'FINANCE_BONDUP_BACK', 'TH', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/bondUpBack/saveOrUpdate").content("{\"orgId\":\"1\",\"bondId\":\"606201\",\"backMny\":30}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        Map<String, Object> bond = bond(606201);
        // For a new return of 30 on bond 606201: back goes from 0 to 30, sur from 100 to 70, and
        // back_status from '1' to '2'.
        assertEquals(30, ((Number) bond.get("back")).intValue());
        assertEquals(70, ((Number) bond.get("sur")).intValue());
        assertEquals("2", bond.get("back_status"));
    }

    @Test
    void saveOrUpdateOfAChangedReturnPutsBackTheOldAmountBeforeTakingTheNewOne() throws Exception {
        // The changed return first undoes its old 20, then applies 50. Back becomes 20 − 20 + 50 =
        // 50 and sur becomes 80 + 20 − 50 = 50.
        mvc(SERVICE).perform(post(SERVICE, "/bondUpBack/saveOrUpdate").content("{\"id\":\"606211\",\"orgId\":\"1\",\"bondId\":\"606202\",\"backMny\":50}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(50, ((Number) bond(606202).get("back")).intValue());
        assertEquals(50, ((Number) bond(606202).get("sur")).intValue());
    }

    @Test
    void deletePutsTheReturnedAmountBackOnTheBond() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/bondUpBack/delete").content("[{\"id\":\"606211\"}]")).andExpect(jsonPath("$.code").value(0));
        // Deleting the return of 20 restores sur from 80 to 100 and back_status to '1'. The return
        // itself is only marked dr = 1.
        assertEquals(100, ((Number) bond(606202).get("sur")).intValue());
        assertEquals("1", bond(606202).get("back_status"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_profinance_bond_up_back WHERE id = 606211", Integer.class));
    }

    @Test
    void queryDetailAnswersTheReturn() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/bondUpBack/queryDetail?id=606211")).andExpect(jsonPath("$.data.bondCode").value("BZ-2"));
    }

    @Test
    void queryListAnswersTheReturnsOfTheCallersOrgs() throws Exception {
        // The search text matches both contract names. total must still be 1 because return 606212
        // is in org 99.
        mvc(SERVICE).perform(post(SERVICE, "/bondUpBack/queryList").content("{\"searchText\":\"合同\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("TH-1"));
    }

    @Test
    void excelExportWritesTheReturnsOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/bondUpBack/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 1 means rows 0 and 1, with row 1 the only exported
            // return. The bond code BZ-2 is read from its fifth cell.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("BZ-2", workbook.getSheetAt(0).getRow(1).getCell(4).getStringCellValue());
        }
    }

    @Test
    void refBondUpBackDataAnswersTheAskedPageOfTheTenantsReturns() throws Exception {
        // Both seeded returns count toward total 2, including the one in org 99. Page 2 of size 1
        // holds one record. This endpoint pages with pageNumber, whereas queryList uses pageIndex.
        mvc(SERVICE).perform(get(SERVICE, "/bondUpBack/refBondUpBackData?pageNumber=2&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
