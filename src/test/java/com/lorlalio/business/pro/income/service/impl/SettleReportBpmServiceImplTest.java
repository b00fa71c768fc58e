/*
 * Exercises the settle report hooks of ejc-proincome-web on one contract holding an approved
 * report, JS-1, and a report in state 0, JS-2. It also seeds a project row and a contract pool
 * row. The calls run in a fixed order, each relying on the state left by the one before.
 * beforeApprovalProcessor already writes the settle pool row, afterApprovalProcessor changes the
 * project's settle_status, and withdrawal is refused until JS-2 leaves state 0.
 */
package com.lorlalio.business.pro.income.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SettleReportBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    /**
     * Same URL shape as the other hook tests: hook name, then bill id, with state=1 fixed.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=PRO_INCOME_SETTLE_REPORT&billId=%d&state=1";

    @Test
    void anApprovedReportSetsItsProjectSettlingAndIsNotWithdrawnBesideAnUnapprovedOne() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (114792, 1, 'PRO_INCOME_SETTLE_REPORT', '结算报审', 'settleReport', 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_settle_report WHERE contract_id = 114790");
        jdbcTemplate.update("DELETE FROM ejc_share_project_pool_set WHERE id = 114791");
        // The project row whose settle_status the after-approval hook is expected to set.
        jdbcTemplate.update("INSERT INTO ejc_share_project_pool_set (id, tenant_id, name, dr) VALUES (114791, 1, '项目', 0)");
        // JS-2 in state 0 is what blocks the first withdrawal attempt below.
        jdbcTemplate.update("INSERT INTO ejc_income_settle_report (id, tenant_id, bill_code, bill_state, contract_id, project_id, settle_tax_mny, settle_mny, dr) VALUES"
                + " (114793, 1, 'JS-1', 1, 114790, 114791, 113, 100, 0), (114794, 1, 'JS-2', 0, 114790, 114791, 11.3, 10, 0)");

        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 114790");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 114793");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr, source_id, source_type, contract_code, contract_name, project_id)"
                + " VALUES (114790, 1, 0, 114790, 'contraction', 'HT-114790', '收入合同', 114791)");

        // The pool row already exists after the before-approval hook, with no after-approval call
        // in between.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeApprovalProcessor", 114793L))).andExpect(jsonPath("$.code").value(0));
        assertEquals("JS-1", jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_conbase_settle_pool WHERE id = 114793 AND dr = 0", String.class));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 114793L))).andExpect(jsonPath("$.code").value(0));
        // settle_status is read as a string and compared with "8".
        assertEquals("8", jdbcTemplate.queryForObject("SELECT settle_status FROM ejc_share_project_pool_set WHERE id = 114791", String.class));

        // The call fails here because JS-2 is still in state 0.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114793L)))
                .andExpect(jsonPath("$.msg").value("当前合同下存在非审批通过态的结算报审，不允许撤回!"));
        // With JS-2 moved to state 3, the same withdrawal passes.
        jdbcTemplate.update("UPDATE ejc_income_settle_report SET bill_state = 3 WHERE id = 114794");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114793L))).andExpect(jsonPath("$.code").value(0));
        // The count has no dr filter, so withdrawal deletes the pool row rather than flagging it.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_settle_pool WHERE id = 114793", Integer.class));
    }
}
