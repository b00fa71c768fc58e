/*
 * Posts bill-state callbacks for the rent-out settlement and the proxy contract and checks,
 * through SQL, the contract, rent bills and proxy rows they change or protect. seed registers both
 * hook codes, empties the five tables involved and links settlement 127311 to rent bill 127331
 * alone, leaving 127332 unlinked as a control. The first test approves then withdraws, each step
 * read back before the next; the other two only check which callbacks are refused, and they check
 * it from the response code and message.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The bill-state hooks of equipment rented out: the settlement's approval ends its contract and
 * settles the rent bills it takes, its withdrawal undoes both; a proxy contract that a later bill
 * refers to is not withdrawn.
 */
class OutRentBillHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorpout-web";

    @BeforeEach
    void seed() {
        // Each row maps a billTypeCode used in the requests to the service that handles that bill.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (127301, 1, 'OUT_RENT_SETTLE_HOOK', '租出结算', 'outRentSettlement', 0),"
                + " (127302, 1, 'OUT_PROXY_CONTRACT_HOOK', '代理租赁合同', 'proxyContract', 0)");
        // Empties all five tables so that seeded ids cannot collide with rows from an earlier run.
        for (String table : new String[]{"ejc_outequipmentcorp_rent_contract", "ejc_outequipmentcorp_rent_settlement",
                "ejc_outequipmentcorp_rent_settlement_rental", "ejc_proequipmentcorp_rent_rental", "ejc_outequipmentcorp_proxy_contract"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // The contract name appears in the refusal message of the frozen-contract test.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_contract (id, tenant_id, contract_name, contract_performance_state, dr)"
                + " VALUES (127310, 1, '塔吊租出', '2', 0)");
        // Settlement 127311 has settlement_type 1, rent_harbor_type 2, sign_status 0 and
        // bill_state 1; its create_time is compared with a later settlement's.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_settlement (id, tenant_id, contract_id, settlement_type, rent_harbor_type, sign_status,"
                + " bill_state, dr, create_time) VALUES (127311, 1, 127310, 1, 2, 0, 1, 0, '2026-04-01')");
        // The only link row: it ties the settlement to rent bill 127331.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_settlement_rental (id, tenant_id, settlement_id, source_id, dr)"
                + " VALUES (127321, 1, 127311, 127331, 0)");
        // Both bills start unsettled with settlement_state 1; 127332 is not linked, so it must
        // stay unchanged.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_rental (id, tenant_id, contract_id, bill_state, settlement_state, dr)"
                + " VALUES (127331, 1, 127310, 1, 1, 0), (127332, 1, 127310, 1, 1, 0)");
    }

    @Test
    void anApprovedFinalSettlementEndsItsContractAndSettlesItsRentBillsUntilWithdrawn() throws Exception {
        // Approval sets the contract's performance state to '3' and only the linked bill's
        // settlement_state to 2.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=OUT_RENT_SETTLE_HOOK&billId=127311&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("3", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_outequipmentcorp_rent_contract WHERE id = 127310", String.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT settlement_state FROM ejc_proequipmentcorp_rent_rental WHERE id = 127331", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT settlement_state FROM ejc_proequipmentcorp_rent_rental WHERE id = 127332", Integer.class));

        // state=0 on the after-withdrawal hook; the contract returns to '2' and the linked bill to
        // 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=OUT_RENT_SETTLE_HOOK&billId=127311&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_outequipmentcorp_rent_contract WHERE id = 127310", String.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT settlement_state FROM ejc_proequipmentcorp_rent_rental WHERE id = 127331", Integer.class));
    }

    @Test
    void aSettlementOfAFrozenContractIsNotSubmittedAndOnlyTheLatestIsWithdrawn() throws Exception {
        // Performance state '5' is the state the refusal message below calls frozen.
        jdbcTemplate.update("UPDATE ejc_outequipmentcorp_rent_contract SET contract_performance_state = '5' WHERE id = 127310");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=OUT_RENT_SETTLE_HOOK&billId=127311&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("合同{塔吊租出},状态为：已冻结不可进行此操作！"));
        // A second settlement with a later create_time makes 127311 no longer the newest for the
        // contract.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_settlement (id, tenant_id, contract_id, settlement_type, sign_status, bill_state, dr, create_time)"
                + " VALUES (127312, 1, 127310, 0, 0, 0, 0, '2026-05-01')");
        // Withdrawal is refused because 127311 is not the newest settlement.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=OUT_RENT_SETTLE_HOOK&billId=127311&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("只能撤回最新的结算单！"));
    }

    @Test
    void aProxyContractReferredToByALaterBillIsNotWithdrawn() throws Exception {
        // The only difference between the two proxy contracts is sign_status: 2 for 127341, which
        // is refused as referred to downstream, and 0 for 127342, which is allowed.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_proxy_contract (id, tenant_id, sign_status, dr) VALUES (127341, 1, 2, 0), (127342, 1, 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=OUT_PROXY_CONTRACT_HOOK&billId=127341&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("被下游引用，无法撤回！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=OUT_PROXY_CONTRACT_HOOK&billId=127342&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
