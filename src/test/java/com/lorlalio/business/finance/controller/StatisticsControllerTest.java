/*
 * Checks the reimbursement statistics query of ejc-finance-web against bills inserted directly
 * into the database. seed adds org 1 and the fee-type document COST_TYPE with two details, 771501
 * and 771502, whose ids are the values that the pay info fee_type column holds. Each test deletes
 * its own project's bills before inserting them and picks its project's row out by projectId, so
 * rows from other tests in the same tables do not affect the result.
 */
package com.lorlalio.business.finance.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StatisticsControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_defdoc (id, tenant_id, def_code, def_name, dr) VALUES (1, 1, 'COST_TYPE', '费用类型', 0)");
        // The detail ids, not their codes, are what fee_type refers to below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, enabled, dr)"
                + " VALUES (771501, 1, 'COST_TYPE', '01', '差旅费', 1, 0), (771502, 1, 'COST_TYPE', '02', '办公费', 1, 0)");
    }

    @Test
    void queryListSumsAProjectsReimbursementsByFeeType() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_reimburse WHERE project_id = 771001");
        // Pay info rows are tied to bills by payapply_id rather than by project, so they are
        // cleared by bill id.
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_info WHERE payapply_id IN (771101, 771102)");
        // an approved bill of 100 (80 invoiced, all paid) split 60/40 by fee type; a free bill does not count
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_reimburse (id, tenant_id, org_id, project_id, bill_state, apply_mny, invoice_mny, pay_mny,"
                + " pay_status, depend_on_project, apply_time, dr) VALUES (771101, 1, 1, 771001, 3, 100, 80, 100, 2, '1', now(), 0),"
                + " (771102, 1, 1, 771001, 0, 500, 0, 0, 1, '1', now(), 0)");
        // Rows 771111 and 771112 split bill 771101 into 60 and 40; row 771113 belongs to the free
        // bill 771102 and must not count.
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_info (id, tenant_id, payapply_id, fee_type, fee_tax_mny, dr) VALUES"
                + " (771111, 1, 771101, 771501, 60, 0), (771112, 1, 771101, 771502, 40, 0), (771113, 1, 771102, 771501, 500, 0)");

        // The filter finds project 771001's row wherever it falls in the page.
        String project = "$.data.records[?(@.projectId == '771001')]";
        // Fee 771501 has 60 of the bill's 100, so it gets 60 as this month's applied amount (the
        // bill's apply_time is now) and 80 × 60/100 = 48 of the invoice. Fee 771502 gets 100 ×
        // 40/100 = 40 of the payment.
        mvc(SERVICE).perform(post(SERVICE, "/payReimburseStatistics/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":50,\"params\":{\"dependOnProject\":{\"type\":\"eq\",\"value\":\"1\"}}}"))
                .andExpect(jsonPath(project + ".children[?(@.feeType == '771501')].thisMonthApplyMny").value(contains(60.0)))
                .andExpect(jsonPath(project + ".children[?(@.feeType == '771501')].sumInvoiceMny").value(contains(48.0)))
                .andExpect(jsonPath(project + ".children[?(@.feeType == '771502')].thisYearPayMny").value(contains(40.0)));
    }

    @Test
    void queryListOfTheSharedCostLeavesOutUncommittedBills() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_reimburse WHERE project_id = 771003");
        // a free bill without fee lines: its fee type is empty, as the shared cost's is
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_reimburse (id, tenant_id, org_id, project_id, bill_state, apply_mny, depend_on_project, apply_time, dr)"
                + " VALUES (771103, 1, 1, 771003, 0, 300, '1', now(), 0)");

        // Filtering by the fee type name "分摊" picks the shared cost; project 771003 has only a
        // free bill, so no row of it may appear.
        mvc(SERVICE).perform(post(SERVICE, "/payReimburseStatistics/queryList").content("{\"pageIndex\":1,\"pageSize\":1000,\"params\":{"
                        + "\"dependOnProject\":{\"type\":\"eq\",\"value\":\"1\"},\"feeTypeName\":{\"type\":\"eq\",\"value\":\"分摊\"}}}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.records[?(@.projectId == '771003')]").isEmpty());
    }
}
