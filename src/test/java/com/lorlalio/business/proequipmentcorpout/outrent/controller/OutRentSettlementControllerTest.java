/*
 * Exercises the rent-out settlement endpoints: saving and deleting a settlement, pushing one to
 * the settle pool, a contract's settled amounts and the list of rent bills still to settle. The
 * seed empties the settlement, contract, temporary-use and rental tables. It then stores one
 * contract in performance state '2' with a tax amount of 1200, two temporary-use lines under
 * source 127220 and three rental bills of that contract. Each test builds its own settlements on
 * this state, so no result depends on rows left by other tests.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rent-out settlement: a final settlement with its detail rows ends the contract and settles
 * the temporary-use records it takes; removing it undoes both.
 */
class OutRentSettlementControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorpout-web";

    @BeforeEach
    void seed() {
        // The saved bill code is expected to start with this rule's prefix.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (127201, 1, 'OUT_RENT_SETTLEMENT', 'JS', 4, 0)");
        // Emptying whole tables limits every count below to rows this class writes.
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_contract");
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_settlement");
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_settlement_day");
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_settlement_fragmentary");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_temporary_use_record_sub");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_rental");
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_contract (id, tenant_id, code, contract_performance_state, contract_tax_mny, dr)"
                + " VALUES (127210, 1, 'WZ-2', '2', 1200, 0)");
        // Both lines share pid 127220, the sourceId that the saved settlement's fragmentary row
        // refers to.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_temporary_use_record_sub (id, tenant_id, pid, settle_flag, dr)"
                + " VALUES (127221, 1, 127220, 0, 0), (127222, 1, 127220, 0, 0)");
        // 127232 is dated after the settle date used by queryRental, and 127233 has
        // settlement_state 2 where the others have 1.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_rental (id, tenant_id, contract_id, rental_date, bill_state, settlement_state, dr) VALUES"
                + " (127231, 1, 127210, '2026-03-01', 1, 1, 0), (127232, 1, 127210, '2026-05-01', 3, 1, 0), (127233, 1, 127210, '2026-03-02', 3, 2, 0)");
    }

    @Test
    void finalSettlementEndsTheContractAndIsUndoneByItsRemoval() throws Exception {
        // settlementType 1 makes this a final settlement; it carries one day row and one
        // fragmentary row pointing at source 127220.
        mvc(SERVICE).perform(post(SERVICE, "/outRentSettlement/saveOrUpdate").content("{\"contractId\":127210,\"settlementType\":1,\"billState\":0,"
                + "\"settlementDate\":\"2026-04-01\",\"settlementMny\":100,\"settlementTaxMny\":113,"
                + "\"rentSettlementDayList\":[{\"subjectId\":1,\"wbsId\":2,\"dayMny\":100,\"dayTaxMny\":113}],"
                + "\"rentSettlementFragmentaryList\":[{\"sourceId\":127220,\"fragmentaryMny\":10}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("JS")));
        // The saved settlement is the contract's only one, so a single-row query finds it.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_outequipmentcorp_rent_settlement WHERE contract_id = 127210", Long.class);
        // A final settlement is expected to move the contract from '2' to '3' and to mark both
        // temporary-use lines under 127220 as settled.
        assertEquals("3", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_outequipmentcorp_rent_contract WHERE id = 127210", String.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_proequipmentcorp_temporary_use_record_sub WHERE settle_flag = 1", Integer.class));
        // sourceId comes back as a JSON string, while dayTaxMny stays a number.
        mvc(SERVICE).perform(get(SERVICE, "/outRentSettlement/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.rentSettlementDayList[0].dayTaxMny").value(113))
                .andExpect(jsonPath("$.data.rentSettlementFragmentaryList[0].sourceId").value("127220"));
        // a second bill waits until the first one is effective
        mvc(SERVICE).perform(post(SERVICE, "/outRentSettlement/saveOrUpdate").content("{\"contractId\":127210,\"settlementType\":0}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该合同下有未生效的结算单！"));

        // Deleting the settlement is expected to undo both effects: the contract is at '2' again
        // and no line is settled.
        mvc(SERVICE).perform(post(SERVICE, "/outRentSettlement/delete").content("[{\"id\":" + id + "}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_outequipmentcorp_rent_contract WHERE id = 127210", String.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_proequipmentcorp_temporary_use_record_sub WHERE settle_flag = 1", Integer.class));
    }

    @Test
    void syncSettlePutsTheSettlementIntoTheSettlePool() throws Exception {
        // The pool rows are removed first so that the insert and the synced row do not clash with
        // an earlier run.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 127210");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 127240");
        // A contract pool row carrying the contract's id, for the synced settlement to sit beside.
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr) VALUES (127210, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_settlement (id, tenant_id, bill_code, contract_id, project_id, settlement_type,"
                + " settlement_date, settlement_mny, settlement_tax_mny, bill_state, dr) VALUES (127240, 1, 'JS-127240', 127210, 127241, 1, '2026-04-01', 100, 113, 1, 0)");
        // syncSettle reads settlement 127240 and is expected to write a settle-pool row under the
        // same id.
        mvc(SERVICE).perform(get(SERVICE, "/outRentSettlement/syncSettle?id=127240")).andExpect(jsonPath("$.code").value(0));
        // CONCAT_WS joins the pool row's fields into one string: bill code, contract, project,
        // both amounts rounded to two decimals, the final flag taken from settlement_type 1, and
        // the settlement day.
        assertEquals("JS-127240/127210/127241/100.00/113.00/1/2026-04-01", jdbcTemplate.queryForObject("SELECT CONCAT_WS('/', bill_code, contract_id, project_id,"
                + " ROUND(cur_mny, 2), ROUND(cur_tax_mny, 2), ultimate_flag, DATE(settle_date)) FROM ejc_conbase_settle_pool WHERE id = 127240 AND dr = 0", String.class));
    }

    @Test
    void effectiveSettlementsGiveTheContractsSettledAmountsAndRate() throws Exception {
        // Three settlements with bill_state 1, 3 and 0; only the amounts of the first two are
        // expected to count.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_settlement (id, tenant_id, contract_id, settlement_type, settlement_date, settlement_mny, settlement_tax_mny, bill_state, dr, create_time) VALUES"
                + " (127241, 1, 127210, 0, '2026-02-01', 200, 226, 1, 0, '2026-02-01'), (127242, 1, 127210, 0, '2026-03-01', 100, 113, 3, 0, '2026-03-01'),"
                + " (127243, 1, 127210, 0, '2026-04-01', 50, 56.5, 0, 0, '2026-04-01')");
        // currentTaxMny is 226 + 113 = 339 from the two counted bills; sTDate is the later of
        // their dates, and settlementNum is 2.
        mvc(SERVICE).perform(get(SERVICE, "/outRentSettlement/getDateMny?contractId=127210"))
                .andExpect(jsonPath("$.data.currentTaxMny").value(339)).andExpect(jsonPath("$.data.sTDate").value("2026-03-01"))
                .andExpect(jsonPath("$.data.settlementNum").value(2));
        // settleRate is the settled tax amount over the contract's tax amount: 339 / 1200 =
        // 0.2825, expected as 28.25.
        mvc(SERVICE).perform(get(SERVICE, "/outRentSettlement/queryDetailRecord?id=127210"))
                .andExpect(jsonPath("$.data.contractSettleMny").value(339)).andExpect(jsonPath("$.data.settleRate").value(28.25))
                .andExpect(jsonPath("$.data.settleList.length()").value(2));
    }

    @Test
    void queryRentalListsTheContractsUnsettledRentBillsUpToTheDate() throws Exception {
        // Of the three rental bills, only 127231 is expected in the list, and its id comes back as
        // a string.
        mvc(SERVICE).perform(get(SERVICE, "/outRentSettlement/queryRental?contractId=127210&settleDate=2026-04-01"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].id").value("127231"));
    }
}
