/*
 * Seeds a parent and child org and three amortization rows with REPLACE INTO, posts one
 * residual-rate lookup, then deletes the seeded rows. The response's data map is keyed by material
 * id as a string, one key per material that resolved.
 */
package com.lorlalio.business.pro.ownrmat.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;

/**
 * The residual rates the auxiliary materials' own materials and stock are valued with (IAmortizationApi): a
 * material's enabled setting in the org, else in the org above it.
 */
class AmortizationApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proownrmat-web";

    @Test
    void aMaterialWithoutASettingInItsOrgTakesTheSettingOfTheOrgAbove() throws Exception {
        // Org 6566000's parent is 6566001, and 6566001's parent is 0, so the chain has two levels.
        jdbcTemplate.update("REPLACE INTO ejc_org_org (id, tenant_id, parent_id, dr) VALUES (6566000, 1, 6566001, 0), (6566001, 1, 0, 0)");
        // Material 6566010 has an enabled row (status 1, rate 5) in the child org. Its sibling
        // 6566011 has only a status-0 row in the child org, so the parent's enabled row (rate 8,
        // period '24') is expected. Material 6566012 has no row anywhere.
        jdbcTemplate.update("REPLACE INTO ejc_proownrmat_amortization (id, tenant_id, org_id, material_id, row_type, residual_value_rate, use_period,"
                + " amortization_status, dr) VALUES (6566002, 1, 6566000, 6566010, 2, 5, '12', 1, 0), (6566003, 1, 6566001, 6566011, 2, 8, '24', 1, 0),"
                + " (6566004, 1, 6566000, 6566011, 2, 9, '6', 0, 0)");
        // A material with no setting in either org is left out of data altogether, not returned
        // with empty values.
        mvc(SERVICE).perform(post(SERVICE, "/api/amortization/getResidualRate").content("{\"orgId\":6566000,\"materialIds\":[6566010,6566011,6566012]}"))
                .andExpect(jsonPath("$.data['6566010'].residualValueRate").value(5.0))
                .andExpect(jsonPath("$.data['6566011'].residualValueRate").value(8.0))
                .andExpect(jsonPath("$.data['6566011'].usePeriod").value("24"))
                .andExpect(jsonPath("$.data", Matchers.not(Matchers.hasKey("6566012"))));
        // This cleanup does not run when an expectation above fails; the REPLACE inserts at the
        // start overwrite rows left by such a run.
        jdbcTemplate.update("DELETE FROM ejc_proownrmat_amortization WHERE id BETWEEN 6566002 AND 6566004");
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id IN (6566000, 6566001)");
    }
}
