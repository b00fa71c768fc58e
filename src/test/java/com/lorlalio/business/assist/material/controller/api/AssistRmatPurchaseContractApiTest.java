/*
 * Checks the purchase contract feed for the price library in two modes: a full load (initFlag=1)
 * and an incremental load (initFlag=0).
 */
package com.lorlalio.business.assist.material.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class AssistRmatPurchaseContractApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void thePriceLibraryGetsThePurchaseContractsInForceAndLaterThoseChangedToday() throws Exception {
        // The two contracts differ both in bill state (1 and 3) and in update time. Only 25571
        // carries NOW().
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_contract (id, tenant_id, bill_code, contract_name, bill_state, contract_tax_mny, update_time, dr)"
                + " VALUES (25571, 1, 'CGHT-25571', '钢管采购', 1, 700, NOW(), 0), (25572, 1, 'CGHT-25572', '扣件采购', 3, 80, '2020-01-01', 0)");
        // The full load returns both contracts. A filter expression yields a list, and Spring's
        // value check on a list needs exactly one match.
        mvc(SERVICE).perform(get(SERVICE, "/api/assistRmatPurchase/getPriceContractDataByAssistRmatPurchase?initFlag=1"))
                .andExpect(jsonPath("$.data[?(@.contractId == 25571)].contractTaxMny").value(700.0))
                .andExpect(jsonPath("$.data[?(@.contractId == 25572)].contractCode").value("CGHT-25572"));
        // The incremental load keeps only 25571, the contract updated today. isEmpty passes when
        // no element matches the filter.
        mvc(SERVICE).perform(get(SERVICE, "/api/assistRmatPurchase/getPriceContractDataByAssistRmatPurchase?initFlag=0"))
                .andExpect(jsonPath("$.data[?(@.contractId == 25571)].contractName").value("钢管采购"))
                .andExpect(jsonPath("$.data[?(@.contractId == 25572)]").isEmpty());
    }
}
