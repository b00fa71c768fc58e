/*
 * Checks the cost adjustment hooks: approving an adjustment adds its tax amount to the contract
 * register's running total and to the contract pool, and an adjustment with a later one on the
 * same contract cannot be withdrawn. The register, adjustment and pool rows are reset for contract
 * 114750 at the start.
 */
package com.lorlalio.business.pro.income.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class CostAdjustBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    private static final String HOOK = "/billState/%s?billTypeCode=PRO_INCOME_COST_ADJUST&billId=%d&state=1";

    @Test
    void anApprovedAdjustmentAddsToTheContractsTotalsAndThePoolAndOnlyTheLatestIsWithdrawn() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (114752, 1, 'PRO_INCOME_COST_ADJUST', '造价调整', 'costAdjust', 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_contract_register WHERE id = 114750");
        jdbcTemplate.update("DELETE FROM ejc_income_cost_adjust WHERE contract_id = 114750");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 114750");
        // The register starts with base tax 1000 and adjustments so far of 100.
        jdbcTemplate.update("INSERT INTO ejc_income_contract_register (id, tenant_id, bill_code, contract_status, base_tax_money, total_cost_adjust_tax_mny, dr)"
                + " VALUES (114750, 1, 'HT-114750', '2', 1000, 100, 0)");
        // The pool row is seeded without a cost adjustment total.
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, contract_code, performance_status, dr) VALUES (114750, 1, 'HT-114750', '2', 0)");
        jdbcTemplate.update("INSERT INTO ejc_income_cost_adjust (id, tenant_id, contract_id, bill_state, apply_change_tax_mny, apply_change_mny, create_time, dr) VALUES"
                + " (114753, 1, 114750, 1, 30, 27, '2026-01-01 10:00:00', 0)");

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 114753L))).andExpect(jsonPath("$.code").value(0));
        // 100 + 30 = 130 in adjustments, and 1000 + 130 = 1130 as the total after adjustment.
        assertEquals("130.00 1130.00", jdbcTemplate.queryForObject("SELECT CONCAT(ROUND(total_cost_adjust_tax_mny, 2), ' ', ROUND(total_after_cost_adjust_tax_mny, 2))"
                + " FROM ejc_income_contract_register WHERE id = 114750", String.class));
        // The pool row now carries the same 130.
        assertEquals("130.00", jdbcTemplate.queryForObject("SELECT ROUND(total_cost_adjust_tax_mny, 2) FROM ejc_conbase_contract_pool WHERE id = 114750", String.class));

        // A second adjustment created a month later makes 114753 no longer the latest.
        jdbcTemplate.update("INSERT INTO ejc_income_cost_adjust (id, tenant_id, contract_id, bill_state, apply_change_tax_mny, apply_change_mny, create_time, dr) VALUES"
                + " (114754, 1, 114750, 1, 10, 9, '2026-02-01 10:00:00', 0)");
        // Withdrawal of 114753 is refused with the message about a later adjustment.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114753L)))
                .andExpect(jsonPath("$.msg").value("存在比当前创建时间更晚的工程造价调整申请，无法撤回!"));
    }
}
