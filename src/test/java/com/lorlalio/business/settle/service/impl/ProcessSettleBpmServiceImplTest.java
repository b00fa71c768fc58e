/*
 * Approves a process settlement through the approval hook and checks what the settle pool
 * receives, then withdraws it and checks the stored push flag. The test first clears and
 * re-inserts, by fixed ids, a subcontract, its contract-pool row, and a settlement of amount 100,
 * tax amount 109 and tax 9.
 */
package com.lorlalio.business.settle.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * An approved process settlement of a subcontract lands in the settle pool with its code, contract,
 * amounts and final flag.
 */
class ProcessSettleBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @Test
    void anApprovedProcessSettlementLandsInTheSettlePool() throws Exception {
        // INSERT IGNORE keeps any existing row. It registers bill type BT-78500, the code the hook
        // URLs pass, under the service name processSettle.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (78500, 1, 'BT-78500', 'processSettle', 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 78501");
        jdbcTemplate.update("DELETE FROM ejc_prosub_settle WHERE id = 78502");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 78501");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 78502");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, bill_code, contract_name, contract_type, project_id, org_id, bill_state,"
                + " performance_status, contract_mny, contract_tax_mny, dr) VALUES (78501, 1, 'FB-78501', '劳务分包', 0, 78503, 1, 1, '2', 900, 1000, 0)");
        // The contract-pool row points back at the contract through source_id 78501.
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, source_id, contract_code, contract_name, dr)"
                + " VALUES (78501, 1, 78501, 'FB-78501', '劳务分包', 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_settle (id, tenant_id, bill_code, contract_id, contract_type, settle_type, bill_state, project_id, org_id,"
                + " settle_date, mny, tax_mny, tax, dr) VALUES (78502, 1, 'JS-78502', 78501, 0, 0, 1, 78503, 1, '2024-05-01', 100, 109, 9, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT-78500&billId=78502&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // CONCAT_WS joins the pool row's fields into one string, and ROUND(..., 2) fixes the
        // amounts as 100.00 and 109.00. The settle_type 0 settlement lands with ultimate_flag 0
        // and source type labor_month.
        assertEquals("JS-78502 78501 78503 100.00 109.00 0 labor_month", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', bill_code, contract_id, project_id,"
                + " ROUND(cur_mny, 2), ROUND(cur_tax_mny, 2), ultimate_flag, source_type) FROM ejc_conbase_settle_pool WHERE source_id = 78502 AND dr = 0", String.class));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT push_pool_flag FROM ejc_prosub_settle WHERE id = 78502", String.class));

        // withdrawn, it leaves the pool for good: the flag is stored, not only set
        jdbcTemplate.update("UPDATE ejc_prosub_settle SET signature_status = 1 WHERE id = 78502");
        // The withdrawal hook runs after signature_status 1 has been set on the settlement, and
        // returns code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=BT-78500&billId=78502&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("0", jdbcTemplate.queryForObject("SELECT push_pool_flag FROM ejc_prosub_settle WHERE id = 78502", String.class));
    }
}
