/*
 * Exercises the rent-in settlement's approval and abstain hooks in ejc-assistrmat-web, with bill
 * type BT25971 and service name settle. The first test removes any rows with its ids, seeds a
 * contract with its contract-pool row and two settlements, approves one, then reads the settle
 * pool, the settlement flags and the contract's status. The second seeds a settlement already
 * flagged as pushed, posts afterAbstainingProcessor, and checks that the flag is reset.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The rent-in settlement's approval: a final settlement ends its contract and reaches the settle
 * pool with its code, contract, amounts and final flag; an unapproved one taken out of the pool
 * is no longer flagged as pushed.
 */
class SettleBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void anApprovedFinalSettlementEndsItsContractAndReachesTheSettlePool() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25971, 1, 'BT25971', '辅料中心租入合同结算', 'settle', 0)");
        // These tests reuse fixed ids with plain INSERT, so rows a previous run left are deleted
        // first, pool rows included.
        jdbcTemplate.update("DELETE FROM ejc_assistrmat_contract WHERE id = 25972");
        jdbcTemplate.update("DELETE FROM ejc_assistrmat_settle WHERE id IN (25973, 25975)");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 25972");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 25973");
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_contract (id, tenant_id, bill_code, contract_name, performance_status, dr)"
                + " VALUES (25972, 1, 'ZRHT-25972', '租入合同', 2, 0)");
        // The contract-pool row shares the contract's id 25972.
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr) VALUES (25972, 1, 0)");
        // 25973 is the approved-state bill with settle_type 1 and amounts 400 and 452. 25975 is an
        // unapproved bill with settle_type 0 on another contract, and it must stay untouched.
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_settle (id, tenant_id, bill_code, bill_state, contract_id, project_id, settle_type, settle_date,"
                + " settle_mny, settle_tax_mny, dr) VALUES (25973, 1, 'ZRJS-1', 1, 25972, 25974, 1, '2026-07-01', 400, 452, 0),"
                + " (25975, 1, 'ZRJS-2', 0, 25976, 25974, 0, '2026-07-01', 100, 113, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT25971&billId=25973&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // CONCAT_WS with ROUND gives 400.00 and 452.00. The pool row takes the settlement's id,
        // code, contract, project, amounts, ultimate flag 1 and date.
        assertEquals("ZRJS-1/25972/25974/400.00/452.00/1/2026-07-01", jdbcTemplate.queryForObject("SELECT CONCAT_WS('/', bill_code, contract_id, project_id,"
                + " ROUND(cur_mny, 2), ROUND(cur_tax_mny, 2), ultimate_flag, DATE(settle_date)) FROM ejc_conbase_settle_pool WHERE id = 25973 AND dr = 0", String.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT push_pool_flag FROM ejc_assistrmat_settle WHERE id = 25973", Integer.class));
        // Approving the final settlement moves the contract's performance_status from 2 to 5.
        assertEquals(5, jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_assistrmat_contract WHERE id = 25972", Integer.class));
        // The other settlement is unchanged: no commit date and no push flag were written to it.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_assistrmat_settle WHERE id = 25975"
                + " AND (commit_date IS NOT NULL OR push_pool_flag IS NOT NULL)", Integer.class));
    }

    @Test
    void anUnapprovedSettlementTakenOutOfTheSettlePoolIsNoLongerFlaggedAsPushed() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25971, 1, 'BT25971', '辅料中心租入合同结算', 'settle', 0)");
        jdbcTemplate.update("DELETE FROM ejc_assistrmat_settle WHERE id = 25977");
        // The bill starts with push_pool_flag 1, as if it had already reached the pool.
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_settle (id, tenant_id, bill_code, bill_state, contract_id, settle_type, push_pool_flag, bill_push_flag, dr)"
                + " VALUES (25977, 1, 'ZRJS-3', 1, 25978, 0, 1, 0, 0)");

        // The abstain hook is posted with state=0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=BT25971&billId=25977&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        // push_pool_flag drops from 1 to 0 after the abstain.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT push_pool_flag FROM ejc_assistrmat_settle WHERE id = 25977", Integer.class));
    }
}
