/*
 * Seeds three bills of org 2602 and one item of 26401, then checks the running list for org 2601
 * and the detail of a running item together with its bill.
 */
package com.lorlalio.business.supervision.controller.api;

import static com.lorlalio.business.center.TaskCenterData.SERVICE;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.center.TaskCenterData;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SupervisionApiTest extends ServiceTestSupport {

    @BeforeEach
    void seed() {
        TaskCenterData.reset(jdbcTemplate);
        // Only 26401 is both in bill_state 3 and status 0. 26402 is in bill_state 0 and 26403 has
        // status 1, so neither belongs in the running list.
        jdbcTemplate.update("INSERT INTO ejc_supervision (id, tenant_id, bill_code, bill_state, title, status, responsible_user_org_id, dr)"
                + " VALUES (26401, 1, 'DB-001', 3, '工期督办', 0, 2602, 0), (26402, 1, 'DB-002', 0, '未提交', 0, 2602, 0),"
                + " (26403, 1, 'DB-003', 3, '已完成', 1, 2602, 0)");
        jdbcTemplate.update("INSERT INTO ejc_supervision_sub (id, tenant_id, supervision_id, item_desc, dr) VALUES (26411, 1, 26401, '主体封顶', 0)");
    }

    @Test
    void queryRunningListAnswersTheSubmittedBillsInHandOfTheOrgs() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/api/supervision/queryRunningList?orgId=2601"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].billCode").value("DB-001"));
    }

    @Test
    void queryRunningDetailAnswersTheItemWithItsBill() throws Exception {
        // The answer nests the item as supervisionSub and its bill as supervision.
        mvc(SERVICE).perform(get(SERVICE, "/api/supervision/queryRunningDetail?id=26411"))
                .andExpect(jsonPath("$.data.supervisionSub.itemDesc").value("主体封顶"))
                .andExpect(jsonPath("$.data.supervision.title").value("工期督办"));
    }
}
