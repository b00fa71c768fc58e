/*
 * Checks that the delivery list of the suppliers' service returns only the current tenant's rows.
 * Two deliveries share a contract name, but only tenant 1's delivery is listed.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupDeliveryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void theDeliveriesOfTheTenantAreFoundByTheirContract() throws Exception {
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Both ids are deleted first so the insert cannot collide with rows from a previous run.
        // The search text matches part of the contract name.
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_delivery WHERE id IN (207861, 207862)");
        jdbcTemplate.update("INSERT INTO `" + db + "`.ejc_supbusiness_delivery (id, tenant_id, bill_code, contract_name, dr) VALUES"
                + " (207861, 1, 'FH-207861', '钢筋采购合同207861', 0), (207862, 2, 'FH-207862', '钢筋采购合同207861', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/supDelivery/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"合同207861\"}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].billCode").value("FH-207861"));
    }
}
