/*
 * Saving a new org in ejc-sddjsorg-web gives it a code from the sddjs-org rule, stores its name
 * and parent, and makes it findable by name in the refer query. The org table is emptied first, so
 * the SQL lookup by code prefix and parent id 1 finds exactly one row.
 */
package com.lorlalio.business.sddjsorg.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class OrgControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-sddjsorg-web";

    @Test
    void saveOrUpdateOfANewOrgGivesItACodeAndStoresIt() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_sddjsorg_org");
        // The rule's prefix ORG is what the code LIKE 'ORG%' check below expects.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (151901, 1, 'sddjs-org', 'ORG', 4, 0)");
        // parentId is sent as the string "1" and stored as parent_id 1.
        mvc(SERVICE).perform(post(SERVICE, "/org/saveOrUpdate").content("{\"name\":\"二分部\",\"parentId\":\"1\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.code").isNotEmpty());
        assertEquals("二分部", jdbcTemplate.queryForObject("SELECT name FROM ejc_sddjsorg_org WHERE code LIKE 'ORG%' AND parent_id = 1", String.class));
        // The refer query searches by name with searchText and counts the one new org.
        mvc(SERVICE).perform(get(SERVICE, "/org/refOrgData?pageNumber=1&pageSize=10&searchText=二分部"))
                .andExpect(jsonPath("$.data.total").value(1));
    }
}
