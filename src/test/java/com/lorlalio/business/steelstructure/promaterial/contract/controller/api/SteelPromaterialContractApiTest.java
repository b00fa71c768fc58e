/*
 * Checks the API that lists material contracts by bid-result ids. Only the contracts whose
 * target_result_id is in the list are returned, each with a readable bill-state name.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The steel material contracts signed from bid results.
 */
class SteelPromaterialContractApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract WHERE id IN (160551, 160552)");
        // Two contracts with different target_result_id values. Only TR160551 is asked for, so
        // exactly one row must come back.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract (id, tenant_id, bill_code, contract_name, bill_state, target_result_id, dr) VALUES"
                + " (160551, 1, 'HT-160551', '钢材采购合同', 1, 'TR160551', 0), (160552, 1, 'HT-160552', '其他合同', 0, 'TR160552', 0)");
    }

    @Test
    void answersTheContractsOfTheBidResultsGiven() throws Exception {
        // targetResultIdList is a query parameter. The reply data is a bare array, and
        // billStateName must be filled in.
        mvc(SERVICE).perform(get(SERVICE, "/api/promaterialcontract/queryContractByTargetResultId?targetResultIdList=TR160551"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].billCode").value("HT-160551"))
                .andExpect(jsonPath("$.data[0].billStateName").isNotEmpty());
    }
}
