/*
 * Checks that approving a final turnover material settlement through the bill-state approval hook
 * writes an expense row into the shared settle pool and advances its contract's performance
 * status. The test removes any leftover rows with its fixed ids and seeds a contract, its contract
 * pool entry and a settlement of 200 net and 226 with tax. It then posts the hook and reads the
 * settle pool row and the contract back with jdbcTemplate.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * An approved turnover material settlement lands in the settle pool as an expense settlement with
 * its contract, and a final one ends its contract.
 */
class SettleBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Service prefix that both mvc() and post() take, so requests reach the turnover material
     * service.
     */
    private static final String SERVICE = "ejc-prormat-web";

    @Test
    void anApprovedFinalSettlementLandsInTheSettlePool() throws Exception {
        // INSERT IGNORE lets a rerun pass when this bill type row already exists, and the hook
        // request below names the same bill code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (78510, 1, 'BT210615000000003', 'settle', 0)");
        // Deleting the fixed ids first keeps the plain INSERTs below from failing on rows left by
        // an earlier run.
        jdbcTemplate.update("DELETE FROM ejc_prormat_contract WHERE id = 78511");
        jdbcTemplate.update("DELETE FROM ejc_prormat_settle WHERE id = 78512");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 78511");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 78512");
        // Performance status starts at '2' so the change to '5' at the end can only come from the
        // approval.
        jdbcTemplate.update("INSERT INTO ejc_prormat_contract (id, tenant_id, bill_code, contract_name, performance_status, bill_state, dr)"
                + " VALUES (78511, 1, 'ZL-78511', '周转材租赁', '2', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, source_id, contract_code, contract_name, dr)"
                + " VALUES (78511, 1, 78511, 'ZL-78511', '周转材租赁', 0)");
        // settle_type '1' makes this a final settlement, and its 200 and 226 are the amounts
        // expected in the pool.
        jdbcTemplate.update("INSERT INTO ejc_prormat_settle (id, tenant_id, bill_code, contract_id, project_id, org_id, settle_type, bill_state,"
                + " settle_date, settle_mny, settle_tax_mny, dr) VALUES (78512, 1, 'JS-78512', 78511, 78513, 1, '1', 1, '2024-05-01', 200, 226, 0)");

        // state=1 is passed through to the approval hook, and a response code of 0 means it
        // succeeded.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT210615000000003&billId=78512&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // CONCAT_WS joins the fields with single spaces, and ROUND(..., 2) fixes the scale so 200
        // prints as 200.00. queryForObject throws unless exactly one live row matches, so a
        // missing or duplicated pool row fails here.
        assertEquals("JS-78512 78511 200.00 226.00 1 0 1", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', bill_code, contract_id, ROUND(cur_mny, 2),"
                + " ROUND(cur_tax_mny, 2), ultimate_flag, settle_property, contract_flag) FROM ejc_conbase_settle_pool WHERE source_id = 78512 AND dr = 0", String.class));
        // '5' replaces the seeded '2', which shows that the final settlement ended its contract.
        assertEquals("5", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_prormat_contract WHERE id = 78511", String.class));
    }
}
