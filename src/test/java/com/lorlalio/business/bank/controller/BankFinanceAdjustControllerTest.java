/*
 * Tests the balance-adjustment bills of "ejc-finance-web": save with a generated code, detail, a
 * list limited to the tenant, and the approval callbacks that write and then remove a bank flow.
 * Before each test, seed empties both the adjustment and flow tables, then makes sure org 1 and
 * the BANK_FINANCE_ADJUST code rule exist.
 */
package com.lorlalio.business.bank.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BankFinanceAdjustControllerTest extends ServiceTestSupport {

    /**
     * Package-private, so BankAllocateControllerTest can share the same service name.
     */
    static final String SERVICE = "ejc-finance-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_bank_finance_adjust");
        // The approval test reads the flow with queryForMap by bill_id, which fails if more than
        // one row matches. Clearing the table keeps it to exactly one.
        jdbcTemplate.update("DELETE FROM ejc_bank_flow");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (404201, 1, 'BANK_FINANCE_ADJUST', 'TZ', 4, 0)");
    }

    @Test
    void saveOrUpdateGivesANewAdjustmentItsCodeAndQueryDetailReadsItBack() throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/bankFinanceAdjust/saveOrUpdate")
                        .content("{\"orgId\":\"1\",\"title\":\"余额调整\",\"adjustTrend\":1,\"adjustMny\":100}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andReturn().getResponse().getContentAsString();
        // The save response is only checked to contain this id, so the id is looked up from the
        // row by its title.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_bank_finance_adjust WHERE title = '余额调整'", Long.class);
        assertEquals(true, body.contains(String.valueOf(id)));
        mvc(SERVICE).perform(get(SERVICE, "/bankFinanceAdjust/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.title").value("余额调整"));
    }

    @Test
    void queryListAnswersTheTenantsAdjustmentsMatchingTheSearchText() throws Exception {
        // 404212 does not match "调增", and 404213 belongs to tenant 2, which leaves a total of 1.
        jdbcTemplate.update("INSERT INTO ejc_bank_finance_adjust (id, tenant_id, title, org_id, dr) VALUES (404211, 1, '调增一', 1, 0), (404212, 1, '其他', 1, 0), (404213, 2, '调增二', 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/bankFinanceAdjust/queryList").content("{\"searchText\":\"调增\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].title").value("调增一"));
    }

    @Test
    void approvalOfAnIncreaseWritesAReceivingFlowAndAbstainingRemovesIt() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (404291, 1, 'BANK_FINANCE_ADJUST_BT', '余额调整', 'bankFinanceAdjust', 0)");
        // adjust_trend 1 with an amount of 250 on account 77 is the increase case the test name
        // refers to.
        jdbcTemplate.update("INSERT INTO ejc_bank_finance_adjust (id, tenant_id, bill_code, org_id, adjust_trend, adjust_mny, account_id, dr)"
                + " VALUES (404221, 1, 'TZ-1', 1, 1, 250, 77, 0)");
        // Bill type BANK_FINANCE_ADJUST_BT maps to the service bankFinanceAdjust, so this callback
        // reaches the adjustment bill 404221.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BANK_FINANCE_ADJUST_BT&billId=404221&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Adding 0 makes receive_money come back as a plain number for the intValue check. An
        // increase must book a receipt of 250 and leave pay_money null.
        Map<String, Object> flow = jdbcTemplate.queryForMap("SELECT receive_money + 0 AS mny, pay_money, source_type, account_id FROM ejc_bank_flow WHERE bill_id = 404221");
        assertEquals(250, ((Number) flow.get("mny")).intValue());
        assertEquals(null, flow.get("pay_money"));
        assertEquals("余额调增", flow.get("source_type"));
        // After the abstain callback with state 0, no live flow row for the bill remains.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=BANK_FINANCE_ADJUST_BT&billId=404221&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_bank_flow WHERE bill_id = 404221 AND dr = 0", Integer.class));
    }
}
