/*
 * Checks the fee reference query of a material contract. It must filter by the contractId given in
 * a JSON condition parameter and reject a condition that has no contractId.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The fee rows of a steel material contract, which a reference asks for by its contract.
 */
class SteelPromaterialContractFeeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract_fee WHERE id IN (160541, 160542)");
        // Two fee rows on different contracts, 160540 and 160549, so a total of 1 shows that the
        // contract filter is applied.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract_fee (id, tenant_id, contract_id, fee_name, free_tax_mny, dr) VALUES"
                + " (160541, 1, 160540, '运输费', 120.5, 0), (160542, 1, 160549, '装卸费', 30, 0)");
    }

    @Test
    void refersToTheFeesOfTheContractGiven() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/promaterialcontractFee/refContractFeeData?pageNumber=1&pageSize=10")
                        .param("condition", "{\"contractId\":160540}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].feeName").value("运输费"))
                .andExpect(jsonPath("$.data.records[0].freeTaxMny").value(120.5));
        // A condition holding only projectId and no contractId gets an error message instead of
        // rows.
        mvc(SERVICE).perform(get(SERVICE, "/promaterialcontractFee/refContractFeeData?pageNumber=1&pageSize=10")
                        .param("condition", "{\"projectId\":1}"))
                .andExpect(jsonPath("$.msg").value("合同信息不能为空！"));
    }
}
