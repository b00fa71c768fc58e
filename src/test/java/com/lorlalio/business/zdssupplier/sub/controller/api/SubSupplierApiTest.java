/*
 * Seeds two subcontractors and checks three lookups against them: one by id as a query parameter,
 * both by a JSON array of ids, and one by its social credit code.
 */
package com.lorlalio.business.zdssupplier.sub.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * ISubSupplierApi's paths (/api/subSupplierApi/*), which zdstender and zdsmaterial call: a subcontractor by id, by
 * ids and by its social credit code.
 */
class SubSupplierApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @Test
    void aSubcontractorIsAnsweredByIdIdsAndCreditCode() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // REPLACE INTO removes any row with the same id before inserting, so reruns start from the
        // same two rows without a separate delete.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supplier_sub (id, tenant_id, name, social_unified_credit_code, dr)"
                + " VALUES (92168461, 1, '分包商甲', '91921684610000000X', 0), (92168462, 1, '分包商乙', '91921684620000000X', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/api/subSupplierApi/getOneById").param("id", "92168461"))
                .andExpect(jsonPath("$.data.name").value("分包商甲"));
        // A length of 2 means both ids resolved.
        mvc(SERVICE).perform(post(SERVICE, "/api/subSupplierApi/getAllByIds").content("[92168461,92168462]"))
                .andExpect(jsonPath("$.data.length()").value(2));
        // The credit code belongs to the second row only, so the name tells which row matched.
        mvc(SERVICE).perform(get(SERVICE, "/api/subSupplierApi/getOneBySocialCreditCode").param("socialCreditCode", "91921684620000000X"))
                .andExpect(jsonPath("$.data.name").value("分包商乙"));
    }
}
