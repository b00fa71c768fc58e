/*
 * Runs through the subcontract web module, whose settlement endpoints read the finance wage rows
 * seeded here. The test first lists the settlement's sub-tables, then saves a settlement carrying
 * the one offered wage bill, then checks that the wage row now holds the new settlement id.
 * clean() removes the parameter, rule, contract, wage rows, settlement salary rows and settlement
 * by fixed ids after each test, because every insert is plain and the final lookup expects a
 * single settlement.
 */
package com.lorlalio.business.profinance.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * When the subcontract settlements take wages from the finance service (param P-3r5moF0111 "1"), a
 * settlement is offered the contract's effective wage bills of its months no settlement took
 * (ISalaryApi querySalaryList), and saving it marks them taken (writeSalarySettleId).
 */
class SalaryApiTest extends ServiceTestSupport {

    /**
     * Name of the subcontract web module, used both to build the client and to route each request.
     */
    private static final String PROSUB = "ejc-prosub-web";

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE id = 96714000");
        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE id = 96714009");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 96714001");
        jdbcTemplate.update("DELETE FROM ejc_profinance_salary WHERE contract_id = 96714001");
        jdbcTemplate.update("DELETE FROM ejc_prosub_settle_salary WHERE source_id BETWEEN 96714011 AND 96714014");
        jdbcTemplate.update("DELETE FROM ejc_prosub_settle WHERE contract_id = 96714001");
    }

    @Test
    void aSettlementIsOfferedTheUntakenWageBillsOfItsMonthsAndTakesThem() throws Exception {
        // Sets the parameter to '1' for tenant 1, so the settlement endpoints take their wage rows
        // from the finance tables.
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (96714000, 1, 'P-3r5moF0111', '1', 0)");
        // Gives PROCESS_SETTLE a bill-code rule so the settlement save can issue a code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (96714009, 1, 'PROCESS_SETTLE', 'GCJS', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, contract_name, contract_tax_mny, org_id, dr)"
                + " VALUES (96714001, 1, '劳务分包合同', 1000, 1, 0)");
        // Four wage bills of the contract. GZ-1 is effective, in the settle month and untaken.
        // GZ-2 is effective but in the following month. GZ-3 is in state 0. GZ-4 is from the month
        // before and already taken by settle_id 1. Only GZ-1 passes every filter.
        jdbcTemplate.update("INSERT INTO ejc_profinance_salary (id, tenant_id, bill_code, bill_state, contract_id, belong_month, total_salary_mny, settle_id, dr) VALUES"
                + " (96714011, 1, 'GZ-1', 1, 96714001, '2024-03', 300, NULL, 0), (96714012, 1, 'GZ-2', 1, 96714001, '2024-04', 400, NULL, 0),"
                + " (96714013, 1, 'GZ-3', 0, 96714001, '2024-03', 500, NULL, 0), (96714014, 1, 'GZ-4', 1, 96714001, '2024-02', 600, 1, 0)");
        // settleDate falls in GZ-1's month, so the list offers that single bill with its 300.
        mvc(PROSUB).perform(post(PROSUB, "/settle/querySubTableList").content("{\"settleType\":0,\"contractId\":\"96714001\",\"settleDate\":\"2024-03-31 00:00:00\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.settleSalaryList.length()").value(1))
                .andExpect(jsonPath("$.data.settleSalaryList[0].sourceBillCode").value("GZ-1"))
                .andExpect(jsonPath("$.data.settleSalaryList[0].salaryMny").value(300));

        // Saves a settlement whose only salary row is GZ-1, marked rowState add.
        mvc(PROSUB).perform(post(PROSUB, "/processSettle/saveOrUpdate").content("{\"contractId\":\"96714001\",\"contractType\":0,\"settleType\":0,"
                        + "\"orgId\":\"1\",\"contractTaxMny\":1000,\"taxMny\":300,\"mny\":300,\"settleDate\":\"2024-03-31 00:00:00\",\"billState\":0,"
                        + "\"settleDetailList\":[],\"settleSalaryList\":[{\"sourceId\":\"96714011\",\"sourceBillCode\":\"GZ-1\",\"salaryMny\":300,\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
        // queryForObject needs exactly one settlement for the contract, which holds because
        // clean() deletes it after each run.
        Long settleId = jdbcTemplate.queryForObject("SELECT id FROM ejc_prosub_settle WHERE contract_id = 96714001", Long.class);
        assertEquals(settleId, jdbcTemplate.queryForObject("SELECT settle_id FROM ejc_profinance_salary WHERE id = 96714011", Long.class));
    }
}
