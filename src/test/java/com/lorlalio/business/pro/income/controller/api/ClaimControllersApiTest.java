/*
 * Checks that queryQzspMny sums, for one project, each claim's reply_tax_mny, or its claim_tax_mny
 * when the reply is empty, counting only claims in bill_state 1 or 3.
 */
package com.lorlalio.business.pro.income.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ClaimControllersApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @Test
    void queryQzspMnySumsTheReplyElseTheClaimOfTheProjectsCommittedAndPassedClaims() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_income_claim");
        // For project 114500: 114301 gives its reply of 100, 114302 has no reply and gives its
        // claim of 50, 114303 is in state 0 and is skipped, 114304 has neither value and adds
        // nothing, and 114305 belongs to another project; 100 + 50 = 150.
        jdbcTemplate.update("INSERT INTO ejc_income_claim (id, tenant_id, project_id, bill_state, claim_tax_mny, reply_tax_mny, dr) VALUES"
                + " (114301, 1, 114500, 1, 80, 100, 0), (114302, 1, 114500, 3, 50, NULL, 0), (114303, 1, 114500, 0, 999, 999, 0),"
                + " (114304, 1, 114500, 1, NULL, NULL, 0), (114305, 1, 114501, 3, 7, 7, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/api/claim/queryQzspMny?projectId=114500"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(150.0));
    }
}
