/*
 * Tests the payment-apply endpoints of the finance web service end to end. Each test seeds rows
 * with jdbcTemplate, sends JSON to SERVICE through mvc(SERVICE), then checks both the JSON reply
 * and the rows left in the tables. seedTwoApplies and seedNoContractApplies build the two fixed
 * data sets that the query tests read, and the save, close and delete tests make their own rows.
 * Shared seed rows go in with INSERT IGNORE, so a test that seeds them after another test already
 * did still succeeds.
 */
package com.lorlalio.business.profinance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

class PaymentApplyControllerTest extends ServiceTestSupport {

    /**
     * Service name passed both to mvc() and to every request builder, so the requests reach this
     * module's endpoints.
     */
    private static final String SERVICE = "ejc-profinance-web";

    @Test
    void savesTheApplyWithABillCodeAndItsDetails() throws Exception {
        // Gives PAYMENT_APPLY a bill-code rule with prefix FKSQ so the save can issue a code. Only
        // the prefix is asserted, so the four sequence digits may vary from run to run.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (6001, 1, 'PAYMENT_APPLY', 'FKSQ', 4, 0)");
        // One new detail row (rowState add) carries the whole approvalMny of 100.
        // paymentContractFlag 0 is the contract-apply flag that the other seeds and the export
        // filter use.
        String body = "{\"projectId\":6101,\"contractId\":6201,\"paymentContractFlag\":0,\"paymentType\":0,"
                + "\"applyDate\":\"2024-03-01\",\"approvalMny\":100,"
                + "\"paymentApplyDetailList\":[{\"currentApplyMny\":100,\"rowState\":\"add\"}]}";
        // data.id is read from the raw reply and turned into a string. Long.valueOf can then parse
        // it for the row lookups, whether JsonPath yields it as a number or as text.
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/paymentApply/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value(startsWith("FKSQ")))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();

