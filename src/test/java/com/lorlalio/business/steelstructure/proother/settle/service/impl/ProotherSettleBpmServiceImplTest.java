/*
 * Calls the after-approval hook twice for process settlement 16741: first while its contract 16742
 * is absent, then after inserting the contract and its contract pool row. The first call still
 * reports success and stamps the settlement, but it leaves push_pool_flag at 0. The second call
 * pushes the settlement to the settle pool and sets the flag to 1. The deletes at the start make
 * sure contract 16742 is absent for the first call on every run.
 */
package com.lorlalio.business.steelstructure.proother.settle.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * An approved process settlement of a steel other contract takes effect; the settle pool refuses it
 * while its contract is missing, and it stays marked as not pushed; once the contract is there and
 * in the contract pool, the settlement lands in the pool with its code, contract and amounts.
 */
class ProotherSettleBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @Test
    void anApprovedProcessSettlementTakesEffect() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (16740, 1, 'STEEL_PROOTHER_SETTLE', 'prootherSettle', 0)");
        jdbcTemplate.update("DELETE FROM ejc_proother_settle WHERE id = 16741");
        jdbcTemplate.update("DELETE FROM ejc_proother_contract WHERE id = 16742");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 16742");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 16741");
        // settle_type 0, 50 net and 56.5 with tax, pointing at contract 16742, which the delete
        // above has just removed.
        jdbcTemplate.update("INSERT INTO ejc_proother_settle (id, tenant_id, bill_code, bill_state, contract_id, settle_type, mny, tax_mny, dr)"
                + " VALUES (16741, 1, 'JS-16741', 1, 16742, 0, 50, 56.5, 0)");
        // The response carries the success message even though the pool push did not happen; only
        // push_pool_flag shows that.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROOTHER_SETTLE&billId=16741&state=1"))
                .andExpect(jsonPath("$.msg").value("过程结算终审回调成功！"));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT effective_date, commit_user_code, push_pool_flag FROM ejc_proother_settle WHERE id = 16741");
        assertNotNull(row.get("effective_date"));
        assertEquals("tester", row.get("commit_user_code"));
        assertEquals(0, ((Number) row.get("push_pool_flag")).intValue());

        jdbcTemplate.update("INSERT INTO ejc_proother_contract (id, tenant_id, bill_code, dr) VALUES (16742, 1, 'QT-16742', 0)");
        // The pool row's source_id links it to contract 16742.
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, source_id, dr) VALUES (16742, 1, 16742, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROOTHER_SETTLE&billId=16741&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // CONCAT_WS skips NULL arguments, so a missing value would shorten the string and fail the
        // match. ROUND fixes two decimals, giving 50.00 and 56.50. ultimate_flag is 0 for this
        // settle_type 0.
        assertEquals("JS-16741 16742 50.00 56.50 0", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', bill_code, contract_id, ROUND(cur_mny, 2),"
                + " ROUND(cur_tax_mny, 2), ultimate_flag) FROM ejc_conbase_settle_pool WHERE source_id = 16741 AND dr = 0", String.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT push_pool_flag FROM ejc_proother_settle WHERE id = 16741", Integer.class));
    }
}
