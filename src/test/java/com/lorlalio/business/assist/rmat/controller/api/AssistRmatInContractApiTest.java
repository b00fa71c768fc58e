/*
 * Checks the rent-in contract feed for the price library. The full load (initFlag=1) returns
 * contracts in bill states 3 and 1 but not 0, and the incremental load (initFlag=0) returns those
 * updated today.
 */
package com.lorlalio.business.assist.rmat.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class AssistRmatInContractApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void theInitialLoadGivesTheContractsInForceAndALaterLoadThoseChangedToday() throws Exception {
        // 25301 has state 3 and is updated now; 25302 has state 0 and is updated now; 25303 has
        // state 1 and was updated long ago.
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_contract (id, tenant_id, bill_code, contract_name, bill_state, contract_tax_mny, update_time, dr)"
                + " VALUES (25301, 1, 'ZRHT-25301', '钢管租赁', 3, 1200, NOW(), 0),"
                + " (25302, 1, 'ZRHT-25302', '扣件租赁', 0, 300, NOW(), 0),"
                + " (25303, 1, 'ZRHT-25303', '模板租赁', 1, 800, '2020-01-01', 0)");
        // 25302 is absent even though it was updated now, so the full load filters by bill state,
        // not by time.
        mvc(SERVICE).perform(get(SERVICE, "/api/assistRmatIn/getPriceContractDataByAssistRmatIn?initFlag=1"))
                .andExpect(jsonPath("$.data[?(@.contractId == 25301)].contractCode").value("ZRHT-25301"))
                .andExpect(jsonPath("$.data[?(@.contractId == 25302)]").isEmpty())
                .andExpect(jsonPath("$.data[?(@.contractId == 25303)].contractCode").value("ZRHT-25303"));
        // 25303 drops out because of its old update time, while 25301 stays. 25302 is not asserted
        // in this mode.
        mvc(SERVICE).perform(get(SERVICE, "/api/assistRmatIn/getPriceContractDataByAssistRmatIn?initFlag=0"))
                .andExpect(jsonPath("$.data[?(@.contractId == 25301)].contractName").value("钢管租赁"))
                .andExpect(jsonPath("$.data[?(@.contractId == 25303)]").isEmpty());
    }
}
