/*
 * Covers contract freeze bills in two ways: saving one through the API and reading back the
 * contract's freeze record, and asking whether a new freeze bill may be added given the states of
 * rows seeded directly.
 */
package com.lorlalio.business.pro.rmat.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ContractFreezeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @Test
    void aFreezeBillIsStoredAndListedInTheContractsRecord() throws Exception {
        // The save answers with the generated id in data.id.
        mvc(SERVICE).perform(post(SERVICE, "/contractFreeze/saveOrUpdate").content("{\"contractId\":20401,\"billCode\":\"DJ20401\",\"billState\":3}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        // The record is looked up by the contract id given at save time, 20401, and lists the
        // saved bill as its only detail.
        mvc(SERVICE).perform(get(SERVICE, "/contractFreeze/queryFreezeRecord?id=20401"))
                .andExpect(jsonPath("$.data.detailList.length()").value(1))
                .andExpect(jsonPath("$.data.detailList[0].billCode").value("DJ20401"));
    }

    @Test
    void aFreezeBillMayBeAddedOnlyWhileNoneOfTheContractIsUnapproved() throws Exception {
        // Contract 20410 has one bill in state 1, while contract 20420 has one in state 1 and one
        // in state 2. Only 20420 is refused, so the state-2 bill makes the difference.
        jdbcTemplate.update("INSERT INTO ejc_prormat_contract_freeze (id, tenant_id, contract_id, bill_state, dr) VALUES"
                + " (20411, 1, 20410, 1, 0), (20412, 1, 20420, 1, 0), (20413, 1, 20420, 2, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/contractFreeze/addFreezeFlag?id=20410")).andExpect(jsonPath("$.data").value(true));
        mvc(SERVICE).perform(get(SERVICE, "/contractFreeze/addFreezeFlag?id=20420")).andExpect(jsonPath("$.data").value(false));
    }
}
