package com.lorlalio.business.contractbase;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

/**
 * The contract settle report reads its period from the cost period setting of the caller's org,
 * which no service of the program answers (its client's fallback refuses).
 */
class ContractSettleReportControllerTest extends ContractbaseTestSupport {

    @Test
    void theReportNeedsItsRangeAndTheCostPeriodSetting() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/conSettleReport/pageList").content("{\"params\":{}}"))
                .andExpect(jsonPath("$.msg").value("请选择查询范围参数！"));
        mvc(SERVICE).perform(post(SERVICE, "/conSettleReport/pageList").content("{\"params\":{"
                + "\"projectId\":{\"type\":\"eq\",\"value\":5401},\"startDate\":{\"type\":\"eq\",\"value\":\"2026-01\"},"
                + "\"endDate\":{\"type\":\"eq\",\"value\":\"2026-06\"},\"contractType\":{\"type\":\"eq\",\"value\":\"proSub\"}}}"))
                .andExpect(jsonPath("$.msg").value("查询失败，获取成本期间设置信息失败！"));
    }
}
