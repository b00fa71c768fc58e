/*
 * Checks that approving an install settlement pushes it to the settle pool and flags it. seed
 * clears the fixed ids and gives contract 127932 both a contract row and a contract pool row. The
 * test then inserts the settlement, posts the approval callback with state 1 and reads the pool
 * row back.
 */
package com.lorlalio.business.proequipmentcorprent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The install contract settlement's bill-state hook: an approved settlement reaches the settle
 * pool under its own id with its code, contract, amounts and final flag, and is marked pushed.
 */
class InstallSettleHookTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorp-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (127931, 1, 'CORP_AC_SETTLE_HOOK', '安拆结算', 'settle', 0)");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_ac_contract WHERE id = 127932");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_settle WHERE id = 127933");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 127932");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 127933");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_ac_contract (id, tenant_id, bill_code, contract_name, performance_status, contract_tax_mny, dr)"
                + " VALUES (127932, 1, 'AC-2', '塔吊安拆', '2', 5000, 0)");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr) VALUES (127932, 1, 0)");
    }

    @Test
    void anApprovedSettlementReachesTheSettlePool() throws Exception {
        // The settlement has settle_type 0, amount 300 and tax amount 339, with totals equal to
        // those amounts.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_settle (id, tenant_id, bill_code, bill_state, contract_id, project_id, settle_type,"
                + " settle_date, mny, tax_mny, total_mny, total_tax_mny, dr) VALUES (127933, 1, 'AS-1', 1, 127932, 127934, 0, '2026-06-01', 300, 339, 300, 339, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CORP_AC_SETTLE_HOOK&billId=127933&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Amounts 300 and 339 are expected as cur_mny 300.00 and cur_tax_mny 339.00, with project
        // 127934 copied and ultimate_flag 0. The row is found by source_id, and because CONCAT_WS
        // drops a NULL field, a missing value fails the match.
        assertEquals("AS-1/127932/127934/300.00/339.00/0/2026-06-01", jdbcTemplate.queryForObject("SELECT CONCAT_WS('/', bill_code, contract_id, project_id,"
                + " ROUND(cur_mny, 2), ROUND(cur_tax_mny, 2), ultimate_flag, DATE(settle_date)) FROM ejc_conbase_settle_pool WHERE source_id = 127933 AND dr = 0", String.class));
        // push_pool_flag 1 on the settlement records that the push happened.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT push_pool_flag FROM ejc_proequipmentcorp_settle WHERE id = 127933", Integer.class));
    }
}
