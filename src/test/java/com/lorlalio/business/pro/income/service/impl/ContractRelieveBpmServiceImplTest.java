/*
 * Runs the contract release hooks for relieve bill 114731, which points at register 114730, and
 * checks the register row and its contract pool row. Approval and abstaining are each called
 * through their before hook only. The pool row starts in performance status 2, so each step can be
 * seen moving it.
 */
package com.lorlalio.business.pro.income.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ContractRelieveBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    private static final String HOOK = "/billState/%s?billTypeCode=PRO_INCOME_RELIEVE&billId=114731&state=1";

    @Test
    void aReleaseEndsTheContractInThePoolAndAbstainingPutsItBackIntoPerformance() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (114732, 1, 'PRO_INCOME_RELIEVE', '合同解除', 'contractRelieve', 0)");
        // The three rows are deleted before the insert, so a rerun starts from the same state.
        jdbcTemplate.update("DELETE FROM ejc_income_contract_register WHERE id = 114730");
        jdbcTemplate.update("DELETE FROM ejc_income_contract_relieve WHERE id = 114731");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 114730");
        jdbcTemplate.update("INSERT INTO ejc_income_contract_register (id, tenant_id, bill_code, contract_status, is_relieve, dr) VALUES (114730, 1, 'HT-114730', '2', 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, contract_code, performance_status, contract_tax_mny, dr) VALUES (114730, 1, 'HT-114730', '2', 500, 0)");
        jdbcTemplate.update("INSERT INTO ejc_income_contract_relieve (id, tenant_id, register_id, dr) VALUES (114731, 1, 114730, 0)");

        // Before approval marks the register released (status 3, is_relieve 1, sucPushed) and sets
        // the pool's performance_status to 3, leaving its amount at 500.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("3 1 sucPushed", jdbcTemplate.queryForObject("SELECT CONCAT(contract_status, ' ', is_relieve, ' ', bill_push_flag) FROM ejc_income_contract_register WHERE id = 114730", String.class));
        assertEquals("3 500.00", jdbcTemplate.queryForObject("SELECT CONCAT(performance_status, ' ', ROUND(contract_tax_mny, 2)) FROM ejc_conbase_contract_pool WHERE id = 114730", String.class));

        // Abstaining puts the register back to 2 and 0 and the pool back to performance 2; the
        // push flag is not checked here.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("2 0", jdbcTemplate.queryForObject("SELECT CONCAT(contract_status, ' ', is_relieve) FROM ejc_income_contract_register WHERE id = 114730", String.class));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_conbase_contract_pool WHERE id = 114730", String.class));
    }
}
