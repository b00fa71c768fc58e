/*
 * Checks that the rent-out contract list fed to the price library holds a contract with bill state
 * 3 and leaves out one with bill state 0.
 */
package com.lorlalio.business.outrmat.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class AssistRmatOutContractApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void thePriceLibraryGetsTheRentOutContractsInForce() throws Exception {
        // The two contracts differ in bill state. Only 25551, with state 3 and a taxed amount of
        // 900, should be listed.
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract (id, tenant_id, bill_code, contract_name, bill_state, contract_tax_mny, update_time, dr)"
                + " VALUES (25551, 1, 'ZCHT-25551', '钢管租出', 3, 900, NOW(), 0), (25552, 1, 'ZCHT-25552', '扣件租出', 0, 50, NOW(), 0)");
        // The filter expressions pick each contract by id, and the second one must match nothing.
        mvc(SERVICE).perform(get(SERVICE, "/api/assistRmatOut/getPriceContractDataByAssistRmatOut?initFlag=1"))
                .andExpect(jsonPath("$.data[?(@.contractId == 25551)].contractTaxMny").value(900.0))
                .andExpect(jsonPath("$.data[?(@.contractId == 25552)]").isEmpty());
    }
}
