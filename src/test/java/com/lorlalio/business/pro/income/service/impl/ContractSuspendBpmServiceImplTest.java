/*
 * Checks the contract suspend hooks for one contract with two suspensions created a month apart.
 * Approving the earlier one sets the contract to status 4 with is_suspend 1. Only the later
 * suspension may be withdrawn, and its after-withdrawal hook leaves the status at 4.
 */
package com.lorlalio.business.pro.income.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ContractSuspendBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    private static final String HOOK = "/billState/%s?billTypeCode=PRO_INCOME_SUSPEND&billId=%d&state=1";

    @Test
    void aSuspensionFreezesTheContractAndOnlyTheLatestMayBeWithdrawn() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (114898, 1, 'PRO_INCOME_SUSPEND', '合同中止', 'contractSuspend', 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_contract_register WHERE id = 114910");
        jdbcTemplate.update("DELETE FROM ejc_income_contract_suspend");
        jdbcTemplate.update("INSERT INTO ejc_income_contract_register (id, tenant_id, contract_status, is_suspend, dr) VALUES (114910, 1, '2', 0, 0)");
        // 114911 is created before 114912; both are at bill_state 1, with suspend_type 0 and 1.
        jdbcTemplate.update("INSERT INTO ejc_income_contract_suspend (id, tenant_id, bill_state, contract_id, suspend_type, create_time, dr) VALUES"
                + " (114911, 1, 1, 114910, '0', '2026-01-01 10:00:00', 0), (114912, 1, 1, 114910, '1', '2026-02-01 10:00:00', 0)");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 114911L))).andExpect(jsonPath("$.code").value(0));
        // Approval moves the contract from status 2 to 4.
        assertEquals("4", jdbcTemplate.queryForObject("SELECT contract_status FROM ejc_income_contract_register WHERE id = 114910", String.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT is_suspend FROM ejc_income_contract_register WHERE id = 114910", Integer.class));

        // The earlier suspension is refused with code 1, since 114912 is later.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114911L))).andExpect(jsonPath("$.code").value(1));
        // The later suspension passes the withdrawal check.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114912L))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterAbstainingProcessor", 114912L))).andExpect(jsonPath("$.code").value(0));
        // The status is still 4 after the after-withdrawal hook for 114912, which never went
        // through the approval hook in this test.
        assertEquals("4", jdbcTemplate.queryForObject("SELECT contract_status FROM ejc_income_contract_register WHERE id = 114910", String.class));
    }
}
