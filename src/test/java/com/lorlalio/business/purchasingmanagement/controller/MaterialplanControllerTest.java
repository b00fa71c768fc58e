/*
 * Checks the material plan controller: saving a plan, closing a plan together with the transports
 * that reference it, and the received share of each open plan for an org. seed empties the plan
 * and transport tables before each test, so lookups by bill code and the per-org list see only
 * seeded rows.
 */
package com.lorlalio.business.purchasingmanagement.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MaterialplanControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-purchasingmanagement-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_materialplan");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_purchasetransportation");
    }

    @Test
    void saveOrUpdateStoresThePlan() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/materialplan/saveOrUpdate").content("{\"billCode\":\"MP-9\",\"materialName\":\"碎石\",\"quantity\":20}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("碎石", jdbcTemplate.queryForObject("SELECT material_name FROM ejc_purchasingmanagement_materialplan WHERE bill_code = 'MP-9'", String.class));
    }

    @Test
    void updateIsColseClosesThePlanAndItsTransports() throws Exception {
        // Plan 1 starts open (is_colse 1) at bill_state 1, and transport 2 references it through
        // materialplan_id. Closing should set is_colse 0 in the reply, move the plan to bill_state
        // 3 and close the transport too.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_materialplan (id, tenant_id, is_colse, bill_state, dr) VALUES (1, 1, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_purchasetransportation (id, tenant_id, materialplan_id, is_colse, dr) VALUES (2, 1, 1, 1, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/materialplan/updateIsColse?id=1")).andExpect(jsonPath("$.data.isColse").value(0));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT bill_state FROM ejc_purchasingmanagement_materialplan WHERE id = 1", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT is_colse FROM ejc_purchasingmanagement_purchasetransportation WHERE id = 2", Integer.class));
    }

    @Test
    void queryPlanPercentAnswersTheReceivedShareOfTheOpenPlans() throws Exception {
        // For org 3, plan 1 has received 1 of 4, giving "25.00%". Plan 2 has a NULL received
        // quantity and gives "0%", without decimals. Plan 3 is closed (is_colse 0) and is left
        // out, so only two entries come back.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_materialplan (id, tenant_id, org_id, is_colse, quantity, quantity_received, dr)"
                + " VALUES (1, 1, 3, 1, 4, 1, 0), (2, 1, 3, 1, 5, NULL, 0), (3, 1, 3, 0, 5, 5, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/materialplan/queryPlanPercent?orgId=3"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[0].percent").value("25.00%"))
                .andExpect(jsonPath("$.data[1].percent").value("0%"));
    }
}
