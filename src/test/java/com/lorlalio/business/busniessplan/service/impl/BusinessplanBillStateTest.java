/*
 * Exercises the planning bills' state hooks by posting to the bill-state endpoint with seeded bill
 * types and code rules. The seed method clears the overview and countersignature tables, so counts
 * and single-row reads see only what each test inserts. Withdrawal checks look at a bill's
 * change_state, or at quote rules in ejc_support_bill_quote that name a table and column to
 * search.
 */
package com.lorlalio.business.busniessplan.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The planning bills' hooks: the project overview's approval opens the project's countersignature,
 * which is submitted and approved only when each of its rows links a planning bill; a planning
 * effect bill is withdrawn only while it is not being changed, the others while no bill quotes them.
 */
class BusinessplanBillStateTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-businessplan-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (10201, 1, 'BUSINESSPLAN_PROJOVERVIEW', '项目概况', 'projoverview', 0),"
                + " (10202, 1, 'BUSINESSPLAN_COUNTERSIGNATURE', '商务策划会签', 'countersignature', 0)");
        // The countersignature's generated bill code is expected to start with this rule's prefix,
        // HQ.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (10203, 1, 'busniessplan-countersignature', 'HQ', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_businessplan_projoverview");
        jdbcTemplate.update("DELETE FROM ejc_businessplan_countersignature");
        jdbcTemplate.update("DELETE FROM ejc_businessplan_countersignaturedetail");
    }

    @Test
    void anApprovedOverviewOpensOneCountersignatureOfItsProject() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_businessplan_projoverview (id, tenant_id, project_id, project_name, agent_id, org_id, dr)"
                + " VALUES (10211, 1, 10212, '一号楼', 10213, 1, 0)");
        String approve = "/billState/afterApprovalProcessor?billTypeCode=BUSINESSPLAN_PROJOVERVIEW&billId=10211&state=";
        // State 2 opens nothing, so the count stays 0.
        mvc(SERVICE).perform(post(SERVICE, approve + "2")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_businessplan_countersignature", Integer.class));
        // Approval is sent twice. queryForMap below would fail if more than one row existed, so
        // the repeat must not open a second countersignature.
        mvc(SERVICE).perform(post(SERVICE, approve + "3")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, approve + "3")).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> countersignature = jdbcTemplate.queryForMap("SELECT * FROM ejc_businessplan_countersignature");
        // The countersignature takes the overview's project, agent and org, and takes
        // planning_name from project_name. It starts with change_state '1'.
        assertEquals(10212L, countersignature.get("project_id"));
        assertEquals("一号楼", countersignature.get("planning_name"));
        assertEquals(10213L, countersignature.get("agent_id"));
        assertEquals(1L, countersignature.get("org_id"));
        assertEquals("1", countersignature.get("change_state"));
        assertEquals("HQ", ((String) countersignature.get("bill_code")).substring(0, 2));
    }

    @Test
    void aCountersignatureIsSubmittedAndApprovedOnlyWhenEachRowLinksABill() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_businessplan_countersignature (id, tenant_id, bill_code, dr) VALUES (10221, 1, 'HQ-1', 0)");
        String submit = "/billState/beforeSubmitProcessor?billTypeCode=BUSINESSPLAN_COUNTERSIGNATURE&billId=10221&state=1";
        String approve = "/billState/beforeApprovalProcessor?billTypeCode=BUSINESSPLAN_COUNTERSIGNATURE&billId=10221&state=3";
        String refused = "请您点击刷新按钮然后保存成功之后,所有清单有数据才能提交!";
        // With no detail rows at all, submission is refused with the refresh-and-save message.
        mvc(SERVICE).perform(post(SERVICE, submit)).andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value(refused));
        // One row is linked and one is not (link_bill_id NULL).
        jdbcTemplate.update("INSERT INTO ejc_businessplan_countersignaturedetail (id, tenant_id, mid, link_bill_id, dr)"
                + " VALUES (10222, 1, 10221, 10211, 0), (10223, 1, 10221, NULL, 0)");
        // A single unlinked row is enough to refuse both submission and approval.
        mvc(SERVICE).perform(post(SERVICE, submit)).andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value(refused));
        mvc(SERVICE).perform(post(SERVICE, approve)).andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value(refused));
        jdbcTemplate.update("UPDATE ejc_businessplan_countersignaturedetail SET link_bill_id = 10212 WHERE id = 10223");
        // Once every row has a link, both hooks answer code 0.
        mvc(SERVICE).perform(post(SERVICE, submit)).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, approve)).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void aPlanningEffectBillIsWithdrawnOnlyWhileItIsNotChanging() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (10204, 1, 'BUSINESSPLAN_EFFECT', '商务策划效果', 'businessplanningeffect', 0)");
        jdbcTemplate.update("DELETE FROM ejc_businessplan_businessplanningeffect");
        // 10231 has change_state '1' and 10232 has '2'. Only the first may be withdrawn.
        jdbcTemplate.update("INSERT INTO ejc_businessplan_businessplanningeffect (id, tenant_id, change_state, dr) VALUES"
                + " (10231, 1, '1', 0), (10232, 1, '2', 0)");
        String withdraw = "/billState/beforeAbstainingProcessor?billTypeCode=BUSINESSPLAN_EFFECT&state=3&billId=";
        mvc(SERVICE).perform(post(SERVICE, withdraw + "10231")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, withdraw + "10232"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("变更中或已变更的单据不允许弃审!"));
    }

    @Test
    void aPlanningBillIsWithdrawnOnlyWhileNoBillQuotesIt() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (10102, 1, 'BUSINESSPLAN_FUNDSPLANNING', '资金策划', 'fundsplanning', 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE bill_code = 'BUSINESSPLAN_FUNDSPLANNING'");
        jdbcTemplate.update("DELETE FROM ejc_businessplan_fundsplanningdetail");
        String withdraw = "/billState/beforeAbstainingProcessor?billTypeCode=BUSINESSPLAN_FUNDSPLANNING&billId=10103&state=3";
        // With no quote rule for this bill code, withdrawal passes.
        mvc(SERVICE).perform(post(SERVICE, withdraw)).andExpect(jsonPath("$.code").value(0));
        // The rule tells the hook to look in the funds planning detail table for rows whose mid
        // equals the bill id. The refusal message uses quote_bill_name.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_quote (id, tenant_id, bill_code, quote_bill_name, quote_table, quote_column, dr)"
                + " VALUES (10104, 1, 'BUSINESSPLAN_FUNDSPLANNING', '资金策划明细', 'ejc_businessplan_fundsplanningdetail', 'mid', 0)");
        jdbcTemplate.update("INSERT INTO ejc_businessplan_fundsplanningdetail (id, tenant_id, mid, dr) VALUES (10105, 1, 10103, 0)");
        mvc(SERVICE).perform(post(SERVICE, withdraw))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("单据已被资金策划明细引用"));
        // The quote rule is removed, because the seed method does not clear ejc_support_bill_quote
        // for later tests.
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE id = 10104");
    }
}