        // A freshly saved apply must start with payment_status 1 and close_state 0.
        Map<String, Object> row = jdbcTemplate.queryForMap("select payment_status, close_state from ejc_profinance_payment_apply where id = ?", Long.valueOf(id));
        assertEquals(1, ((Number) row.get("payment_status")).intValue());
        assertEquals(0, ((Number) row.get("close_state")).intValue());
        // compareTo ignores scale, so 100 matches the stored amount whatever scale the column
        // uses. The lookup by pay_id also proves that the detail was linked to the new apply.
        assertEquals(0, new BigDecimal("100").compareTo(jdbcTemplate.queryForObject(
                "select current_apply_mny from ejc_profinance_payment_apply_detail where pay_id = ?", BigDecimal.class, Long.valueOf(id))));
    }

    @Test
    void aPartPaymentThenClosingLeavesItClosedAndReleasesTheRest() throws Exception {
        // Plants an apply directly in bill_state 3 with approval 100, payment_status 1 and
        // close_state 0, skipping the save path.
        jdbcTemplate.update("insert into ejc_profinance_payment_apply (id, tenant_id, bill_code, bill_state, contract_id, payment_contract_flag,"
                + " approval_mny, payment_status, close_state, dr) values (6301, 1, 'FK-6301', 3, 6202, 0, 100, 1, 0, 0)");

        // Syncs an actual payment of 40 against the 100 approved. The id and amount are sent as
        // JSON strings.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/syncPayment").content("[{\"applyId\":\"6301\",\"payMnyActual\":\"40\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // A payment below the approved amount moves payment_status from 1 to 2.
        assertEquals(2, jdbcTemplate.queryForObject("select payment_status from ejc_profinance_payment_apply where id = 6301", Integer.class));

        // Closes the partly paid apply. The expected release is the unpaid remainder, 100 − 40 =
        // 60.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/updateCloseState").content("{\"id\":6301,\"closeState\":1,\"closeMemo\":\"结束\"}"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("select payment_status, close_state, release_mny, memo from ejc_profinance_payment_apply where id = 6301");
        // After closing, payment_status becomes 5 and close_state becomes 1.
        assertEquals(5, ((Number) row.get("payment_status")).intValue());
        assertEquals(1, ((Number) row.get("close_state")).intValue());
        assertEquals(0, new BigDecimal("60").compareTo((BigDecimal) row.get("release_mny")));
        // memo holds a fixed close-remark label followed by the submitted closeMemo.
        assertEquals("关闭说明：结束", row.get("memo"));
    }

    /**
     * Seeds two bill_state 3 applies of project 6110 under org 1. Apply 6310 is type 0, approved
     * 100 and paid 40. Apply 6311 is type 1, approved 50 and paid nothing. One detail of 6310 is
     * sourced from 6410, with 30 applied and 10 deducted. The sums asserted below follow: approved
     * 100 + 50 = 150, paid 40 + 0 = 40, and source 6410 at 30 + 10 = 40.
     */
    private void seedTwoApplies() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_profinance_payment_apply (id, tenant_id, bill_code, bill_state, parent_org_id, project_id,"
                + " payment_contract_flag, payment_type, apply_date, approval_mny, actual_mny, dr) VALUES"
                + " (6310, 1, 'FK-6310', 3, 1, 6110, 0, 0, '2024-03-01', 100, 40, 0), (6311, 1, 'FK-6311', 3, 1, 6110, 0, 1, '2024-03-02', 50, 0, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_profinance_payment_apply_detail (id, tenant_id, pay_id, source_id, current_apply_mny,"
                + " advance_payment_deduction, dr) VALUES (6312, 1, 6310, 6410, 30, 10, 0)");
    }

    /** No-contract applies of project 6120: an effective material one, a committed and a free equipment one. */
    private void seedNoContractApplies() {
        // Seeds 6330 (state 3, approved 20, paid 5) and 6331 (state 1, approved 30). Together they
        // give 20 + 30 = 50 approved and 5 paid. 6332, in state 0 with 99 approved, must stay out
        // of every sum.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_profinance_payment_apply (id, tenant_id, bill_code, bill_state, project_id,"
                + " payment_contract_flag, payment_type, apply_date, approval_mny, actual_mny, dr) VALUES"
                + " (6330, 1, 'FK-6330', 3, 6120, 1, 3, '2024-04-10', 20, 5, 0), (6331, 1, 'FK-6331', 1, 6120, 1, 4, '2024-04-12', 30, 0, 0),"
                + " (6332, 1, 'FK-6332', 0, 6120, 1, 4, '2024-04-13', 99, 0, 0)");
    }

    @Test
    void queryListAnswersTheOrgsAppliesWithTheirSums() throws Exception {
        seedTwoApplies();
        // Filters with an eq condition on projectId inside params. Both seeded applies match, and
        // sumMnyMap adds their amounts to 150 and 40.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/queryList").content("{\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":6110}}}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.sumMnyMap.approvalMny").value(150.0))
                .andExpect(jsonPath("$.data.sumMnyMap.actualMny").value(40.0));
    }

    @Test
    void excelExportWritesTheContractApplies() throws Exception {
        seedTwoApplies();
        // Limits the export to contract applies of 6110 and orders by billCode ascending, so
        // FK-6310 lands in row 1 and FK-6311 in row 2, under header row 0.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/paymentApply/excelExport").content("{\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":6110},"
                + "\"paymentContractFlag\":{\"type\":\"eq\",\"value\":0}},\"orderMap\":{\"billCode\":\"asc\"}}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means a header plus two data rows.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
            // Column 4 holds the payment type name. Joining the two rows checks the type-0 name
            // followed by the type-1 name in one assertion, which also verifies the sort order.
            assertEquals("进度款预付款", workbook.getSheetAt(0).getRow(1).getCell(4).getStringCellValue()
                    + workbook.getSheetAt(0).getRow(2).getCell(4).getStringCellValue());
        }
    }

    @Test
    void deleteRemovesTheApplyAndItsDetails() throws Exception {
        // Minimal apply and detail rows, with only the columns the delete path touches.
        jdbcTemplate.update("INSERT INTO ejc_profinance_payment_apply (id, tenant_id, bill_state, dr) VALUES (6320, 1, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_profinance_payment_apply_detail (id, tenant_id, pay_id, dr) VALUES (6321, 1, 6320, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/delete").content("[{\"id\":6320}]")).andExpect(jsonPath("$.code").value(0));
        // Delete is logical. No live (dr 0) detail remains for the apply, and the apply row itself
        // stays with dr set to 1.
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from ejc_profinance_payment_apply_detail where pay_id = 6320 and dr = 0", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("select dr from ejc_profinance_payment_apply where id = 6320", Integer.class));
    }

    @Test
    void queryDetailAnswersTheApplyWithItsDetails() throws Exception {
        seedTwoApplies();
        // The reply carries the single seeded detail 6312 with its 30 applied.
        mvc(SERVICE).perform(get(SERVICE, "/paymentApply/queryDetail?id=6310"))
                .andExpect(jsonPath("$.data.billCode").value("FK-6310"))
                .andExpect(jsonPath("$.data.paymentApplyDetailList[0].currentApplyMny").value(30.0));
    }

    @Test
    void countTotalPayApplyMnySumsTheEffectiveAppliesOfTheProject() throws Exception {
        seedTwoApplies();
        // Both seeded applies are in bill_state 3, so the project totals match the list sums of
        // 150 approved and 40 paid.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/countTotalPayApplyMny").content("{\"projectId\":6110}"))
                .andExpect(jsonPath("$.data.approvalMny").value(150.0)).andExpect(jsonPath("$.data.actualMny").value(40.0));
    }

    @Test
    void queryAlreadyApplyMnyAddsTheAppliedAndDeductedAmountsOfEachSource() throws Exception {
        seedTwoApplies();
        // The body is a list of source ids. The reply maps each id to its applied plus deducted
        // amount: 30 + 10 = 40 for 6410.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/queryAlreadyApplyMny").content("[\"6410\"]"))
                .andExpect(jsonPath("$.data.6410").value(40.0));
    }

    @Test
    void refPaymentApplyDataAnswersTheProjectsOpenAppliesWithTheirTypeNames() throws Exception {
        seedTwoApplies();
        // condition keeps contract applies of project 6110, and searchObject narrows them to
        // paymentType 1, leaving only 6311. The reply adds the type name and the apply date
        // formatted as yyyy-MM-dd.
        mvc(SERVICE).perform(get(SERVICE, "/paymentApply/refPaymentApplyData?pageNumber=1&pageSize=10")
                        .param("condition", "{\"projectId\":\"6110\",\"paymentContractFlag\":\"0\"}").param("searchObject", "{\"paymentType\":1}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].paymentTypeName").value("预付款"))
                .andExpect(jsonPath("$.data.records[0].applyDateStr").value("2024-03-02"));
    }

    @Test
    void queryUnusedPaymentApplyRefusesADateBeforeTheLastApply() throws Exception {
        seedNoContractApplies();
        // The first date falls before the date of 6330, the project's latest type-3 apply, and is
        // refused with the error message. The second falls after it and gets code 0.
        mvc(SERVICE).perform(get(SERVICE, "/paymentApply/queryUnusedPaymentApply?paymentType=3&projectId=6120&applyDate=2024-04-01"))
                .andExpect(jsonPath("$.msg").value("申请日期不能早于上次申请日期！"));
        mvc(SERVICE).perform(get(SERVICE, "/paymentApply/queryUnusedPaymentApply?paymentType=3&projectId=6120&applyDate=2024-04-11"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void queryDataModelInfoSumsTheProjectsEffectiveNoContractApplies() throws Exception {
        seedNoContractApplies();
        // Sums 6330 and 6331 but not 6332 in state 0: 20 + 30 = 50 approved and 5 paid.
        // projectName is echoed from the name inside the request's projectId object.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/queryDataModelInfo").content("{\"bill\":{\"projectId\":{\"id\":6120,\"name\":\"项目乙\"}}}"))
                .andExpect(jsonPath("$.data[0].approvalMny").value(50.0)).andExpect(jsonPath("$.data[0].actualMny").value(5.0))
                .andExpect(jsonPath("$.data[0].projectName").value("项目乙"));
    }

    @Test
    void queryDataModelEquipAnswersTheProjectsEffectiveEquipmentApplies() throws Exception {
        seedNoContractApplies();
        // Of the two type-4 applies, only 6331 is effective, so exactly one record comes back.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/queryDataModelEquip").content("{\"bill\":{\"projectId\":{\"id\":6120}}}"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].billCode").value("FK-6331"));
    }
}
