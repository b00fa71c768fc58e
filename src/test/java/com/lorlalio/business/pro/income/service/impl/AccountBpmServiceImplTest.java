/*
 * Drives the account bill-state hooks and checks that the contract register's
 * sum_material_settle_mny goes up by the account's material_settle_mny on approval and comes back
 * down on withdrawal. The register row is recreated each run, so the sums start at 1000.
 */
package com.lorlalio.business.pro.income.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class AccountBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @Test
    void anApprovedAccountAddsItsSettlementToTheContractAndAbstainingTakesItBack() throws Exception {
        // Maps the account bill type to the 'account' service, which the hooks presumably look up
        // by billTypeCode.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (114899, 1, 'PRO_INCOME_ACCOUNT', '对账单', 'account', 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_contract_register WHERE id = 114900");
        jdbcTemplate.update("INSERT INTO ejc_income_contract_register (id, tenant_id, sum_material_settle_mny, dr) VALUES (114900, 1, 1000, 0)");
        // INSERT IGNORE keeps any existing 114901 row; the checks below expect it to carry 200 for
        // contract 114900.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_income_account (id, tenant_id, contract_id, material_settle_mny, dr) VALUES (114901, 1, 114900, 200, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PRO_INCOME_ACCOUNT&billId=114901&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // 1000 + 200 = 1200 once the approval hook has run.
        assertEquals(0, new BigDecimal(1200).compareTo(jdbcTemplate.queryForObject("SELECT sum_material_settle_mny FROM ejc_income_contract_register WHERE id = 114900", BigDecimal.class)));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=PRO_INCOME_ACCOUNT&billId=114901&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        // The withdrawal hook, called with state 0, subtracts the same 200 and returns the sum to
        // 1000.
        assertEquals(0, new BigDecimal(1000).compareTo(jdbcTemplate.queryForObject("SELECT sum_material_settle_mny FROM ejc_income_contract_register WHERE id = 114900", BigDecimal.class)));
    }
}
