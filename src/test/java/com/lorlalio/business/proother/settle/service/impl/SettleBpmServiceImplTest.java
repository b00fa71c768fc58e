/*
 * Runs the settlement's approval and take-back callbacks over HTTP against a seeded database, then
 * reads the settlement and settle-pool rows back. The seed leaves one approved settlement, 813733,
 * for contract 813732, with no contract or pool rows. One test adds the contract and its
 * contract-pool entry so that approval can push to the settle pool. Another adds a newer
 * settlement to block the take-back.
 */
package com.lorlalio.business.proother.settle.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An approved process settlement takes effect; only the contract's newest settlement may be taken
 * back.
 */
class SettleBpmServiceImplTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-proother-web";
    /**
     * The same code seeds the bill type and is sent as billTypeCode in each callback, so the two
     * must stay equal.
     */
    static final String BILL_TYPE = "BT220317000000004";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (813731, 1, '" + BILL_TYPE + "', 'settle', 0)");
        // Clears references recorded under this bill type, so none from an earlier run carries
        // over.
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE bill_code = '" + BILL_TYPE + "'");
        jdbcTemplate.update("DELETE FROM ejc_proother_settle WHERE contract_id = 813732");
        // Contract and pool rows are created only by the pooled test, so removing them here leaves
        // the other tests without a contract.
        jdbcTemplate.update("DELETE FROM ejc_proother_contract WHERE id = 813732");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 813732");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 813733");
        // mny 100 and tax_mny 113 reappear as cur_mny and cur_tax_mny in the pooled test.
        jdbcTemplate.update("INSERT INTO ejc_proother_settle (id, tenant_id, bill_code, bill_state, contract_id, settle_type, mny, tax_mny, create_time, dr)"
                + " VALUES (813733, 1, 'JS-1', 3, 813732, 0, 100, 113, '2024-01-01 00:00:00', 0)");
    }

    @Test
    void anApprovedProcessSettlementTakesEffect() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=" + BILL_TYPE + "&billId=813733&state=3"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("过程结算终审回调成功！"));
        // queryForMap needs exactly one row, which the fixed id gives.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_proother_settle WHERE id = 813733");
        assertNotNull(row.get("effective_date"));
        // a settlement without rows is tied to the cost centre as a whole; the settle pool refused it (its contract is missing, so no contract flag)
        assertEquals("1", row.get("relation_flag"));
        assertEquals(0, row.get("push_pool_flag"));
    }

    @Test
    void anApprovedSettlementOfAPooledContractLandsInTheSettlePool() throws Exception {
        // The project and settle date set here are what the pool row must carry as project_id and
        // settle_date.
        jdbcTemplate.update("UPDATE ejc_proother_settle SET project_id = 813735, settle_date = '2024-01-31' WHERE id = 813733");
        // The contract and its pool entry share the code QT-813732, which the settle pool row must
        // repeat as contract_code.
        jdbcTemplate.update("INSERT INTO ejc_proother_contract (id, tenant_id, bill_code, dr) VALUES (813732, 1, 'QT-813732', 0)");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, source_id, contract_code, dr) VALUES (813732, 1, 813732, 'QT-813732', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=" + BILL_TYPE + "&billId=813733&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // CONCAT_WS joins the fields with single spaces, and ROUND(..., 2) fixes two decimals, so
        // 100 reads as 100.00. queryForObject fails unless exactly one live pool row names the
        // settlement as its source.
        assertEquals("JS-1 813732 QT-813732 813735 100.00 113.00 0 2024-01-31", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', bill_code, contract_id,"
                + " contract_code, project_id, ROUND(cur_mny, 2), ROUND(cur_tax_mny, 2), ultimate_flag, DATE(settle_date)) FROM ejc_conbase_settle_pool"
                + " WHERE source_id = 813733 AND dr = 0", String.class));
        // push_pool_flag turns to 1 here, against 0 in the test without a contract.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT push_pool_flag FROM ejc_proother_settle WHERE id = 813733", Integer.class));
    }

    @Test
    void onlyTheNewestSettlementIsTakenBack() throws Exception {
        // JS-2 is on the same contract with a later create_time, so JS-1 is no longer the newest
        // settlement.
        jdbcTemplate.update("INSERT INTO ejc_proother_settle (id, tenant_id, bill_code, bill_state, contract_id, settle_type, create_time, dr)"
                + " VALUES (813734, 1, 'JS-2', 3, 813732, 0, '2024-02-01 00:00:00', 0)");
        // Both code 1 and the refusal message are checked.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=" + BILL_TYPE + "&billId=813733&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("当前单据已有新的结算单，不能弃审/撤回！"));
    }
}
