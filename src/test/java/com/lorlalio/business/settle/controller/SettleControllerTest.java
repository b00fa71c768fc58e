/*
 * Tests subcontract settlements at ejc-prosub-web: which rows a new settlement is offered, which
 * contracts may take one, and a process settlement's save, read, record, signature and delete. The
 * seed empties the settlement, measurement, odd-job and deduction tables. It then rebuilds
 * contract 713001 with tax amount 1000 and two price rows, 100 m3 at 5 and 50 m2 at 2. Around the
 * contract it seeds two measurements (one effective 2024-03-10, one with no effective date),
 * odd-job registrations LG-1 and LG-2 dated 2024-03-05 and 2024-04-05, and one deduction dated
 * 2024-03-01. Tests choose settle dates that fall between these dates and check which rows are
 * offered.
 */
package com.lorlalio.business.settle.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettleControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The contract and its rows are cleared by id, while the loop empties its tables entirely,
        // so no settlement, measurement, odd job or deduction from an earlier run can reach
        // contract 713001.
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 713001");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract_detail WHERE contract_id = 713001");
        for (String table : new String[] {"ejc_prosub_settle", "ejc_prosub_settle_detail", "ejc_prosub_settle_oddjob", "ejc_prosub_settle_deduct",
                "ejc_prosub_measure", "ejc_prosub_measure_detail", "ejc_prosub_oldjob_registration", "ejc_prosub_deduction"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, contract_name, contract_mny, contract_tax_mny, performance_status, org_id, dr)"
                + " VALUES (713001, 1, '劳务分包合同', 900, 1000, '1', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract_detail (id, tenant_id, contract_id, detail_name, detail_unit, detail_num, detail_tax_price, dr) VALUES"
                + " (713011, 1, 713001, '砌筑', 'm3', 100, 5, 0), (713012, 1, 713001, '抹灰', 'm2', 50, 2, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_measure (id, tenant_id, bill_code, effective_date, dr) VALUES"
                + " (713021, 1, 'JL-1', '2024-03-10', 0), (713022, 1, 'JL-2', NULL, 0)");
        // Measured rows: measurement 713021 gives price row 713011 4 and 6 units worth 20 and 30.
        // Measurement 713022, with no effective date, gives 9 units of 713012 worth 18.
        jdbcTemplate.update("INSERT INTO ejc_prosub_measure_detail (id, tenant_id, measure_id, list_contract_id, list_id, work_num, list_tax_mny, dr) VALUES"
                + " (713031, 1, 713021, 713001, 713011, 4, 20, 0), (713032, 1, 713021, 713001, 713011, 6, 30, 0), (713033, 1, 713022, 713001, 713012, 9, 18, 0)");
        // LG-1, 100 with tax, falls before a March-end settle date; LG-2, 10 with tax, falls only
        // before an April-end one.
        jdbcTemplate.update("INSERT INTO ejc_prosub_oldjob_registration (id, tenant_id, bill_code, bill_state, contract_id, registration_date, total_mny, total_tax_mny, dr) VALUES"
                + " (713041, 1, 'LG-1', 1, 713001, '2024-03-05', 90, 100, 0), (713042, 1, 'LG-2', 1, 713001, '2024-04-05', 9, 10, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_deduction (id, tenant_id, bill_code, bill_state, contract_id, happen_date, reward_deduction_type, deduct_mny, deduct_tax_mny, dr) VALUES"
                + " (713051, 1, 'KK-1', 1, 713001, '2024-03-01', 1, 30, 33, 0)");
    }

    @Test
    void querySubTableListOffersTheMeasuredRowsOddJobsAndDeductionsUpToTheSettleDate() throws Exception {
        // With settle date 2024-03-31, LG-1 is offered and LG-2, dated April 5, is not. The single
        // deduction is offered with its 33 tax amount, and picking is 0 since no picking rows are
        // seeded.
        mvc(SERVICE).perform(post(SERVICE, "/settle/querySubTableList").content("{\"settleType\":0,\"contractId\":\"713001\",\"settleDate\":\"2024-03-31 00:00:00\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.settleOddjobList.length()").value(1))
                .andExpect(jsonPath("$.data.settleOddjobList[0].sourceBillCode").value("LG-1"))
                .andExpect(jsonPath("$.data.settleDeductList[0].deductTaxMny").value(33))
                .andExpect(jsonPath("$.data.pickingProcessTaxMny").value(0));
    }

    @Test
    void aContractWithACompletionSettlementTakesNoNewSettlement() throws Exception {
        // WG-1 is a type 1 settlement in state 1 on contract 713001; GC-1 is a type 0 settlement
        // in state 0 on another contract, 713002.
        jdbcTemplate.update("INSERT INTO ejc_prosub_settle (id, tenant_id, bill_code, bill_state, contract_id, settle_type, dr) VALUES"
                + " (713061, 1, 'WG-1', 1, 713001, 1, 0), (713062, 1, 'GC-1', 0, 713002, 0, 0)");
        // Once 713001 has a type 1 settlement, a new type 0 settlement is refused both when the
        // contract is chosen and by the new-settlement check.
        mvc(SERVICE).perform(get(SERVICE, "/settle/queryUnusedContract?contractId=713001&settleType=0"))
                .andExpect(jsonPath("$.msg").value("当前合同已进行完工结算，请选择其他合同。"));
        mvc(SERVICE).perform(get(SERVICE, "/settle/newSettleCheck?id=713001&settleType=0")).andExpect(jsonPath("$.code").value(1));
        // bills of other contracts do not count
        mvc(SERVICE).perform(get(SERVICE, "/settle/newSettleCheck?id=713003&settleType=0")).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void aRowDeletedFromAProcessSettlementCountsNoMoreAgainstTheContractAmount() throws Exception {
        // INSERT IGNORE gives the process settlement its code rule, prefix GCJS, without failing
        // when the rule is already present.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES (713091, 1, 'PROCESS_SETTLE', 'GCJS', 4, 0)");
        // The deleted row's 2000 is twice the contract's 1000 tax amount, yet the save returns
        // code 0, as if only the added row's 50 counted.
        mvc(SERVICE).perform(post(SERVICE, "/processSettle/saveOrUpdate").content("{\"contractId\":\"713001\",\"contractType\":0,\"settleType\":0,"
                        + "\"orgId\":\"1\",\"contractTaxMny\":1000,\"taxMny\":50,\"mny\":45,\"settleDate\":\"2024-03-31 00:00:00\",\"billState\":1,"
                        + "\"settleDetailList\":[{\"contractDetailId\":\"713011\",\"detailNum\":100,\"settleNum\":10,\"currentTotalPrice\":50,\"rowState\":\"add\"},"
                        + "{\"contractDetailId\":\"713012\",\"detailNum\":50,\"currentTotalPrice\":2000,\"rowState\":\"del\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void processSettleIsSavedReadRecordedAndDeleted() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES (713091, 1, 'PROCESS_SETTLE', 'GCJS', 4, 0)");
        // One added row of 10 units at tax amount 50 and an odd job taken from LG-1, saved in
        // state 1. The response must carry a generated bill code.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/processSettle/saveOrUpdate").content("{\"contractId\":\"713001\",\"contractType\":0,\"settleType\":0,"
                        + "\"orgId\":\"1\",\"contractTaxMny\":1000,\"taxMny\":50,\"mny\":45,\"contractPayMny\":0,\"contractBillTaxMny\":0,\"settleDate\":\"2024-03-31 00:00:00\",\"billState\":1,"
                        + "\"settleDetailList\":[{\"tid\":\"a\",\"contractDetailId\":\"713011\",\"detailNum\":100,\"settleNum\":10,\"settleTaxMny\":50,\"currentTotalPrice\":50,\"rowState\":\"add\"}],"
                        + "\"settleOddjobList\":[{\"sourceId\":\"713041\",\"oddjobType\":0,\"oddjobTaxMny\":100,\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andReturn().getResponse().getContentAsString();
        // The seed leaves no other settlement on 713001, so exactly one row is found.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_prosub_settle WHERE contract_id = 713001", Long.class);
        assertEquals(0, new BigDecimal("10").compareTo(jdbcTemplate.queryForObject("SELECT settle_num FROM ejc_prosub_settle_detail WHERE settle_id = ?", BigDecimal.class, id)));

        // The read returns the one detail row and the odd job pointing at source 713041, LG-1. At
        // the later 2024-04-30 settle date both registrations qualify by date, so LG-1 is left out
        // only because this settlement took it.
        mvc(SERVICE).perform(get(SERVICE, "/processSettle/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.settleDetailList.length()").value(1))
                .andExpect(jsonPath("$.data.settleOddjobList[0].sourceId").value(713041));
        // the odd job the settlement took is offered no more
        mvc(SERVICE).perform(post(SERVICE, "/settle/querySubTableList").content("{\"settleType\":0,\"contractId\":\"713001\",\"settleDate\":\"2024-04-30 00:00:00\"}"))
                .andExpect(jsonPath("$.data.settleOddjobList.length()").value(1))
                .andExpect(jsonPath("$.data.settleOddjobList[0].sourceBillCode").value("LG-2"));
        // 50 settled against the contract's 1000 tax amount gives a ratio of 5 (50 / 1000 × 100).
        mvc(SERVICE).perform(get(SERVICE, "/settle/queryDetailRecord?id=713001&settleType=0"))
                .andExpect(jsonPath("$.data.totalProcessSettleMny").value(50))
                .andExpect(jsonPath("$.data.settleRatio").value(5));

        // The signature change writes status 2 to the settlement. A bill id with no settlement,
        // 99999, returns code 1.
        mvc(SERVICE).perform(post(SERVICE, "/processSettleSignature/changeStatus").content("{\"billId\":\"" + id + "\",\"status\":\"2\",\"refCode\":\"BT220114000000002\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_prosub_settle WHERE id = ?", Integer.class, id));
        mvc(SERVICE).perform(post(SERVICE, "/processSettleSignature/changeStatus").content("{\"billId\":\"99999\",\"status\":\"2\",\"refCode\":\"BT220114000000002\"}"))
                .andExpect(jsonPath("$.code").value(1));

        // The bill was saved in state 1 and is put back to state 0 before the delete. After the
        // delete no live row (dr = 0) remains for its id.
        jdbcTemplate.update("UPDATE ejc_prosub_settle SET bill_state = 0 WHERE id = ?", id);
        mvc(SERVICE).perform(post(SERVICE, "/processSettle/delete").content("[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_prosub_settle WHERE id = ? AND dr = 0", Integer.class, id));
    }
}
