/*
 * Follows a finalization bill through the billState hooks of ejc-proincome-web, after its contract
 * has been approved and pushed by the register hooks. Two stages are seeded on contract 114800:
 * stage 1 and stage 4. Approving stage 4 ends the contract and fills the settle pool and the
 * project pool. The test then checks that stage 1 cannot be withdrawn while stage 4 stands, and
 * that withdrawing stage 4 restores the contract. HOOK takes both the hook name and the bill id.
 */
package com.lorlalio.business.pro.income.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class FinalizedBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    private static final String HOOK = "/billState/%s?billTypeCode=PRO_INCOME_FINALIZED&billId=%d&state=1";

    @Test
    void theFinalStageEndsTheContractUntilItIsWithdrawnAndAnEarlierStageIsNotWithdrawnAfterIt() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (114802, 1, 'PRO_INCOME_FINALIZED', '工程定案', 'finalized', 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_contract_register WHERE id = 114800");
        jdbcTemplate.update("DELETE FROM ejc_income_finalized WHERE contract_id = 114800");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 114800");
        // The register bill type is added too, because the contract is first approved through its
        // own hooks.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (114721, 1, 'PRO_INCOME_REGISTER', '合同登记', 'contractRegister', 0)");
        jdbcTemplate.update("INSERT INTO ejc_income_contract_register (id, tenant_id, bill_code, contract_name, project_id, contract_tax_mny, contract_status, is_finish, supplement_flag, dr)"
                + " VALUES (114800, 1, 'HT-114800', '收入合同', 114801, 2180000, '1', 0, 0, 0)");
        // the contract is approved and pushed first, as in performance
        String register = "/billState/%s?billTypeCode=PRO_INCOME_REGISTER&billId=114800&state=1";
        mvc(SERVICE).perform(post(SERVICE, String.format(register, "beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, String.format(register, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        String pooled = "SELECT performance_status FROM ejc_conbase_contract_pool WHERE id = 114800 AND dr = 0";
        assertEquals("2", jdbcTemplate.queryForObject(pooled, String.class));
        // Both finalization bills are in state 1; only 114804 is at stage 4.
        jdbcTemplate.update("INSERT INTO ejc_income_finalized (id, tenant_id, bill_code, bill_state, contract_id, project_id, final_stage, finalized_tax_mny, finalized_mny, dr) VALUES"
                + " (114803, 1, 'DA-1', 1, 114800, 114801, '1', 100, 90, 0), (114804, 1, 'DA-4', 1, 114800, 114801, '4', 113, 100, 0)");
        // The project pool-set row is recreated, so the settle_status read below comes from this
        // run.
        jdbcTemplate.update("DELETE FROM ejc_share_project_pool_set WHERE id = 114801");
        jdbcTemplate.update("INSERT INTO ejc_share_project_pool_set (id, tenant_id, name, dr) VALUES (114801, 1, '项目', 0)");

        // Approving stage 4 ends the contract: status 3 and is_finish 1.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeApprovalProcessor", 114804L))).andExpect(jsonPath("$.code").value(0));
        assertEquals("3 1", jdbcTemplate.queryForObject("SELECT CONCAT(contract_status, ' ', is_finish) FROM ejc_income_contract_register WHERE id = 114800", String.class));
        // the final stage puts the contract into the pool as ended, and itself into the settle pool
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 114804");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 114804L))).andExpect(jsonPath("$.code").value(0));
        assertEquals("DA-4", jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_conbase_settle_pool WHERE id = 114804 AND dr = 0", String.class));
        // The settle_status of the project pool set becomes 9, and the contract pool's
        // performance_status moves from 2 to 3.
        assertEquals("9", jdbcTemplate.queryForObject("SELECT settle_status FROM ejc_share_project_pool_set WHERE id = 114801", String.class));
        assertEquals("3", jdbcTemplate.queryForObject(pooled, String.class));

        // While stage 4 is still approved, withdrawing stage 1 is refused with this message.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterAbstainingProcessor", 114803L))).andExpect(jsonPath("$.msg").value("当前合同存在其他定案阶段，不允许撤回！"));
        // Before abstaining undoes the pools: performance goes back to 2 and no settle row stays
        // live. The register is restored only by the after hook below.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114804L))).andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject(pooled, String.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_settle_pool WHERE id = 114804 AND dr = 0", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterAbstainingProcessor", 114804L))).andExpect(jsonPath("$.code").value(0));
        assertEquals("2 0", jdbcTemplate.queryForObject("SELECT CONCAT(contract_status, ' ', is_finish) FROM ejc_income_contract_register WHERE id = 114800", String.class));
        // Leaves no contract pool row for 114800 behind.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 114800");
    }
}
