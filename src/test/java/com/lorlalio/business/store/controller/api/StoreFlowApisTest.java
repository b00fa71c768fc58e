/*
 * Books one bill's two rows into the store, marks one of them settled, and reads the flows back
 * through a filtered query, then rolls the bill back. The three APIs share the ejc_store_flow rows
 * keyed by sourceId 6572000 and sourceDetailId. So the settle call must name the same ids the
 * booking used, and the last query must follow the rollback.
 */
package com.lorlalio.business.store.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The store's flows as the material bills use them: a bill's rows booked in (IStoreManageApi), marked settled by a
 * settlement (IAccountSettleApi) and read back by their settle state (IStoreFlowApi).
 */
class StoreFlowApisTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-store-web";

    @Test
    void aBillsFlowsAreBookedSettledAndRead() throws Exception {
        // Removes rows left by an earlier run, so the counts asserted below see only this run's
        // flows.
        jdbcTemplate.update("DELETE FROM ejc_store_flow WHERE source_id = 6572000");
        mvc(SERVICE).perform(post(SERVICE, "/api/storeManage/inOutStore").content("{\"storeId\":6572009,\"sourceId\":6572000,\"inOutTypeEnum\":\"收料入库\","
                + "\"flowVOList\":[{\"sourceDetailId\":6572001,\"materialName\":\"钢筋\",\"num\":3,\"effectiveState\":1},"
                + "{\"sourceDetailId\":6572002,\"materialName\":\"水泥\",\"num\":5,\"effectiveState\":1}]}"))
                .andExpect(jsonPath("$.code").value(0));
        // Only detail 6572002 is settled, linked to settlement detail 6572051 under settlement
        // 6572050.
        mvc(SERVICE).perform(post(SERVICE, "/api/accountSettle/changeAccountSettleByType").content("{\"settleFlag\":1,\"settleId\":6572050,"
                + "\"settleCode\":\"JS-6572\",\"detail\":[{\"sourceId\":6572000,\"sourceDetailId\":6572002,\"settleDetailId\":6572051}]}"))
                .andExpect(jsonPath("$.code").value(0));
        // Filter in the query API's params form, where each field maps to a comparison type and
        // value: here sourceId eq 6572000 and settleFlag eq 1.
        String settled = "{\"params\":{\"sourceId\":{\"type\":\"eq\",\"value\":6572000},\"settleFlag\":{\"type\":\"eq\",\"value\":1}}}";
        // Exactly one row matches: the 水泥 line. It also carries the storeId given only in the
        // booking header and the settleDetailId given only by the settle call.
        mvc(SERVICE).perform(post(SERVICE, "/api/flow/getFlowList").content(settled))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].materialName").value("水泥"))
                .andExpect(jsonPath("$.data[0].storeId").value(6572009))
                .andExpect(jsonPath("$.data[0].settleDetailId").value(6572051));
        mvc(SERVICE).perform(post(SERVICE, "/api/storeManage/inOutStoreRollback").content("{\"sourceId\":6572000}"))
                .andExpect(jsonPath("$.code").value(0));
        // The same query without the settleFlag filter returns nothing, so the rollback removed
        // both rows, settled or not.
        mvc(SERVICE).perform(post(SERVICE, "/api/flow/getFlowList").content("{\"params\":{\"sourceId\":{\"type\":\"eq\",\"value\":6572000}}}"))
                .andExpect(jsonPath("$.data.length()").value(0));
    }
}
