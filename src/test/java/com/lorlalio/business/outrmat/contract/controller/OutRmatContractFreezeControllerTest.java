/*
 * Saves a freeze bill for a contract and checks three things. A new freeze bill is barred while
 * this one is unapproved, it is allowed once the state is 3, and the bill shows in the freeze
 * record.
 */
package com.lorlalio.business.outrmat.contract.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class OutRmatContractFreezeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void aContractTakesNoNewFreezeBillWhileOneIsUnapproved() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/outRmatContractFreeze/saveOrUpdate").content("{\"contractId\":25531,\"billState\":0}"))
                .andExpect(jsonPath("$.data.contractId").value(25531));
        // Gives false while the saved bill has state 0.
        mvc(SERVICE).perform(get(SERVICE, "/outRmatContractFreeze/addFreezeFlag?id=25531")).andExpect(jsonPath("$.data").value(false));
        // Marks the bill approved directly in the table.
        jdbcTemplate.update("UPDATE ejc_outrmat_contract_freeze SET bill_state = 3 WHERE contract_id = 25531");
        mvc(SERVICE).perform(get(SERVICE, "/outRmatContractFreeze/addFreezeFlag?id=25531")).andExpect(jsonPath("$.data").value(true));
        mvc(SERVICE).perform(get(SERVICE, "/outRmatContractFreeze/queryFreezeRecord?id=25531"))
                .andExpect(jsonPath("$.data.detailList.length()").value(1));
    }
}
