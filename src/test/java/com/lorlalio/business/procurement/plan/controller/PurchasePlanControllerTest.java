/*
 * Tests the purchase plan endpoints: saving a plan with its rows, reading it back, preparing a
 * copy, listing by the caller's orgs and deleting. seed clears both plan tables and adds rule
 * PLAN_GC_CODE with prefix JHGC. It inserts plans JH-1 in org 1 and JH-2 in org 99, and one row
 * 12921 under JH-1 with auth_status, allocate_status and collect_status all set to 1. Generated
 * ids are read from the save reply so that later calls can target the new bill.
 */
package com.lorlalio.business.procurement.plan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PurchasePlanControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_procurement_purchase_plan");
        jdbcTemplate.update("DELETE FROM ejc_procurement_purchase_plan_detail");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (12911, 1, 'PLAN_GC_CODE', 'JHGC', 4, 0)");
        // JH-2 differs from JH-1 only in org_id (99) and name, so leaving it out of the list shows
        // the org filter at work.
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_plan (id, tenant_id, bill_code, project_name, business_type, bill_state, abnormal_status, org_id, dr)"
                + " VALUES (12901, 1, 'JH-1', '一号项目', '1', 1, 1, 1, 0), (12902, 1, 'JH-2', '外单位项目', '1', 1, 1, 99, 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_plan_detail (id, tenant_id, plan_id, material_name, num, auth_status, allocate_status, collect_status, dr)"
                + " VALUES (12921, 1, 12901, '钢筋', 5, 1, 1, 1, 0)");
    }

    @Test
    void saveOrUpdateCodesThePlanAndStoresItsRowsUnderIt() throws Exception {
        // The rows carry neither an id nor a plan id; the save links them to the new plan, which
        // queryDetail then confirms by material name.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/saveOrUpdate").content("{\"businessType\":\"1\",\"orgId\":1,\"projectName\":\"二号项目\","
                        + "\"purchasePlanDetailList\":[{\"materialName\":\"水泥\",\"num\":3}]}"))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("JHGC"))).andReturn().getResponse().getContentAsString();
        // The plan id is generated, so it is read from the reply with fastjson.
        String id = com.alibaba.fastjson.JSON.parseObject(saved).getJSONObject("data").getString("id");
        mvc(SERVICE).perform(get(SERVICE, "/purchasePlan/queryDetail?id=" + id)).andExpect(jsonPath("$.data.purchasePlanDetailList[0].materialName").value("水泥"));
    }

    @Test
    void queryDetailForCopyResetsTheBillAndItsRowsStates() throws Exception {
        // The copy drops the id, resets billState to 0, keeps the material, turns authStatus from
        // the seeded 1 into 2 and marks each row with rowState "add".
        mvc(SERVICE).perform(get(SERVICE, "/purchasePlan/queryDetailForCopy?id=12901"))
                .andExpect(jsonPath("$.data.id").doesNotExist()).andExpect(jsonPath("$.data.billState").value(0))
                .andExpect(jsonPath("$.data.purchasePlanDetailList[0].materialName").value("钢筋"))
                .andExpect(jsonPath("$.data.purchasePlanDetailList[0].authStatus").value(2))
                .andExpect(jsonPath("$.data.purchasePlanDetailList[0].rowState").value("add"));
    }

    @Test
    void queryListShowsTheCallersOrgsPlansAndDeleteRemovesOne() throws Exception {
        // Only JH-1 of org 1 is listed; JH-2 of org 99 is left out, which gives total 1.
        mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("JH-1"));
        mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/delete").content("[{\"id\":\"12901\"}]")).andExpect(jsonPath("$.code").value(0));
        // Deletion only sets dr to 1; the plan row stays.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procurement_purchase_plan WHERE id = 12901", Integer.class));
    }
}
