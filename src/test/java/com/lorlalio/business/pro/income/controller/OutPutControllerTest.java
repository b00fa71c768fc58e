/*
 * Tests the /outPut endpoints of ejc-proincome-web after emptying the output and contract register
 * tables. One test checks that saveOrUpdate requires the civil, mechatronic and other amounts to
 * add up to the contract sum and gives the bill a code from its rule. The other checks the
 * defaults selectByProjectId builds from earlier bills and contracts.
 */
package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OutPutControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_out_put");
        jdbcTemplate.update("DELETE FROM ejc_income_contract_register");
    }

    @Test
    void saveOrUpdateStoresABillWhoseSplitMakesTheContractSumAndRefusesAnother() throws Exception {
        // The OUTPUT_APPROVAL rule with prefix CZSP is what makes the stored bill_code start with
        // CZSP.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (114392, 1, 'OUTPUT_APPROVAL', 'CZSP', 4, 0)");
        // 60 + 30 + 10 = 100 matches contractSumMny, so the save succeeds and returns a code.
        mvc(SERVICE).perform(post(SERVICE, "/outPut/saveOrUpdate").content("{\"projectId\":\"114500\",\"orgId\":\"1\","
                + "\"contractSumMny\":100,\"civilMny\":60,\"mechatronicMny\":30,\"otherMny\":10}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // 60 + 30 + 5 = 95 does not reach 100, so the save is refused.
        mvc(SERVICE).perform(post(SERVICE, "/outPut/saveOrUpdate").content("{\"projectId\":\"114500\",\"orgId\":\"1\","
                + "\"contractSumMny\":100,\"civilMny\":60,\"mechatronicMny\":30,\"otherMny\":5}"))
                .andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/outPut/saveOrUpdate").content("{\"projectId\":\"114500\",\"orgId\":\"1\","
                + "\"contractSumMny\":100,\"civilMny\":60,\"mechatronicMny\":40}"))
                .andExpect(jsonPath("$.msg").value("土建合同金额,机电合同金额,其他合同金额之和必须等于合同总金额！"));
        // queryForObject needs exactly one row, so only the first save may have stored a bill for
        // the project.
        String billCode = jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_income_out_put WHERE project_id = 114500", String.class);
        assertEquals(true, billCode.startsWith("CZSP"));
    }

    @Test
    void selectByProjectIdStartsAfterTheLastBillWithTheSumOfTheEffectiveContracts() throws Exception {
        // Only the live contracts with bill_state 1 and 3 are added: 1000 + 500 = 1500. The
        // bill_state 0 row (70) and the deleted row (9) are left out.
        jdbcTemplate.update("INSERT INTO ejc_income_contract_register (id, tenant_id, project_id, bill_state, contract_tax_mny, dr) VALUES"
                + " (114311, 1, 114500, 1, 1000, 0), (114312, 1, 114500, 3, 500, 0), (114313, 1, 114500, 0, 70, 0), (114314, 1, 114500, 3, 9, 1)");
        // The suggested currentEndTime is the day after the later current_end_time of the two
        // bills.
        jdbcTemplate.update("INSERT INTO ejc_income_out_put (id, tenant_id, project_id, bill_state, org_id, current_end_time, dr) VALUES"
                + " (114321, 1, 114500, 1, 1, '2026-02-28 12:00:00', 0), (114322, 1, 114500, 3, 1, '2026-03-31 12:00:00', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/outPut/selectByProjectId?id=114500"))
                .andExpect(jsonPath("$.data.contractSumMny").value(1500.0)).andExpect(jsonPath("$.data.currentEndTime").value("2026-04-01"));
        // Once the project has a bill with bill_state 0, the same call answers code 1.
        jdbcTemplate.update("INSERT INTO ejc_income_out_put (id, tenant_id, project_id, bill_state, org_id, dr) VALUES (114323, 1, 114500, 0, 1, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/outPut/selectByProjectId?id=114500")).andExpect(jsonPath("$.code").value(1));
    }
}
