/*
 * Drives the PRO_RECEIPT_APPLY hooks of ejc-proincome-web against a contract pool row seeded with
 * totals and two approved applies on the same contract. Approval adds an apply's amounts to the
 * pool totals. Withdrawal is refused while a later apply exists or another apply is free, and once
 * allowed it subtracts the amounts again.
 */
package com.lorlalio.business.pro.recipetApply.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class RecipetApplyBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    private static final String HOOK = "/billState/%s?billTypeCode=PRO_RECEIPT_APPLY&billId=%d&state=1";

    @Test
    void theAppliedAmountsAreAddedToTheContractsReceiptsAndTakenBackOnAbstaining() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (114762, 1, 'PRO_RECEIPT_APPLY', '收款申请', 'recipetApply', 0)");
        jdbcTemplate.update("DELETE FROM ejc_receipt_apply WHERE contract_id = 114760");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 114760");
        // The starting totals are 100 with tax and 90 without; the later assertions are measured
        // from these.
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, contract_id, total_actual_pay_rec_tax_mny, total_actual_pay_rec_mny, dr) VALUES (114760, 1, 114760, 100, 90, 0)");
        jdbcTemplate.update("INSERT INTO ejc_receipt_apply (id, tenant_id, contract_id, bill_state, apply_tax_mny, apply_mny, create_time, dr) VALUES"
                + " (114763, 1, 114760, 1, 113, 100, '2026-01-01 10:00:00', 0), (114764, 1, 114760, 1, 11.3, 10, '2026-02-01 10:00:00', 0)");

        // The before-approval hook adds apply 114763's amounts: 100 + 113 = 213 and 90 + 100 =
        // 190. ROUND(..., 2) renders these as "213.00 190.00".
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeApprovalProcessor", 114763L))).andExpect(jsonPath("$.code").value(0));
        assertEquals("213.00 190.00", jdbcTemplate.queryForObject("SELECT CONCAT(ROUND(total_actual_pay_rec_tax_mny, 2), ' ', ROUND(total_actual_pay_rec_mny, 2))"
                + " FROM ejc_conbase_contract_pool WHERE id = 114760", String.class));

        // Apply 114764 has the later create_time, so 114763 is refused as not the latest.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114763L)))
                .andExpect(jsonPath("$.msg").value("当前单据不是最新的收款申请单,不能弃审/撤回！"));
        // With 114764 back in state 0 the refusal switches to the free-state message, so that
        // check is met before the latest-apply check.
        jdbcTemplate.update("UPDATE ejc_receipt_apply SET bill_state = 0 WHERE id = 114764");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114763L)))
                .andExpect(jsonPath("$.msg").value("当前合同已存在自由态的收款申请单,不能弃审/撤回！"));
        // Deleting 114764 leaves 114763 as the only apply, and therefore the latest.
        jdbcTemplate.update("DELETE FROM ejc_receipt_apply WHERE id = 114764");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114763L))).andExpect(jsonPath("$.code").value(0));
        // Withdrawal takes the amounts back, from 213/190 to 100/90.
        assertEquals("100.00 90.00", jdbcTemplate.queryForObject("SELECT CONCAT(ROUND(total_actual_pay_rec_tax_mny, 2), ' ', ROUND(total_actual_pay_rec_mny, 2))"
                + " FROM ejc_conbase_contract_pool WHERE id = 114760", String.class));
    }
}
