/*
 * Checks that execute plan rows draw on what is left of an allocated plan row and give it back on
 * delete. It also checks that the list, by-plan and reference queries find the seeded plan. seed
 * clears three tables and inserts allocated row 12821 with num 10 and executed_num 3. It also adds
 * plan ZX-1, whose single row 12831 takes 3 from 12821 under plan 1101, and rule HW_EXE_CODE with
 * prefix ZXHW.
 */
package com.lorlalio.business.procurement.plan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Execute plans: each row executes part of an allocated purchase plan row, never more than is left of it. */
class ExecutePlanControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The allocated rows are cleared too, so executed_num starts from the seeded 3 in every
        // test.
        for (String table : new String[]{"execute_plan", "execute_plan_detail", "plan_allicate_detail"}) {
            jdbcTemplate.update("DELETE FROM ejc_procurement_" + table);
        }
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (12811, 1, 'HW_EXE_CODE', 'ZXHW', 4, 0)");
        // The amount left on this row is num minus executed_num: 10 - 3 = 7.
        jdbcTemplate.update("INSERT INTO ejc_procurement_plan_allicate_detail (id, tenant_id, num, executed_num, dr) VALUES (12821, 1, 10, 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_execute_plan (id, tenant_id, bill_code, name, business_type, bill_state, abnormal_status, result_flag, org_id, dr)"
                + " VALUES (12801, 1, 'ZX-1', '一号执行', '2', 1, 1, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_execute_plan_detail (id, tenant_id, pid, plan_id, source_id, execute_num, abnormal_status, dr)"
                + " VALUES (12831, 1, 12801, 1101, 12821, 3, 1, 0)");
    }

    @Test
    void saveOrUpdateTakesWhatIsLeftOfTheAllocatedRowAndDeleteGivesItBack() throws Exception {
        // Asking for 8 is more than the 7 left, so the save is refused with code 1, and the
        // message shows the remainder with four decimals as [7.0000].
        mvc(SERVICE).perform(post(SERVICE, "/executePlan/saveOrUpdate").content("{\"businessType\":\"2\",\"orgId\":1,\"name\":\"二号执行\","
                        + "\"executePlanDetailList\":[{\"sourceId\":12821,\"executeNum\":8}]}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value(org.hamcrest.Matchers.containsString("[7.0000]")));
        // 5 fits within the 7 left, so the bill saves and gets a ZXHW code.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/executePlan/saveOrUpdate").content("{\"businessType\":\"2\",\"orgId\":1,\"name\":\"二号执行\","
                        + "\"executePlanDetailList\":[{\"sourceId\":12821,\"executeNum\":5}]}"))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("ZXHW")))
                .andReturn().getResponse().getContentAsString();
        // executed_num grows by the saved amount: 3 + 5 = 8. compareTo is used so that a stored
        // scale such as 8.0000 still equals 8.
        assertEquals(0, new BigDecimal(8).compareTo(jdbcTemplate.queryForObject("SELECT executed_num FROM ejc_procurement_plan_allicate_detail WHERE id = 12821", BigDecimal.class)));
        // The new id is generated, so it is read from the save reply with fastjson.
        String id = com.alibaba.fastjson.JSON.parseObject(saved).getJSONObject("data").getString("id");
        mvc(SERVICE).perform(get(SERVICE, "/executePlan/queryDetail?id=" + id)).andExpect(jsonPath("$.data.executePlanDetailList.length()").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/executePlan/delete").content("[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.code").value(0));
        // Deleting the bill gives its 5 back: 8 - 5 = 3.
        assertEquals(0, new BigDecimal(3).compareTo(jdbcTemplate.queryForObject("SELECT executed_num FROM ejc_procurement_plan_allicate_detail WHERE id = 12821", BigDecimal.class)));
    }

    @Test
    void queryListByPlanAndRef() throws Exception {
        // The filter keeps business type '2', which matches only ZX-1.
        mvc(SERVICE).perform(post(SERVICE, "/executePlan/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"businessType\":{\"type\":\"eq\",\"value\":\"2\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("ZX-1"));
        // Only checks that looking up plan 1101, the plan_id of row 12831, answers code 0.
        mvc(SERVICE).perform(get(SERVICE, "/executePlan/getExecutePlanDataByPlanId?planId=1101")).andExpect(jsonPath("$.code").value(0));
        // Only ZX-1 exists in this test, so the reference total is 1.
        mvc(SERVICE).perform(get(SERVICE, "/executePlan/refExecutePlanData?pageNumber=1&pageSize=10")).andExpect(jsonPath("$.data.total").value(1));
    }
}
