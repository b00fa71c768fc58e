/*
 * Takes the settle report's page list through two refusals and one accepted call: first with no
 * range parameters, then with a full range but no cost period setting for org 1, and last with the
 * same range after a setting is inserted.
 */
package com.lorlalio.business.contractbase;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

/**
 * The contract settle report reads its period from the cost period setting of the caller's org,
 * which the cost service holds (ICostSettingApi, ejc-procost-web).
 */
class ContractSettleReportControllerTest extends ContractbaseTestSupport {

    @Test
    void theReportNeedsItsRangeAndTheCostPeriodSetting() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/conSettleReport/pageList").content("{\"params\":{}}"))
                .andExpect(jsonPath("$.msg").value("请选择查询范围参数！"));
        mvc(SERVICE).perform(post(SERVICE, "/conSettleReport/pageList").content("{\"params\":{"
                + "\"projectId\":{\"type\":\"eq\",\"value\":5401},\"startDate\":{\"type\":\"eq\",\"value\":\"2026-01\"},"
                + "\"endDate\":{\"type\":\"eq\",\"value\":\"2026-06\"},\"contractType\":{\"type\":\"eq\",\"value\":\"proSub\"}}}"))
                .andExpect(jsonPath("$.msg").value("查询失败，当前组织未设置进行成本其间设置！"));
        // Period rule '0' with end day 25 for org 1; the accepted call below is only checked for
        // code 0, not for the rows of the page.
        jdbcTemplate.update("INSERT INTO ejc_procost_setting (id, tenant_id, org_id, period_rule, end_day, dr) VALUES (660901, 1, 1, '0', '25', 0)");
        // The finally removes the setting even when the call fails, so the next run still gets the
        // missing-setting refusal above.
        try {
            ok(post(SERVICE, "/conSettleReport/pageList").content("{\"params\":{"
                    + "\"projectId\":{\"type\":\"eq\",\"value\":5401},\"startDate\":{\"type\":\"eq\",\"value\":\"2026-01\"},"
                    + "\"endDate\":{\"type\":\"eq\",\"value\":\"2026-06\"},\"contractType\":{\"type\":\"eq\",\"value\":\"proSub\"}}}"));
        } finally {
            jdbcTemplate.update("DELETE FROM ejc_procost_setting WHERE id = 660901");
        }
    }
}
