/*
 * Exercises the project loan endpoints of the same web service against a fixed set of four loans
 * that is rebuilt before every test. Requests go through the inherited mvc helpers, and answers
 * are checked in the JSON, in a generated Excel sheet, or by reading the loan table back with
 * jdbcTemplate. The fixture mixes states, units, balances and reference flags, so each list,
 * reference and fetch call has rows it must drop.
 */
package com.lorlalio.business.profinance.projectloan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.sql.Date;
import java.time.LocalDate;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProjectLoanControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-profinance-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_profinance_project_loan");
        // 60801: state 3, unit 1, 600 left, due in ten days; 60802: state 1 and fully repaid;
        // 60803: state 3 but unit 99 and already referenced; 60804: state 0 with the newest
        // create_time. The due date is bound as today plus ten days, so the days-left count in the
        // list test stays 10 whatever day the test runs.
        jdbcTemplate.update("INSERT INTO ejc_profinance_project_loan (id, tenant_id, bill_code, bill_state, borrowing_unit_id, borrowing_unit_name,"
                + " loan_unit_name, loan_mny, repaid_loan_mny, left_loan_mny, expect_repay_date, ref_status, create_time, dr) VALUES"
                + " (60801, 1, 'JK-1', 3, 1, '一公司', '集团', 1000, 400, 600, ?, '未引用', '2026-01-03', 0),"
                + " (60802, 1, 'JK-2', 1, 1, '一公司', '集团', 500, 500, 0, NULL, '未引用', '2026-01-02', 0),"
                + " (60803, 1, 'JK-3', 3, 99, '他公司', '集团', 800, 0, 800, NULL, '引用', '2026-01-01', 0),"
                + " (60804, 1, 'JK-4', 0, 1, '一公司', '集团', 300, 0, 300, NULL, '未引用', '2026-01-04', 0)",
                Date.valueOf(LocalDate.now().plusDays(10)));
    }

    @Test
    void saveOrUpdateStoresANewLoanWithItsCodeNotReferenced() throws Exception {
        // Numbering rule for loan bill codes; INSERT IGNORE because the rule table is not cleared.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (60890, 1, 'PROJECT_LOAN', 'XMJK', 4, 0)");
        // Only the unit and the amount are sent; the checks below show that the bill name, the
        // reference status and the code are filled in by the service.
        String body = mvc(SERVICE).perform(post(SERVICE, "/projectLoan/saveOrUpdate").content("{\"borrowingUnitId\":\"1\",\"loanMny\":200}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billStateName").value("自由态"))
                .andReturn().getResponse().getContentAsString();
        // The id is cast to Object so it binds as a single query argument instead of being taken
        // as the varargs array.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT bill_code, bill_name, ref_status FROM ejc_profinance_project_loan WHERE id = ?",
                (Object) JsonPath.read(body, "$.data.id"));
        assertEquals("项目借款", row.get("bill_name"));
        assertEquals("未引用", row.get("ref_status"));
        assertEquals(true, row.get("bill_code").toString().startsWith("XMJK"));
    }

    @Test
    void queryDetailAnswersTheLoan() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/projectLoan/queryDetail?id=60801")).andExpect(jsonPath("$.data.billCode").value("JK-1"));
    }

    @Test
    void deleteMarksTheLoansDeleted() throws Exception {
        // Loan 60804 is in state 0; the delete sets its dr to 1 and keeps the row.
        mvc(SERVICE).perform(post(SERVICE, "/projectLoan/delete").content("[{\"id\":\"60804\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_profinance_project_loan WHERE id = 60804", Integer.class));
    }

    @Test
    void queryListAnswersTheLoansOfTheCallersUnitsWithTheirTotalsAndTheDaysLeftToRepay() throws Exception {
        // The total of 3 drops 60803 of unit 99. The totals cover the remaining three: 1000 + 500
        // + 300 = 1800 lent and 600 + 0 + 300 = 900 left. JK-4 leads as the newest.
        mvc(SERVICE).perform(post(SERVICE, "/projectLoan/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records[0].billCode").value("JK-4"))
                .andExpect(jsonPath("$.data.totalLoanMny").value(1800.0)).andExpect(jsonPath("$.data.totalLeftLoanMny").value(900.0));
        // Money left over 0 together with state 3 keeps only 60801 (60802 has nothing left and
        // 60804 is in state 0); its due date gives 10 days, and the repaid total follows the
        // filter at 400.
        mvc(SERVICE).perform(post(SERVICE, "/projectLoan/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                        + "\"params\":{\"leftLoanMny\":{\"type\":\"gt\",\"value\":0},\"billState\":{\"type\":\"eq\",\"value\":3}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].expectRepayDays").value(10))
                .andExpect(jsonPath("$.data.totalRepaidLoanMny").value(400.0));
    }

    @Test
    void excelExportWritesTheLoansWithTheirStateNames() throws Exception {
        // searchText JK-2 selects loan 60802, which is in state 1.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/projectLoan/excelExport").content("{\"searchText\":\"JK-2\"}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Header in row 0, data in row 1; the ninth cell shows the state name for state 1.
            assertEquals("已提交", book.getSheetAt(0).getRow(1).getCell(8).getStringCellValue());
        }
    }

    @Test
    void refProjectLoanDataAnswersTheEffectiveLoansOfTheRepayUnitWithMoneyLeftButTheExcludedOnes() throws Exception {
        // The condition travels as a JSON string in a request parameter. For unit 1, only 60801 is
        // in state 3 with money left; 60802 has none left and 60804 is in state 0.
        mvc(SERVICE).perform(get(SERVICE, "/projectLoan/refProjectLoanData?pageNumber=1&pageSize=10")
                        .param("condition", "{\"repayUnitId\":1}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("JK-1"));
        // Without a unit, excluding 60801 leaves 60803 of unit 99, the other state-3 loan with
        // money left, even though it is already marked referenced.
        mvc(SERVICE).perform(get(SERVICE, "/projectLoan/refProjectLoanData?pageNumber=1&pageSize=10")
                        .param("condition", "{\"excludeIds\":[60801]}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("JK-3"));
    }

    @Test
    void fetchProjectLoanDataAnswersTheLoansUnderTheKeyAndRefusesLoansAlreadyReferenced() throws Exception {
        // nanoTime makes the key differ from run to run; the answer's data map is keyed by it.
        String key = "projectLoan-test-" + System.nanoTime();
        // Loan 60801 is not referenced, so it comes back under the given key.
        mvc(SERVICE).perform(post(SERVICE, "/projectLoan/fetchProjectLoanData").content("{\"key\":\"" + key + "\",\"ids\":[60801]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data['" + key + "'][0].billCode").value("JK-1"));
        // Loan 60803 is already referenced, so the fetch is refused with code 1 and a message
        // naming JK-3.
        mvc(SERVICE).perform(post(SERVICE, "/projectLoan/fetchProjectLoanData").content("{\"key\":\"" + key + "-2\",\"ids\":[60803]}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value(org.hamcrest.Matchers.containsString("JK-3")));
    }
}
