/*
 * Exercises the prjfinance risk-margin endpoints and two bill-state callbacks against rows of
 * ejc_prjfinance_risk_margin, which is emptied before each test. In the seeds and checks, billType
 * "1" is a deduction and "2" a refund. Bill states are set directly with SQL to stand for
 * approval, so the sums can be checked without running a workflow. The save helper posts a bill,
 * checks it succeeded with a bill code and returns its new id.
 */
package com.lorlalio.business.riskmargin.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Risk margins of a project: a deducted deposit is saved with its bill code, blocks a second free bill, counts once
 * approved; a refund above what may still be refunded is refused, a smaller one is saved; the list sums both kinds.
 */
class RiskMarginControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prjfinance-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', NULL, 1, 0)");
        // The RISK_MARGIN_01 rule with prefix FXBZJ is what gives saved bills a non-empty
        // billCode.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (11101, 1, 'RISK_MARGIN_01', 'FXBZJ', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prjfinance_risk_margin");
    }

    @Test
    void deductThenRefund() throws Exception {
        long deductId = save("{\"projectId\":9101,\"projectName\":\"一号楼\",\"billType\":\"1\",\"applyAmt\":500,\"orgId\":1}");
        // A newly saved bill starts in bill_state 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_state FROM ejc_prjfinance_risk_margin WHERE id = ?", Integer.class, deductId));
        // Without billId the check is refused because the project already has a deduction bill;
        // with the bill's own id it passes, so that bill is not counted against itself.
        mvc(SERVICE).perform(get(SERVICE, "/riskMargin/projectRiskMarginCheck?projectId=9101&billType=1")).andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(get(SERVICE, "/riskMargin/projectRiskMarginCheck?projectId=9101&billType=1&billId=" + deductId)).andExpect(jsonPath("$.code").value(0));

        // State 3 makes the deduction count as approved: total deducted 500, and 500 still
        // refundable.
        jdbcTemplate.update("UPDATE ejc_prjfinance_risk_margin SET bill_state = 3 WHERE id = ?", deductId);
        mvc(SERVICE).perform(get(SERVICE, "/riskMargin/getProjectCashDepositInfo?projectId=9101"))
                .andExpect(jsonPath("$.data.totalDeductCashDeposit").value(500))
                .andExpect(jsonPath("$.data.remremainingRefundableAmt").value(500));

        // A refund of 600 exceeds the 500 still refundable and is refused; the 200 refund below is
        // accepted.
        mvc(SERVICE).perform(post(SERVICE, "/riskMargin/saveOrUpdate")
                .content("{\"projectId\":9101,\"billType\":\"2\",\"applyAmt\":600,\"orgId\":1}")).andExpect(jsonPath("$.code").value(1));
        long backId = save("{\"projectId\":9101,\"billType\":\"2\",\"applyAmt\":200,\"orgId\":1}");

        // pageSize 1 still reports total 2, and the sums cover both bills (deducted 500, refunded
        // 200) rather than just the first page.
        mvc(SERVICE).perform(post(SERVICE, "/riskMargin/pageList").content("{\"pageIndex\":1,\"pageSize\":1}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.totalDeductCashDeposit").value(500))
                .andExpect(jsonPath("$.data.totalBackCashDeposit").value(200));
        jdbcTemplate.update("UPDATE ejc_prjfinance_risk_margin SET bill_state = 2 WHERE id = ?", backId);
        // Worked: with the refund in state 2, totalBackCashDeposit is 0 yet the refundable amount
        // is 500 - 200 = 300, so the pending refund already reduces what may be refunded.
        mvc(SERVICE).perform(get(SERVICE, "/riskMargin/queryDetail?id=" + deductId))
                .andExpect(jsonPath("$.data.totalBackCashDeposit").value(0))
                .andExpect(jsonPath("$.data.remremainingRefundableAmt").value(300));

        // Delete is soft, leaving one row with dr = 0: the deduction.
        mvc(SERVICE).perform(post(SERVICE, "/riskMargin/delete").content("[{\"id\":" + backId + "}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_prjfinance_risk_margin WHERE dr = 0", Integer.class));
    }

    /**
     * Worked: project 9102 has approved deductions of 500 and 100 and an approved refund of 200.
     * Withdrawing the 500 would leave 100, below the 200 refunded, so it is refused; withdrawing
     * the 100 leaves 500, so it is allowed.
     */
    @Test
    void withdrawingADeductionIsRefusedWhenItExceedsWhatTheRefundsLeave() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (11102, 1, 'RISK_MARGIN', '风险保证金', 'riskMargin', 0)");
        jdbcTemplate.update("INSERT INTO ejc_prjfinance_risk_margin (id, tenant_id, org_id, project_id, bill_type, bill_state, apply_amt, dr) VALUES"
                + " (11111, 1, 1, 9102, '1', 3, 500, 0), (11112, 1, 1, 9102, '1', 3, 100, 0), (11113, 1, 1, 9102, '2', 3, 200, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=RISK_MARGIN&billId=11111&state=3"))
                .andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=RISK_MARGIN&billId=11112&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }

    /**
     * Posts a bill, requires code 0 and a non-empty billCode, then reads data.id from the reply
     * with fastjson.
     */
    private long save(String body) throws Exception {
        String saved = mvc(SERVICE).perform(post(SERVICE, "/riskMargin/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andReturn().getResponse().getContentAsString();
        return JSONObject.parseObject(saved).getJSONObject("data").getLongValue("id");
    }
}
