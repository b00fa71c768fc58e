package com.lorlalio.business.temporary.settlement.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The temporary equipment settlement amount of a project that the material settlements check against
 * (ITemporarySettlementApi): the settlements of the project in any state, not those deleted or of another project.
 */
class TemporarySettlementApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipment-web";

    @Test
    void theProjectsTemporarySettlementsAreSummed() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_proequipment_temporary_settlement WHERE id BETWEEN 6565001 AND 6565004");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_temporary_settlement (id, tenant_id, project_id, settlement_tax_mny, dr) VALUES"
                + " (6565001, 1, 6565000, 100.5, 0), (6565002, 1, 6565000, 20, 0), (6565003, 1, 6565000, 7, 1), (6565004, 1, 6565099, 9, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/api/temporarySettlement/queryTemporarySettlementMny?projectId=6565000"))
                .andExpect(jsonPath("$.data.settleTaxMny").value(120.5));
        jdbcTemplate.update("DELETE FROM ejc_proequipment_temporary_settlement WHERE id BETWEEN 6565001 AND 6565004");
    }
}
