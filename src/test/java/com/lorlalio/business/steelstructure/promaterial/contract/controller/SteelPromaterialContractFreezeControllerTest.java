/*
 * Exercises freeze bills of material contracts. The save, detail, list, export and delete
 * endpoints are called in one sequence, and the first save's returned id is threaded through the
 * later calls. A second save on the same contract must be refused while the first bill is pending.
 * A separate test drives the approval hook and then expects withdrawal of that approved bill to
 * fail. The seeded contract is recreated before each test, so both tests start from
 * performance_status '2'.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Freeze bills of the steel material contracts: one pending bill a contract, and an approval that
 * freezes the contract.
 */
class SteelPromaterialContractFreezeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE because the organisation row 1 is shared with other test classes and may
        // already exist.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Bill code rule CONTRACT_CONCRETE_FREEZE with prefix HNTDJ. The saved bill's code is
        // asserted to start with that prefix.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (160501, 1, 'CONTRACT_CONCRETE_FREEZE', 'HNTDJ', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (160502, 1, 'STEEL_PROMATERIAL_FREEZE', 'promaterialContractFreeze', 0)");
        // Removes the contract and any freeze bills left from a previous run before reseeding
        // contract 160510.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract WHERE id = 160510");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract_freeze WHERE contract_id = 160510");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract (id, tenant_id, contract_type, performance_status, dr)"
                + " VALUES (160510, 1, 1, '2', 0)");
    }

    @Test
    void savesOnePendingFreezeBillAContract() throws Exception {
        // The same body is reused for the second save, so the duplicate check sees the same
        // contract.
        String body = "{\"contractId\":160510,\"performanceStatus\":\"5\",\"billState\":0}";
        // The new bill's id is read from the reply with JsonPath and turned into a string. It is
        // used to build the later URLs and bodies.
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/promaterialcontractFreeze/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value(startsWith("HNTDJ")))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        // The first bill is still pending, so a second save for contract 160510 is refused with a
        // message.
        mvc(SERVICE).perform(post(SERVICE, "/promaterialcontractFreeze/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.msg").value("当前合同存在未生效的冻结/解冻单，不能再次发起！"));
        // Contract 160599 is never seeded, so the save fails on the contract lookup.
        mvc(SERVICE).perform(post(SERVICE, "/promaterialcontractFreeze/saveOrUpdate").content("{\"contractId\":160599}"))
                .andExpect(jsonPath("$.msg").value("查询不到合同！"));
        // The detail returns contractId as the string "160510", not as a number.
        mvc(SERVICE).perform(get(SERVICE, "/promaterialcontractFreeze/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.contractId").value("160510"));
        // A JSONPath filter picks the new bill out of the first page by its id, compared as a
        // string, and checks that its performanceStatus is "5".
        mvc(SERVICE).perform(post(SERVICE, "/promaterialcontractFreeze/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[?(@.id == '" + id + "')].performanceStatus").value("5"));
        mvc(SERVICE).perform(post(SERVICE, "/promaterialcontractFreeze/excelExport").content("{}"))
                .andExpect(content().contentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));
        // Delete takes a JSON array of objects that carry ids.
        mvc(SERVICE).perform(post(SERVICE, "/promaterialcontractFreeze/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // No freeze row with dr = 0 remains for the contract after the delete.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_promaterial_contract_freeze WHERE contract_id = 160510 AND dr = 0", Integer.class));
    }

    @Test
    void anApprovedFreezeBillFreezesItsContract() throws Exception {
        // Seeds a bill with bill_state 1 and target performance_status '5' for the approval hook
        // to apply.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract_freeze (id, tenant_id, contract_id, performance_status, bill_state, dr)"
                + " VALUES (160511, 1, 160510, '5', 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROMATERIAL_FREEZE&billId=160511&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Approval copies '5' onto the contract, which was seeded with '2'.
        assertEquals("5", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_promaterial_contract WHERE id = 160510", String.class));
        // Approval also fills effective_date on the freeze bill.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_promaterial_contract_freeze WHERE id = 160511 AND effective_date IS NOT NULL", Integer.class));
        // Withdrawing the approved freeze bill is refused, with a code of 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=STEEL_PROMATERIAL_FREEZE&billId=160511&state=1"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
