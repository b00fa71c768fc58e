/*
 * Tests creating and listing contract plans, and the approval of a plan change. seed empties the
 * plan table and makes sure org 1 exists. The first test checks the bill code rule and the org
 * filter of the list. The second posts the approval hook for a change bill, then reads the plan,
 * the history row and the change back from the database.
 */
package com.lorlalio.business.invest.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ContractPlanControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-invest-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_invest_contract_plan");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
    }

    @Test
    void aNewPlanIsCodedAndListedForTheCallersOrgs() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (33004, 1, 'CONTRACT_PLAN_CODE', 'HYGH', 4, 0)");
        // A plan under org 99 that the list below must leave out: a total of 1 is the new org-1
        // plan only.
        jdbcTemplate.update("INSERT INTO ejc_invest_contract_plan (id, tenant_id, bill_code, org_id, name, dr) VALUES (33501, 1, 'X-1', 99, '他方', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/contractPlan/saveOrUpdate").content("{\"name\":\"土建总包\",\"orgId\":\"1\"}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/contractPlan/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].name").value("土建总包"));
        // The bill code comes from the CONTRACT_PLAN_CODE rule, so it starts with the rule's
        // prefix HYGH.
        assertEquals(true, jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_invest_contract_plan WHERE org_id = 1", String.class)
                .startsWith("HYGH"));
    }

    @Test
    void anApprovedChangeRewritesThePlanAndKeepsTheOldOneAsHistory() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (33005, 1, 'INVEST_PLAN_CHANGE', '合约规划变更', 'contractChangePlan', 0)");
        jdbcTemplate.update("DELETE FROM ejc_invest_contract_change_plan");
        jdbcTemplate.update("DELETE FROM ejc_invest_contract_history_plan");
        // Before the change is approved, the plan is effective (state 3) with change_status 2.
        jdbcTemplate.update("INSERT INTO ejc_invest_contract_plan (id, tenant_id, bill_code, bill_state, org_id, name, change_status, dr)"
                + " VALUES (33502, 1, 'HYGH-1', 3, 1, '旧名', 2, 0)");
        jdbcTemplate.update("INSERT INTO ejc_invest_contract_change_plan (id, tenant_id, plan_id, bill_code, bill_state, org_id, name, change_reason, dr)"
                + " VALUES (33503, 1, 33502, 'BG-1', 1, 1, '新名', '设计调整', 0)");
        String state = "?billTypeCode=INVEST_PLAN_CHANGE&billId=33503&state=3";
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor" + state)).andExpect(jsonPath("$.code").value(0));
        // The approval copies the change's name onto the plan but keeps the plan's own bill code
        // and state, and sets change_status to 3.
        Map<String, Object> plan = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_contract_plan WHERE id = 33502");
        assertEquals("新名", plan.get("name"));
        assertEquals("HYGH-1", plan.get("bill_code"));
        // assertEquals(3, Object) compares Integer 3 with the map value, so the column must come
        // back as an Integer.
        assertEquals(3, plan.get("bill_state"));
        assertEquals(3, plan.get("change_status"));
        // The history row keeps the plan as it was (old name), along with the change's code and
        // reason.
        Map<String, Object> history = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_contract_history_plan WHERE plan_id = 33502");
        assertEquals("旧名", history.get("name"));
        assertEquals("BG-1", history.get("change_code"));
        assertEquals("设计调整", history.get("change_reason"));
        assertNotNull(jdbcTemplate.queryForObject("SELECT effective_date FROM ejc_invest_contract_change_plan WHERE id = 33503", Object.class));
        // Once approved, the change cannot be taken back: the hook before abstention answers code
        // 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + state)).andExpect(jsonPath("$.code").value(1));
    }
}
