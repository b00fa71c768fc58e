/*
 * Tests the bond endpoints of the finance web service over three seeded bonds whose back_date is
 * set relative to CURRENT_DATE. That keeps the day counts in the list texts true on any run day.
 * 606101 is due in 10 days, and 606102 was due 5 days ago and is fully back. 606103 is in org 99,
 * so list, export and reference queries must leave it out.
 */
package com.lorlalio.business.profinance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BondUpControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-profinance-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_profinance_bond_up");
        // 606101 has pay 100, back 0, sur 100. 606102 has pay 100, back 100, sur 0. 606103 matches
        // 606101's amounts but sits in org 99.
        jdbcTemplate.update("INSERT INTO ejc_profinance_bond_up (id, tenant_id, bill_code, bill_state, org_id, contract_name, customer_name,"
                + " pay_mny, back_mny, sur_mny, back_date, pay_status, back_status, dr) VALUES"
                + " (606101, 1, 'BZ-1', 1, 1, '合同甲', '客户甲', 100, 0, 100, CURRENT_DATE + INTERVAL 10 DAY, '1', '1', 0),"
                + " (606102, 1, 'BZ-2', 3, 1, '合同乙', '客户乙', 100, 100, 0, CURRENT_DATE - INTERVAL 5 DAY, '3', '3', 0),"
                + " (606103, 1, 'BZ-3', 1, 99, '合同丙', '客户丙', 100, 0, 100, CURRENT_DATE, '1', '1', 0)");
    }

    @Test
    void saveOrUpdateCodesTheNewBondAndStartsItUnpaidAndNotBack() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (606191, 1, 'PROFINANCE_BONDUP', 'BZ', 4, 0)");
        // The body sends no payStatus, yet the saved bond must come back with payStatus "1".
        String body = mvc(SERVICE).perform(post(SERVICE, "/bondUp/saveOrUpdate")
                        .content("{\"orgId\":\"1\",\"contractName\":\"新合同\",\"payMny\":50,\"surMny\":50,\"backDate\":\"2030-01-01\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.payStatus").value("1"))
                .andReturn().getResponse().getContentAsString();
        // The cast turns the generic JsonPath result into one Object, bound as the single id
        // parameter of the query.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_profinance_bond_up WHERE id = ?", (Object) JsonPath.read(body, "$.data.id"));
        // The first two characters of the stored code must equal the rule prefix BZ.
        assertEquals("BZ", String.valueOf(row.get("bill_code")).substring(0, 2));
        assertEquals("1", row.get("back_status"));
    }

    @Test
    void queryDetailAnswersTheBond() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/bondUp/queryDetail?id=606101")).andExpect(jsonPath("$.data.contractName").value("合同甲"));
    }

    @Test
    void deleteMarksTheBondsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/bondUp/delete").content("[{\"id\":\"606102\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_profinance_bond_up WHERE id = 606102", Integer.class));
    }

    @Test
    void queryListAnswersTheCallersOrgsBondsNotYetDueWithTheDaysLeft() throws Exception {
        // endStatus "1" must answer only 606101, because 606103 is excluded by org. Its text
        // reports the 10 days left before back_date.
        mvc(SERVICE).perform(post(SERVICE, "/bondUp/queryList").content("{\"params\":{\"endStatus\":{\"type\":\"eq\",\"value\":\"1\"}},"
                        + "\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].endStatusText").value("10天后到期"));
        // endStatus "2" must answer 606102 first, with a text reporting it 5 days past back_date.
        // No paging fields are sent here.
        mvc(SERVICE).perform(post(SERVICE, "/bondUp/queryList").content("{\"params\":{\"endStatus\":{\"type\":\"eq\",\"value\":\"2\"}}}"))
                .andExpect(jsonPath("$.data.records[0].billCode").value("BZ-2")).andExpect(jsonPath("$.data.records[0].endStatusText").value("超期5天"));
    }

    @Test
    void excelExportWritesTheCallersOrgsBonds() throws Exception {
        // orderMap sorts by billCode ascending, so the rows come out as BZ-1 and then BZ-2.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/bondUp/excelExport").content("{\"orderMap\":{\"billCode\":\"asc\"}}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // The last row index 2 means row 0 plus the two org 1 bonds in rows 1 and 2.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
            // Cell 11 of BZ-1 and of BZ-2 are joined, so their back_status values '1' and '3' must
            // be written as these two texts in that order.
            assertEquals("待收回全部收回", workbook.getSheetAt(0).getRow(1).getCell(11).getStringCellValue()
                    + workbook.getSheetAt(0).getRow(2).getCell(11).getStringCellValue());
        }
    }

    @Test
    void refBondUpDataAnswersTheBondsLeftToReturn() throws Exception {
        // Only 606101 is expected. 606102 has sur_mny 0, and 606103 is left out although its
        // sur_mny is 100.
        mvc(SERVICE).perform(get(SERVICE, "/bondUp/refBondUpData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("BZ-1"));
    }
}
