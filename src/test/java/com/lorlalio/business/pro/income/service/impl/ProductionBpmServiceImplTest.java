/*
 * Drives the bill-state hooks of ejc-proincome-web for PRO_INCOME_PRODUCTION bills through
 * MockMvc. It seeds rows straight into the database with jdbcTemplate and checks the settle pool
 * table after each hook. The single test is a chain: each call relies on the pool rows and bill
 * states left by the calls before it. Reordering the calls changes which withdrawal check fires.
 */
package com.lorlalio.business.pro.income.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ProductionBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    /**
     * The %s takes the hook method name and the %d takes the bill id; every call passes state=1.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=PRO_INCOME_PRODUCTION&billId=%d&state=1";

    @Test
    void onlyTheLatestApprovedProductionOfAContractMayBeWithdrawn() throws Exception {
        // INSERT IGNORE keeps an existing bill type row with this id, so reruns do not fail on the
        // fixed key.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (114742, 1, 'PRO_INCOME_PRODUCTION', '产值报量', 'production', 0)");
        // Deleting before inserting lets the test rerun against the same database without
        // duplicate keys.
        jdbcTemplate.update("DELETE FROM ejc_income_contract_register WHERE id = 114740");
        jdbcTemplate.update("DELETE FROM ejc_income_production WHERE contract_id = 114740");
        jdbcTemplate.update("INSERT INTO ejc_income_contract_register (id, tenant_id, bill_code, contract_name, customer_name, dr) VALUES (114740, 1, 'HT-114740', '收入合同', '甲方', 0)");
        // Two approved bills sit on one contract, and CZ-2 has the later create_time. The
        // expectations below show CZ-2 is treated as the latest bill and CZ-1 as the older one.
        jdbcTemplate.update("INSERT INTO ejc_income_production (id, tenant_id, bill_code, bill_state, contract_id, production_tax_mny, production_mny, create_time, dr) VALUES"
                + " (114743, 1, 'CZ-1', 1, 114740, 113, 100, '2026-01-01 10:00:00', 0), (114744, 1, 'CZ-2', 1, 114740, 56.5, 50, '2026-02-01 10:00:00', 0)");

        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 114740");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id IN (114743, 114744)");
        // This contract pool row ties contract 114740 to project 114741, and that project id is
        // the one the pool row checked below must carry.
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr, source_id, source_type, contract_code, contract_name, project_id)"
                + " VALUES (114740, 1, 0, 114740, 'contraction', 'HT-114740', '收入合同', 114741)");

        // the approved production goes into the settle pool of ejc-contractbase-web, under its contract there
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 114743L))).andExpect(jsonPath("$.code").value(0));
        // FORMAT(cur_tax_mny, 2) renders 113 as "113.00". The expected string therefore joins bill
        // code, tax amount and project id: "CZ-1 113.00 114741".
        assertEquals("CZ-1 113.00 114741", jdbcTemplate.queryForObject("SELECT CONCAT(bill_code, ' ', FORMAT(cur_tax_mny, 2), ' ', project_id)"
                + " FROM ejc_conbase_settle_pool WHERE id = 114743 AND dr = 0", String.class));

        // While CZ-2 is back in state 0, withdrawing CZ-1 fails on the check for bills that are
        // not approved. With CZ-2 restored to 1, the same call fails on the latest-bill check
        // instead.
        jdbcTemplate.update("UPDATE ejc_income_production SET bill_state = 0 WHERE id = 114744");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114743L))).andExpect(jsonPath("$.msg").value("当前合同存在非审批通过态的产值报量，不允许弃审!"));
        jdbcTemplate.update("UPDATE ejc_income_production SET bill_state = 1 WHERE id = 114744");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114743L))).andExpect(jsonPath("$.msg").value("非最新产值报量单，不允许弃审！"));
        // CZ-2 is approved first so it has a pool row for the withdrawal to remove.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 114744L))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114744L))).andExpect(jsonPath("$.code").value(0));
        // The count has no dr filter, so withdrawal must remove the pool row outright rather than
        // flag it.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_settle_pool WHERE id = 114744", Integer.class));
        // withdrawn and approved again, it goes back into the pool under the same id
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 114744L))).andExpect(jsonPath("$.code").value(0));
        // The dr = 0 filter shows the re-added row is a live one.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_settle_pool WHERE id = 114744 AND dr = 0", Integer.class));
    }
}
