/*
 * Seeds purchase and rent settlements for project 6570000 and reads them back through the two
 * settlement API endpoints of ejc-equipment-web.
 */
package com.lorlalio.business.equipment.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The equipment settlements that the plan reports and pay applies read (ISettlementApi): per project the committed and
 * approved rent and purchase settlements, and what a contract's settlements in an org offset.
 */
class SettlementApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-equipment-web";

    @Test
    void aProjectsSettlementsAreSummedByKindAndAContractsOffsetsInItsOrg() throws Exception {
        // Rows are deleted by id first, so the inserts can run again on a reused database.
        jdbcTemplate.update("DELETE FROM ejc_equipment_purchase_settlement WHERE id BETWEEN 6570001 AND 6570003");
        jdbcTemplate.update("DELETE FROM ejc_equipment_rent_settlement WHERE id = 6570004");
        jdbcTemplate.update("INSERT INTO ejc_equipment_purchase_settlement (id, tenant_id, contract_id, project_id, org_id, settlement_tax_mny, offset_mny, bill_state, dr)"
                + " VALUES (6570001, 1, 6570010, 6570000, 1, 100, 10, 1, 0), (6570002, 1, 6570010, 6570000, 2, 40, 4, 3, 0),"
                + " (6570003, 1, 6570010, 6570000, 1, 900, 90, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_equipment_rent_settlement (id, tenant_id, contract_id, project_id, org_id, settlement_tax_mny, bill_state, dr)"
                + " VALUES (6570004, 1, 6570020, 6570000, 1, 25, 3, 0)");
        // Purchase 140 is 100 (state 1) plus 40 (state 3); the 900 row in state 0 is left out.
        // Project 6570099 has no rows and sums to 0.
        mvc(SERVICE).perform(get(SERVICE, "/api/settlement/getSettleMny?projectIds=6570000,6570099"))
                .andExpect(jsonPath("$.data[0].purchaseSettleMny").value(140.0))
                .andExpect(jsonPath("$.data[0].rentSettleMny").value(25.0))
                .andExpect(jsonPath("$.data[1].purchaseSettleMny").value(0));
        // The offset for contract 6570010 in org 1 is only 10: the 4 belongs to org 2, and the 90
        // belongs to the state-0 bill.
        mvc(SERVICE).perform(get(SERVICE, "/api/settlement/getPurchaseSettlementById?contractId=6570010&orgId=1"))
                .andExpect(jsonPath("$.data.sumOffsetMny").value(10.0));
    }
}
