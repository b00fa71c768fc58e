/*
 * Tests the inner settlement endpoints of the prosub service on three settlements of company
 * 613280 and project 613281. NJ-1 is in state 1 under org 1, while NJ-2 (state 3) and NJ-3 (state
 * 0) are under org 99. NJ-2 also has a two-level detail tree. seed empties both tables first, so
 * each test sees exactly these rows.
 */
package com.lorlalio.business.innerSettle.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InnerSettleControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_inner_settle");
        jdbcTemplate.update("DELETE FROM ejc_prosub_inner_settle_detail");
        jdbcTemplate.update("INSERT INTO ejc_prosub_inner_settle (id, tenant_id, bill_code, company_id, project_id, bill_state, settle_date, settle_times, tax_mny, org_id, dr) VALUES"
                + " (613201, 1, 'NJ-1', 613280, 613281, 1, '2024-01-31', 1, 100, 1, 0),"
                + " (613202, 1, 'NJ-2', 613280, 613281, 3, '2024-02-29', 2, 200, 99, 0),"
                + " (613203, 1, 'NJ-3', 613280, 613281, 0, '2024-03-31', 3, 300, 99, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_inner_settle_detail (id, tenant_id, settle_id, parent_id, detail_name, dr) VALUES"
                + " (613211, 1, 613202, NULL, '土方', 0), (613212, 1, 613202, 613211, '挖土', 0)");
    }

    @Test
    void saveOrUpdateStoresTheSettlementWithItsCodeAndRows() throws Exception {
        // Gives the save a code rule with prefix NJ to draw the bill code from.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (613291, 1, 'INNER_SETTLE', 'NJ', 4, 0)");
        // A new company id, 613282, lets the checks below find the saved rows by joining on
        // settle_id.
        mvc(SERVICE).perform(post(SERVICE, "/innerSettle/saveOrUpdate").content("{\"companyId\":\"613282\",\"projectId\":\"613283\","
                        + "\"settleDetailList\":[{\"detailName\":\"回填\",\"mny\":10}],\"settleOtherList\":[{\"costName\":\"水电\",\"mny\":5}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        assertEquals("回填", jdbcTemplate.queryForObject("SELECT d.detail_name FROM ejc_prosub_inner_settle_detail d"
                + " JOIN ejc_prosub_inner_settle s ON s.id = d.settle_id WHERE s.company_id = 613282", String.class));
        assertEquals("水电", jdbcTemplate.queryForObject("SELECT o.cost_name FROM ejc_prosub_inner_settle_other o"
                + " JOIN ejc_prosub_inner_settle s ON s.id = o.settle_id WHERE s.company_id = 613282", String.class));
    }

    @Test
    void queryDetailAnswersTheRowsAsATree() throws Exception {
        // The child row 挖土 hangs under 土方 rather than at the top, so the top level has one entry.
        mvc(SERVICE).perform(get(SERVICE, "/innerSettle/queryDetail?id=613202"))
                .andExpect(jsonPath("$.data.settleDetailList.length()").value(1))
                .andExpect(jsonPath("$.data.settleDetailList[0].children[0].detailName").value("挖土"));
    }

    @Test
    void queryLastInnerSettleAnswersTheLastEffectiveOneUpToTheDateWithTheNextTimes() throws Exception {
        // Up to 2024-03-31 only NJ-2 (state 3, dated 2024-02-29) counts; NJ-3 is in state 0 and
        // NJ-1 in state 1. settleTimes answers the next times: NJ-2's 2 plus 1 gives 3.
        mvc(SERVICE).perform(get(SERVICE, "/innerSettle/queryLastInnerSettle?companyId=613280&projectId=613281&settleDate=2024-03-31"))
                .andExpect(jsonPath("$.data.billCode").value("NJ-2")).andExpect(jsonPath("$.data.settleTimes").value(3));
        // No state-3 settlement is dated by 2024-01-01, so the answer holds no bill and a tax
        // amount of 0.
        mvc(SERVICE).perform(get(SERVICE, "/innerSettle/queryLastInnerSettle?companyId=613280&projectId=613281&settleDate=2024-01-01"))
                .andExpect(jsonPath("$.data.billCode").doesNotExist()).andExpect(jsonPath("$.data.taxMny").value(0));
    }

    @Test
    void queryInvalidInnerSettleRefusesWhileABillIsNotFinished() throws Exception {
        // Project 613281 has NJ-1 and NJ-3 outside state 3, so the answer is code 1; project
        // 613299 has no settlement at all.
        mvc(SERVICE).perform(get(SERVICE, "/innerSettle/queryInvalidInnerSettle?companyId=613280&projectId=613281"))
                .andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(get(SERVICE, "/innerSettle/queryInvalidInnerSettle?companyId=613280&projectId=613299"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void excelExportWritesTheSettlementsOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/innerSettle/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Row 0 is the header, so a last row index of 1 means one data row: NJ-1, the only
            // settlement under org 1. The two under org 99 are not exported.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("NJ-1", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }
}
