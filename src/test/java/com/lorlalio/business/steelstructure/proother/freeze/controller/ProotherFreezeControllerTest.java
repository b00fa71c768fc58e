/*
 * Covers the freeze bill of steel other contracts through its REST endpoints and the approval
 * callbacks. Seed registers bill code rule OTH_FRE with prefix 'DJ' and bill type
 * STEEL_PROOTHER_FREEZE, then resets contract 16710 to performance_status '2' with no freeze
 * bills. The first test takes one bill through save, the duplicate refusal, detail, list, status
 * lookup and delete. The second seeds two bills with different create_time, approves the older one
 * and tries to take it back.
 */
package com.lorlalio.business.steelstructure.proother.freeze.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Freeze bills of the steel company's other contracts: one pending bill a contract and status,
 * the contract's performance status, and an approval that freezes the contract, which only the
 * newest bill may take back.
 */
class ProotherFreezeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        // Prefix 'DJ' with seq_length 4 drives the billCode that the save returns; only the prefix
        // is asserted.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (16701, 1, 'OTH_FRE', 'DJ', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (16702, 1, 'STEEL_PROOTHER_FREEZE', 'prootherFreeze', 0)");
        jdbcTemplate.update("DELETE FROM ejc_proother_contract WHERE id = 16710");
        // Freeze bills are removed by contract_id, so bills that the save endpoint created under
        // generated ids are cleared too.
        jdbcTemplate.update("DELETE FROM ejc_proother_freeze WHERE contract_id = 16710");
        jdbcTemplate.update("INSERT INTO ejc_proother_contract (id, tenant_id, performance_status, dr) VALUES (16710, 1, '2', 0)");
    }

    @Test
    void savesOnePendingFreezeBillAContract() throws Exception {
        String body = "{\"contractId\":16710,\"performanceStatus\":4}";
        // The new id is read from $.data.id as a string so it can be spliced into later URLs and
        // compared with the list output.
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/prootherfreeze/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value(startsWith("DJ")))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        // The same body a second time is refused, because the first bill for this contract is
        // still pending.
        mvc(SERVICE).perform(post(SERVICE, "/prootherfreeze/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.msg").value("当前合同下有未生效的冻结/解冻 单不能再次发起冻结/解冻请求"));
        // contractId is compared with the string "16710", so the detail response carries the id as
        // a string.
        mvc(SERVICE).perform(get(SERVICE, "/prootherfreeze/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.contractId").value("16710"));
        // The list call sets no filter, so the new bill must come first in the page for records[0]
        // to match.
        mvc(SERVICE).perform(post(SERVICE, "/prootherfreeze/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].id").value(id));
        mvc(SERVICE).perform(get(SERVICE, "/prootherfreeze/getContractPerformanceStatus?contractId=16710"))
                .andExpect(jsonPath("$.data").value("2"));
        // No contract row exists for 16799, so the status lookup answers code 1.
        mvc(SERVICE).perform(get(SERVICE, "/prootherfreeze/getContractPerformanceStatus?contractId=16799"))
                .andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/prootherfreeze/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // After the delete, no row with dr = 0 may remain for the contract.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_proother_freeze WHERE contract_id = 16710 AND dr = 0", Integer.class));
    }

    @Test
    void anApprovedFreezeBillFreezesItsContractAndOnlyTheNewestIsTakenBack() throws Exception {
        // Bill 16711 carries performance_status 5 and is the older one; bill 16712 carries 2 and
        // is newer by create_time.
        jdbcTemplate.update("INSERT INTO ejc_proother_freeze (id, tenant_id, bill_code, contract_id, performance_status, create_time, dr) VALUES"
                + " (16711, 1, 'DJ-1', 16710, 5, '2024-01-01 00:00:00', 0), (16712, 1, 'DJ-2', 16710, 2, '2024-02-01 00:00:00', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROOTHER_FREEZE&billId=16711&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // After 16711 is approved the contract holds '4', not the bill's 5, so the hook does not
        // copy the bill's value onto the contract.
        assertEquals("4", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_proother_contract WHERE id = 16710", String.class));
        // Taking back 16711 is refused with code 1, because 16712 is a newer bill for the same
        // contract.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=STEEL_PROOTHER_FREEZE&billId=16711&state=3"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
