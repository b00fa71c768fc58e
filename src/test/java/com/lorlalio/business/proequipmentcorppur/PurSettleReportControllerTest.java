package com.lorlalio.business.proequipmentcorppur;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The purchase contract settlement report: it wants its range, and its periods come from the cost
 * period setting of the caller's org, which the cost service holds.
 */
class PurSettleReportControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentp-web";

    @Test
    void pageListWantsTheRangeAndTheOrgsCostPeriodSetting() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/purCon/settleReport/pageList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"orgId\":{\"type\":\"eq\",\"value\":1}}}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请选择查询范围参数！"));
        mvc(SERVICE).perform(post(SERVICE, "/purCon/settleReport/pageList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"orgId\":{\"type\":\"eq\",\"value\":1},"
                + "\"startDate\":{\"type\":\"eq\",\"value\":\"2026-01\"},\"endDate\":{\"type\":\"eq\",\"value\":\"2026-03\"}}}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("查询失败，当前组织未设置进行成本其间设置！"));
    }
}
